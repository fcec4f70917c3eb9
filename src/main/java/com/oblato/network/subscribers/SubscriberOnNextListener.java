package com.oblato.network.subscribers;

import com.oblato.network.exception.ApiException;

/**
 * 描述：Custom Error Listener
 */

public interface SubscriberOnNextListener<T> {
    //自定义Api 错误信息获取
    void onApiError(ApiException ex);
}
