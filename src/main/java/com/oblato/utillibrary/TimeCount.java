/*
 * Sixty-second countdown with one-second ticks for the send-code button: each tick disables it and
 * shows whole seconds left, and finishing restores it.
 */
package com.oblato.utillibrary;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：60 秒内不可点击并显示剩余秒数，结束后恢复。
 */
public class TimeCount extends CountDownTimer {

    private final TextView textView;

    public TimeCount(TextView textView) {
        super(60 * 1000, 1000);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setClickable(false);
        // Integer division floors, so 59,400 ms shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
