/*
 * Holds one lazily created LoadDialog per instance and shows or dismisses it, showing it only when
 * it is not already visible.
 */
package com.oblato.network.utils;

import android.content.Context;

import com.oblato.network.progress.LoadDialog;

public class DialogUtils {

    private LoadDialog mLoadDialog;

    public void showProgress(Context context, String message) {

        if (mLoadDialog == null) {
            // Created with the first context passed in; later calls reuse this dialog and ignore
            // their context argument.
            mLoadDialog = new LoadDialog(context);
        }
        if (mLoadDialog != null && !mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
    }

    public void showProgress(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog(context);
        }
        if (mLoadDialog != null && !mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
    }

    public void dismissProgress() {
        if (mLoadDialog != null) {
            if (mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
            }
        }
    }

}
