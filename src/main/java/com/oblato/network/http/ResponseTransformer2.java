/*
 * Same scheduling as ResponseTransformer but without unwrapping: items pass through untouched and
 * only upstream errors are replaced by what CustomException.handleException returns, so the caller
 * must inspect any status code itself.
 */
package com.oblato.network.http;

import com.oblato.network.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 不拆包：数据原样交给下游（调用方自己判断 code），只把错误经 CustomException.handleException
 * 转成 ApiException。
 */
public class ResponseTransformer2 {

    public <T> ObservableTransformer<T, T> handleResult() {
        return upstream -> upstream
                .onErrorResumeNext((Throwable throwable) -> Observable.error(CustomException.handleException(throwable)));
    }

    /**
     * 请求在 io 线程执行，结果回到主线程。
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
