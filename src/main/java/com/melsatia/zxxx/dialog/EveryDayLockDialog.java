/*
 * Shows a fixed daily-lock tip at a 0.7 width fraction with mIsCanceledOnTouch turned on, both
 * through members inherited from BaseDialogFragment. Its button asks a caller-supplied callback to
 * show a share dialog and then closes the tip.
 */
package com.melsatia.zxxx.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatia.lxjy.R;

public class EveryDayLockDialog extends BaseDialogFragment {

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_every_day_lock, container, false);
    }


    @Override
    protected float getWidthScale() {
        return 0.7f;
    }

    @Override
    protected void initView(View view) {
        mIsCanceledOnTouch = true;
        view.findViewById(R.id.tv_button).setOnClickListener(v -> {
            // With no callback registered, a tap neither calls anything nor dismisses the dialog.
            if (showShareInterface!= null){
                showShareInterface.showShareDialog();
                this.dismiss();
            }
        });
    }

    /**
     * Null until setShowShareInterface is called, so it needs to be set before the user taps the
     * button.
     */
    ShowShareInterface showShareInterface;

    public void setShowShareInterface(ShowShareInterface showShareInterface) {
        this.showShareInterface = showShareInterface;
    }

    public interface ShowShareInterface{
        void showShareDialog();
    }

}
