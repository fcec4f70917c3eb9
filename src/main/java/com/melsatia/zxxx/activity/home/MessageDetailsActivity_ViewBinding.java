/*
 * On construction, looks up the WebView by id and assigns it to the activity's mWebView. unbind
 * nulls that field and the stored target, and a second unbind throws.
 */
package com.melsatia.zxxx.activity.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatia.lxjy.R;

/**
 * 消息详情 WEb
 */
public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        // The decor view serves as the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
