/*
 * Shows an invoice help page in a WebView. initData sets the title, loads a fixed remote page and
 * keeps each link the page follows inside the same WebView instead of handing it to another app.
 */
package com.melsatia.zxxx.activity.my;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;

public class InvoiceHelpActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_invoice_help);
    }

    @Override
    public void initData() {
        setTitle("开票帮助");
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("http://www.invoice-help.example/index.php/index/policy/getkpbz");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps navigation in mWebView; returning
                // true without loading would cancel the navigation.
                mWebView.loadUrl(url);
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);

    }
}
