package com.melsatia.zxxx;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;

/**
 * Sets up what the screens use before any of them starts: MMKV for the stored settings and
 * FileDownloader for the downloads.
 */
public class ZxApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        FileDownloader.setup(this);
    }
}
