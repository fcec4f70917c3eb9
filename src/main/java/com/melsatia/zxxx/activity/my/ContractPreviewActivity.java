/*
 * Embeds a TbsReaderView in the content frame and opens a local file in it. The reader is stopped
 * when the screen is destroyed.
 */
package com.melsatia.zxxx.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;

/**
 * 预览已下载到本地的合同或资料文件（extra "path"），标题取 extra "title"，默认“资料预览”。
 */
public class ContractPreviewActivity extends BaseActivity {
    private TbsReaderView tbsReaderView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_contract_preview);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "资料预览" : title);
        String path = getIntent().getStringExtra("path");

        // The reader callback does nothing, so reader actions are not passed back to this screen.
        tbsReaderView = new TbsReaderView(mActivity, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        FrameLayout flContent = findViewById(R.id.fl_content);
        flContent.addView(tbsReaderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        Bundle bundle = new Bundle();
        // The reader takes the file path and a temp directory, here the app's external cache,
        // through this bundle.
        bundle.putString("filePath", path);
        bundle.putString("tempPath", getExternalCacheDir().getPath());
        // The file is opened as "pdf" whatever its path says, and only when preOpen reports the
        // reader ready. Otherwise the frame stays blank.
        if (tbsReaderView.preOpen("pdf", false)) {
            tbsReaderView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against destroy running before initData has created the reader.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }
}
