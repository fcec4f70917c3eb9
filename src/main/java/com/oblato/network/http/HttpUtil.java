/*
 * A process-wide singleton that wires network Observables into RxJava chains. Each method composes
 * a response transformer, a scheduler transformer and, in some methods, an RxLifecycle binding,
 * then subscribes the caller's Observer. doNetData unwraps BaseHttpResult<T> into T through
 * ResponseTransformer. The two getNetData methods run a plain Observable<T> through
 * ResponseTransformer2. doTest skips result handling altogether.
 */
package com.oblato.network.http;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


/**
 * 描述：ApiMethod
 */

public class HttpUtil {

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile HttpUtil defaultHttpMethod;

    //处理服务器结果
    private ResponseTransformer mResponseTransformer;
    private ResponseTransformer2 mResponseTransformer2;

    /**
     * Private so only getInstance creates it; both transformers are built once and shared by every
     * call.
     */
    private HttpUtil() {
        if (mResponseTransformer == null) {
            mResponseTransformer = new ResponseTransformer();
            mResponseTransformer2 = new ResponseTransformer2();
        }
    }

    /**
     * 获取单例
     */
    public static HttpUtil getInstance() {
        if (defaultHttpMethod == null) {
            //采用双重校验的方式
            synchronized (HttpUtil.class) {
                if (defaultHttpMethod == null) {
                    defaultHttpMethod = new HttpUtil();
                }
            }
        }
        return defaultHttpMethod;
    }

    /**
     * Work runs and is disposed on the io scheduler while the Observer receives events on the
     * Android main thread; no result handling or lifecycle binding is applied.
     */
    protected <T> void toSubscribe(Observable<BaseHttpResult<T>> o, Observer<BaseHttpResult<T>> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    /**
     * 处理服务器返回BaseResult类型的数据
     */
    public <T> void doNetData(LifecycleProvider<Lifecycle.Event> lifecycleProvider, Observable<BaseHttpResult<T>> d, final Observer<T> s) {
        //设置http结果，结果处理，取消对应的subscribe
        d.compose(mResponseTransformer.handleResult())
                .compose(mResponseTransformer.applySchedulers())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(s);
    }


    public <T> void getNetData(LifecycleProvider<Lifecycle.Event> lifecycleProvider, Observable<T> d, final Observer<T> s) {
        d.compose(mResponseTransformer2.handleResult())
                .compose(mResponseTransformer2.applySchedulers())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(s);
    }

    /**
     * Has no lifecycle binding, so the subscription lasts until the stream ends or the Observer
     * disposes it, even after the screen is destroyed.
     */
    public <T> void getNetData2(Observable<T> d, final Observer<T> s) {
        d.compose(mResponseTransformer2.handleResult())
                .compose(mResponseTransformer2.applySchedulers())
                .subscribe(s);
    }

    public <T> void doTest(Observable<T> d, LifecycleProvider<Lifecycle.Event> lifecycleProvider, final Observer<T> s) {
        d.compose(mResponseTransformer.applySchedulers())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(s);
    }
}
