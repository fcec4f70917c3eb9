/*
 * An abstract RxJava Observer that ties an optional loading mask to a request's lifetime and
 * handles errors in one place. When built with isDialog true, onSubscribe posts message 1 to
 * ProgressDialogHandler, and onComplete or onError posts message 2. onError then toasts parse and
 * network ApiExceptions, routes CUSTOM_ERROR to onApiError, and toasts a generic message for any
 * other Throwable. Subclasses supply onNext and may override onApiError.
 */
package com.oblato.network.subscribers;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.oblato.network.exception.ApiException;
import com.oblato.network.exception.CustomException;
import com.oblato.network.progress.ProgressCancelListener;
import com.oblato.network.progress.ProgressDialogHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 处理请求完成后的遮罩事件
 */

public abstract class ProgressSubscriber<T> implements ProgressCancelListener, SubscriberOnNextListener, Observer<T> {

    /**
     * Null when isDialog is false. dismissProgressDialog also nulls it, so message 2 is posted at
     * most once and later show calls do nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    private Context context;
    private boolean mIsDialog = false;

    public ProgressSubscriber(Activity context, boolean isDialog) {
        this.mIsDialog = isDialog;
        this.context = context;
        if (isDialog) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        }
    }


    @Override
    public void onSubscribe(Disposable d) {
        //可在此添加显示遮罩
        if (mIsDialog) {
            showProgressDialog();
        }
    }

    @Override
    public void onCancelProgress() {
        //默认取消事件，在此可进行处理
    }

    @Override
    public void onComplete() {
        if (mIsDialog) {
            dismissProgressDialog();
        }
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     * 当发生异常为解析或网络错误，则吐出错误Toast
     * 当发生异常为自定义错误，则交由onApiError处理
     * 当发生异常不是ApiException，则吐出网络异常Toast
     */
    @Override
    public void onError(Throwable e) {
        // Called without checking mIsDialog; with no handler the method does nothing.
        dismissProgressDialog();

        if (context == null) {
            return;
        }

        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            switch (exception.getCode()) {
                case CustomException.PARSE_ERROR:  //解析错误
                    Toast.makeText(this.context, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    break;

                case CustomException.NETWORK_ERROR:  //网络错误
                    Toast.makeText(this.context, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    break;

                case CustomException.CUSTOM_ERROR:   //自定义错误
                    onApiError(exception);
                    break;

                // UNKNOWN, HTTP_ERROR and any other code land here and are dropped without a
                // toast.
                default:
                    break;
            }
        } else {
            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onApiError(ApiException e) {
        //onApiError事件处理，可本地定义
    }

    public void onNetError() {
        //网络连接问题
    }

}
