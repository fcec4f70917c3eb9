// Stand-in for com.tencent.smtt.sdk.WebViewClient (Tencent X5 WebView SDK, not served here).
// WebView forwards android.webkit's shouldOverrideUrlLoading to it.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * Returns true when the app handled the url itself; false lets the WebView load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
