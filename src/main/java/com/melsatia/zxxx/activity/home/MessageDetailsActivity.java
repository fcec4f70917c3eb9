/*
 * Shows a message's web page in a WebView and tells the server that the message was read. initData
 * loads the "url" extra, then getNetData sends the "id" extra in a read request whose response is
 * ignored.
 */
package com.melsatia.zxxx.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 消息详情 WEb
 */
public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_message_details);
    }

    @Override
    public void initData() {
        setTitle("消息详情");
        // Loading the URL in the same WebView and returning true keeps link navigation inside this
        // screen instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
        getNetData();
    }

    private void getNetData() {
        //已读请求
        String id = getIntent().getStringExtra("id");
        Observable observable = mApi.getMessageDetails(id);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult httpResult) {
            }
        });
    }
}
