/*
 * Supplies RxJava 2 transformers for BaseHttpResult streams: one unwraps the envelope or turns it
 * into an error, the other runs the upstream on the io scheduler and delivers results on the
 * Android main thread.
 */
package com.oblato.network.http;

import com.oblato.network.entity.BaseHttpResult;
import com.oblato.network.exception.ApiException;
import com.oblato.network.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 处理 BaseHttpResult：code 为 1 时取出 list 交给下游，否则以 ApiException(code, msg) 结束；
 * 所有错误都经 CustomException.handleException 转成 ApiException。
 */
public class ResponseTransformer {

    public <T> ObservableTransformer<BaseHttpResult<T>, T> handleResult() {
        // Error mapping sits before flatMap, so it covers failures of the request itself; the
        // ApiException built below for a non-success code reaches subscribers unchanged.
        return upstream -> upstream
                .onErrorResumeNext((Throwable throwable) -> Observable.error(CustomException.handleException(throwable)))
                .flatMap(result -> {
                    if (result.getCode() == BaseHttpResult.SUCCESS_CODE) {
                        return Observable.just(result.getList());
                    }
                    // Any code other than 1, for example 0, ends the stream with that code and the
                    // server's msg.
                    return Observable.error(new ApiException(result.getCode(), result.getMsg()));
                });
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
