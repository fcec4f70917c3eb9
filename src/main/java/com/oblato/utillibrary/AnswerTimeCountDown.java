/*
 * Wraps Android's CountDownTimer with a one-second tick and records the remaining milliseconds on
 * every tick, so a paused countdown can be restarted as a new instance from getMillisInFuture. The
 * text view and the callback may each be null and are then skipped.
 */
package com.oblato.utillibrary;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 答题倒计时：每秒在 TextView 中显示剩余时间（mm:ss，满一小时为 H:mm:ss），
 * 结束时回调 AnswerTimeCountDownInterface.onFinish()。
 */
public class AnswerTimeCountDown extends CountDownTimer {

    private final TextView textView;
    private final AnswerTimeCountDownInterface countDownInterface;
    /**
     * 剩余毫秒数，每次 onTick 更新
     */
    private long millisInFuture;

    public AnswerTimeCountDown(TextView textView, long millisInFuture, AnswerTimeCountDownInterface countDownInterface) {
        super(millisInFuture, 1000);
        this.textView = textView;
        this.millisInFuture = millisInFuture;
        this.countDownInterface = countDownInterface;
    }

    /**
     * 剩余时间（毫秒），用于暂停后继续计时。
     */
    public long getMillisInFuture() {
        return millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        millisInFuture = millisUntilFinished;
        if (textView != null) {
            textView.setText(format(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        // Zeroing and writing the text here makes the display end on "00:00" even when the last
        // tick arrived above zero.
        millisInFuture = 0;
        if (textView != null) {
            textView.setText(format(0));
        }
        if (countDownInterface != null) {
            countDownInterface.onFinish();
        }
    }

    /**
     * Hours appear only from 3600 s upward: 3,725,000 ms is 3725 s, giving 1 h, 2 min, 5 s and
     * "1:02:05", while 125,000 ms gives "02:05"; sub-second remainders are dropped.
     */
    private static String format(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
