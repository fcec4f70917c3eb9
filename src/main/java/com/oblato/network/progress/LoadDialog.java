/*
 * A non-cancelable dialog with no title and a transparent window that shows the layout_load view
 * as a square sized from the screen width. Three overridable hooks set how much the background
 * dims, where the dialog sits and how large it is.
 */
package com.oblato.network.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import com.oblato.network.R;

/**
 * 自定义封装加载动画及透明度
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from the constructor, so subclass overrides of the three getters execute before
     * subclass fields are assigned and should return constants.
     */
    private void init() {
        // 去掉dialog的标题，需要在setContentView()之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWin = this.getWindow();
        if (mWin != null) {
            //设置dialog的背景为透明
            mWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置自定义dialog的view
            setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.layout_load, null));

            int width = this.getContext().getResources().getDisplayMetrics().widthPixels;
            //设置dialog宽高
            mWin.getAttributes().width = (int) (width * getWidthScale());
            // Height also uses the screen width, so the dialog is square: on a 1080-pixel-wide
            // screen, 1080 × 0.3 gives 324 × 324 pixels.
            mWin.getAttributes().height = (int) (width * getWidthScale());
            //设置dialog背景变暗程度
            mWin.getAttributes().dimAmount = getDimAmount();
            //dialog的位置
            mWin.getAttributes().gravity = getGravity();
        }

        setCancelable(false);
    }

    /**
     * 获取dialog背景变暗程度
     */
    protected float getDimAmount() {
        return 0.3f;//0-1，0不变暗，1完全变暗
    }

    /**
     * 获取dialog的位置
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    //获取dialog宽高占屏幕宽度的比例
    protected float getWidthScale() {
        return 0.3f;
    }

}
