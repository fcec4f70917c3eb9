/*
 * Base RxJava observer for requests; subclasses supply onNext. When asked, it shows a LoadDialog
 * over the current activity from onSubscribe. Either onError or onComplete closes that dialog, and
 * onError also toasts the message produced by CustomException.handleException. The dialog field is
 * shared between these callbacks.
 */
package com.melsatia.zxxx.utils;

import android.app.Activity;
import android.widget.Toast;

import com.oblato.network.exception.ApiException;
import com.oblato.network.exception.CustomException;
import com.oblato.network.progress.LoadDialog;
import com.oblato.utillibrary.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调基类：子类实现 onNext。
 * showLoadingDialog 为 true 时，请求期间在当前界面（ActivityUtils 中最上层的 Activity）显示 LoadDialog；
 * 出错时按 CustomException 的约定提示错误信息并关闭加载框，完成时关闭加载框。
 */
public abstract class LoadDialogObserver<T> implements Observer<T> {

    private final boolean showLoadingDialog;
    /**
     * Set only when a dialog was actually shown, and cleared on dismissal, so a second dismissal
     * does nothing.
     */
    private LoadDialog mLoadDialog;

    public LoadDialogObserver() {
        // By default no loading dialog is shown.
        this(false);
    }

    public LoadDialogObserver(boolean showLoadingDialog) {
        this.showLoadingDialog = showLoadingDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoadingDialog) {
            Activity activity = ActivityUtils.create().currentActivity();
            // No dialog is shown over an activity that is finishing; mLoadDialog then stays null
            // and dismissal is skipped.
            if (activity != null && !activity.isFinishing()) {
                mLoadDialog = new LoadDialog(activity);
                mLoadDialog.show();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismisses before the toast; both onError and onComplete dismiss, so the dialog closes on
        // either ending.
        dismissLoadDialog();
        ApiException exception = CustomException.handleException(e);
        Activity activity = ActivityUtils.create().currentActivity();
        // With no current activity the error is dropped without a toast.
        if (activity != null) {
            Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        dismissLoadDialog();
    }

    private void dismissLoadDialog() {
        if (mLoadDialog != null) {
            if (mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }
}
