/*
 * Loads a signing page in an X5 WebView. Two ways of ending, a redirect to a success address or
 * the done button, both lead to one completion routine that posts SignContractSuccess and closes
 * the screen.
 */
package com.melsatia.zxxx.activity.order;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.SignContractSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线签署协议：打开 extra "url" 的签署页。签署页跳到含 "sign_success" 的地址，或用户点“完成”时，
 * 发 SignContractSuccess（订单列表据此刷新）并关闭。
 */
public class SignContractActivity extends BaseActivity {
    /**
     * Set on the first completion so later triggers are ignored.
     */
    private boolean mDone;

    @Override
    public void initView() {
        setContentView(R.layout.activity_sign_contract);
    }

    @Override
    public void initData() {
        setTitle("签署协议");
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.contains("sign_success")) {
                    signFinished();
                    // Returning true stops the WebView from loading the success address itself,
                    // since the screen is closing.
                    return true;
                }
                // Every other address is left for the WebView to load as usual.
                return false;
            }
        });
        findViewById(R.id.tv_done).setOnClickListener(v -> signFinished());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void signFinished() {
        // The redirect and the done button can both fire; this guard keeps it to one event and one
        // finish call.
        if (mDone) {
            return;
        }
        mDone = true;
        EventBus.getDefault().post(new SignContractSuccess());
        finish();
    }
}
