// Stand-in for com.tencent.smtt.sdk.WebChromeClient (Tencent X5 WebView SDK, not served here).
// WebView forwards android.webkit's onShowFileChooser to it.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    /**
     * A page's file input. Returning true means the app will answer filePathCallback later.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * The older single-file chooser. android.webkit no longer asks for it, so only apps call it
     * (through super); the default does nothing.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }

    /**
     * What the page asked for; the app reads none of it.
     */
    public static class FileChooserParams {
    }
}
