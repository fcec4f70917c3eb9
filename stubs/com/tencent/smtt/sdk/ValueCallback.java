// Stand-in for com.tencent.smtt.sdk.ValueCallback (Tencent X5 WebView SDK, not served here):
// the answer a page's file chooser waits for.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
