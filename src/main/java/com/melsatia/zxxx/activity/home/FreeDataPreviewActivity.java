/*
 * Shows a document named by the title extra, downloaded from the url extra into the app's external
 * files directory under that title. A file already present is opened at once. Otherwise a download
 * is queued, and its completion callback hides the progress views and opens the saved file in the
 * embedded reader. Leaving the screen stops the reader and pauses the downloader.
 */
package com.melsatia.zxxx.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.smtt.sdk.TbsReaderView;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;

import java.io.File;

public class FreeDataPreviewActivity extends BaseActivity {

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Created in initData and given a file only after preOpen accepts the file type.
     */
    private TbsReaderView tbsReaderView;
    private String title;
    private String url;

    /**
     * Only completed and error do anything: completion opens the file, and failure replaces the
     * hint text.
     */
    FileDownloadLargeFileListener fileDownloadLargeFileListener;

    @Override
    public void initView() {
        setContentView(R.layout.activity_free_data_preview);
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitle(title);

        TbsReaderView.ReaderCallback callback = new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        };

        tbsReaderView = new TbsReaderView(mActivity, callback);

        flContent.addView(tbsReaderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));


        fileDownloadLargeFileListener = new FileDownloadLargeFileListener() {
            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                mProgress.setVisibility(View.GONE);
                mTvHint.setVisibility(View.GONE);

                // The same path the download was written to, built from the title, so the title
                // must be a usable file name.
                String path = getExternalFilesDir("") + "/" + title;
                openFile(path);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                mTvHint.setText("加载失败...");

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };


        // A local copy with the same title skips the download entirely.
        if (fileIsExists(title)) {
            openFile(getExternalFilesDir("") + "/" + title);
            mProgress.setVisibility(View.GONE);
            mTvHint.setVisibility(View.GONE);
        } else {
            downloadData();
        }


    }

    private void downloadData() {
        String path = getExternalFilesDir("") + "/" + title;
        FileDownloadUtils.generateId(url, path);
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url);
        // The task is only queued here; the start call below runs the queue for this listener, and
        // true makes it run serially.
        baseDownloadTask.setPath(path).setListener(fileDownloadLargeFileListener).asInQueueTask().enqueue();
        baseDownloadTask.setAutoRetryTimes(1);
        FileDownloader.getImpl().start(fileDownloadLargeFileListener, true);

    }

    /**
     * Any exception while building or checking the path counts as the file being absent.
     */
    public boolean fileIsExists(String fileName) {
        try {
            //注意此处，这里就是你在file指定的目录
            String path = getExternalFilesDir("") + "/" + fileName;
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void openFile(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", getExternalCacheDir().getPath());

        // The reader is always told the file is a pdf, and openFile runs only if it accepts that
        // type.
        boolean result = tbsReaderView.preOpen("pdf", false);
        if (result) {
            tbsReaderView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(tbsReaderView != null) {
            tbsReaderView.onStop();
        }

        // Pauses every download in the process, not only the one started by this screen.
        FileDownloader.getImpl().pauseAll();
        fileDownloadLargeFileListener = null;
    }
}
