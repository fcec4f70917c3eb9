/*
 * Displays a web page whose address comes from the "url" intent extra. The title comes from the
 * "title" extra when it is present and from a fixed default otherwise.
 */
package com.melsatia.zxxx.activity.home;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;

public class HotNewsDetailsActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hot_news_details);
    }

    @Override
    public void initData() {
        setTitle("新闻详情");
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        } else {
            setTitle("新闻详情");
        }

        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
        // Links the page follows are loaded back into this same WebView, and returning true tells
        // the view that the load has been handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                mWebView.loadUrl(s);
                return true;
            }
        });
        //设置JavaScript可用
        mWebView.getSettings().setJavaScriptEnabled(true);
    }
}
