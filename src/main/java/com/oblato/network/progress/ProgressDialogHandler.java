/*
 * Handler bound to the main looper, so SHOW and DISMISS messages sent from any thread show and
 * tear down the LoadDialog on the UI thread. The dialog is built lazily on the first show and
 * dropped on dismiss, so each show after a dismiss creates a fresh one, wiring the cancel listener
 * only when cancelable is true.
 */
package com.oblato.network.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程显示/关闭加载框：what == 1 显示，what == 2 关闭。
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private LoadDialog mLoadDialog;
    private final Context context;
    private final boolean cancelable;
    private final ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        // Passing the main looper explicitly lets this be constructed on a background thread that
        // has no looper of its own.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog(context);
            mLoadDialog.setCancelable(cancelable);
            if (cancelable) {
                mLoadDialog.setOnCancelListener(dialog -> mProgressCancelListener.onCancelProgress());
            }
        }
        // A second show without a dismiss keeps the one dialog up instead of showing it again.
        if (!mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mLoadDialog != null) {
            if (mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }
}
