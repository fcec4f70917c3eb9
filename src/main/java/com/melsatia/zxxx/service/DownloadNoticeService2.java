/*
 * Runs a started foreground service that uses FileDownloader to download a file into the app's
 * external files directory under its given name, with no extension added, and shows progress in a
 * notification. The url and name are passed by intent and also saved in the default MMKV store,
 * from which startDownload reads them. Each start adds one task to a serial queue run by a shared
 * listener. For an accepted path, the task's NotificationItem brings the service into the
 * foreground, and on completion or failure it posts a separate notice, sending DownloadSuccess on
 * EventBus only on completion. The listener stops the service once no listed task remains active.
 */
package com.melsatia.zxxx.service;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.DownloadSuccess;
import com.oblato.utillibrary.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadNoticeService2 extends Service {
    /**
     * Channel for the per-task progress notifications; onDestroy deletes it.
     */
    private final String channelId = "video_notice_channel";
    /**
     * One listener for all tasks; callbacks compare task.getListener() with it to ignore downloads
     * started elsewhere.
     */
    private NotificationListener listener;
    /**
     * Created before listener, whose constructor passes it to the base class.
     */
    private FileDownloadNotificationHelper<NotificationItem> notificationHelper;

    private int overNumber = 0;//结束的任务数量

    /**
     * Tasks enqueued by this instance; checkEndAll reads their status to decide when to stop.
     */
    private List<BaseDownloadTask> tasksList;

    /**
     * Stores url and name in MMKV and in the intent, so a later start without extras reuses the
     * last values.
     */
    public static void startService(Activity activity, String url, String name) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("url", url);
        kv.encode("name", name);
        //启动服务
        Intent localIntent = new Intent(activity, DownloadNoticeService2.class);
        localIntent.putExtra("url", url);
        localIntent.putExtra("name", name);
        //Android8.0以上通过startForegroundService启动service
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service started this way needs a startForeground call; startDownload makes it on
            // the rejected-path branch, and the NotificationItem constructor makes it for an
            // accepted download.
            activity.startForegroundService(localIntent);
        } else {
            activity.startService(localIntent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a url extra, as on a restart with a null intent, the stored values stay in place
        // and are reused.
        if (intent != null && intent.hasExtra("url")) {
            MMKV kv = MMKV.defaultMMKV();
            kv.encode("url", intent.getStringExtra("url"));
            kv.encode("name", intent.getStringExtra("name"));
        }
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Enqueues one more download per call; the helper, listener and list are created once and
     * shared afterwards.
     */
    private void startDownload() {
        if (notificationHelper == null) {
            notificationHelper = new FileDownloadNotificationHelper<>();
        }

        if (listener == null) {
            listener = new NotificationListener(new WeakReference<>(this), channelId);
        }
        if (tasksList == null) tasksList = new ArrayList<>();
        MMKV kv = MMKV.defaultMMKV();
        String url = kv.getString("url", "");
        String name = kv.getString("name", "");
        File baseDir = getExternalFilesDir("");
        // The name is used as the file name as it stands: book.pdf gives the external files
        // directory plus /book.pdf, while ../book.pdf resolves outside and is rejected.
        String path = baseDir + "/" + name;
        // On Android 8.0+ a rejected request still calls startForeground once with a bare
        // notification and then removes it, meeting the foreground-start requirement before
        // stopSelf.
        if (!isInsideDir(new File(String.valueOf(baseDir)), new File(path))) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.createNotificationChannel(channelId, "Filedownloader", this);
                startForeground(FileDownloadUtils.generateId(url, path),
                        new NotificationCompat.Builder(this, channelId).setSmallIcon(R.mipmap.ic_logo).build());
                stopForeground(true);
            }
            stopSelf();
            return;
        }

        FileDownloadUtils.generateId(url, path);

        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        // Shares the listener with earlier tasks; start(listener, true) runs all queued tasks for
        // that listener one at a time.
        task.setPath(path).setListener(listener).asInQueueTask().enqueue();
        // No automatic retry, so the first failure is reported as an error.
        task.setAutoRetryTimes(0);
        tasksList.add(task);
        FileDownloader.getImpl().start(listener, true);
    }

    /**
     * Accepts only paths strictly below dir after canonical resolution of .. and links. The
     * trailing separator stops /data/files2 from matching /data/files, and an IOException counts
     * as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the most recently stored name, which becomes the title of each new NotificationItem.
     */
    public String getVideoName() {
        MMKV kv = MMKV.defaultMMKV();
        return kv.getString("name", "");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is only started.
        return null;
    }

    /**
     * Forwards FileDownloader callbacks to the notification helper and triggers the stop check;
     * its constructor reads the service through the WeakReference, so build it only while the
     * service exists.
     */
    private class NotificationListener extends FileDownloadNotificationListener {

        private final WeakReference<DownloadNoticeService2> wActivity;
        private final String channelId;

        public NotificationListener(WeakReference<DownloadNoticeService2> activity, String channelId) {
            super(activity.get().notificationHelper);
            this.wActivity = activity;
            this.channelId = channelId;
        }

        @Override
        protected BaseNotificationItem create(BaseDownloadTask task) {
            // Each task gets an item keyed by its id, titled with the stored name and given an
            // empty description.
            return new NotificationItem(task.getId(), wActivity.get().getVideoName(), "", this.channelId, wActivity);
        }

        @Override
        public void addNotificationItem(BaseDownloadTask task) {
            super.addNotificationItem(task);
            wActivity.get();
        }

        @Override
        public void destroyNotification(BaseDownloadTask task) {
            super.destroyNotification(task);
            wActivity.get();
        }

        @Override
        protected boolean disableNotification(BaseDownloadTask task) {
            wActivity.get();
            return super.disableNotification(task);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            // A paused task is counted, but checkEndAll is not called, so the service keeps
            // running.
            if (task.getListener() != listener) return;
            overNumber++;
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // Ignores tasks not bound to this service's listener; otherwise it logs the error and
            // runs the stop check.
            if (task.getListener() != listener) return;
            Log.e("TAG", e.toString());
            overNumber++;
            checkEndAll();
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            if (task.getListener() != listener) return;
            overNumber++;
            checkEndAll();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // FileDownloader calls warn when it finds an identical task already running; the task
            // counts as ended and triggers the stop check.
            super.warn(task);
            if (task.getListener() != listener) return;
            overNumber++;
            checkEndAll();
        }

        @Override
        protected boolean interceptCancel(BaseDownloadTask task, BaseNotificationItem n) {
            // False leaves cancelling the item's notification to the base listener when the task
            // ends.
            return false;
        }
    }

    /**
     * Wraps one reusable builder per task; its constructor and progress updates call
     * startForeground with the task id, so this notification is the one holding the service in the
     * foreground.
     */
    public class NotificationItem extends BaseNotificationItem {
        private final NotificationCompat.Builder builder;
        private final WeakReference<DownloadNoticeService2> wActivity;
        private String name;

        private NotificationItem(int id, String title, String desc, String channelId, WeakReference<DownloadNoticeService2> wActivity) {
            super(id, title, desc);
            // 8.0+ needs the channel and uses the service context; older versions use the
            // application context at minimum priority with only the default lights.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.createNotificationChannel(channelId, "Filedownloader", wActivity.get());
                builder = new NotificationCompat.Builder(wActivity.get(), channelId);
            } else {
                builder = new NotificationCompat
                        .Builder(FileDownloadHelper.getAppContext())
                        .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                        .setPriority(NotificationCompat.PRIORITY_MIN);
            }
            builder.setContentTitle(getTitle())
                    .setContentText(desc)
                    .setSmallIcon(R.mipmap.ic_logo);
            this.wActivity = wActivity;
            name = title;


            // The bar is indeterminate at first because no size is known; desc is empty here, so
            // the text is a space followed by the in-progress label.
            builder.setProgress(getTotal(), getSofar(), true);
            String message = desc + " 下载中";
            builder.setContentTitle(getTitle())
                    .setContentText(message);
            wActivity.get().startForeground(getId(), builder.build());
            Log.e("TAG", "NotificationItem");
        }


        @Override
        public void show(final boolean statusChanged, int status, final boolean isRemoved) {
            // Completion and failure here only post a notice; stopping the service is left to the
            // listener's checkEndAll.
            if (status == FileDownloadStatus.started) {
                Log.e("TAG", "started");
            } else if (status == FileDownloadStatus.progress) {
                Log.e("TAG", "progress");
                int getSofar = getSofar();
                // The percent is truncated: 750 of 1,000 bytes gives 75.0 and the text 已下载75%.
                // With a total of zero or less, no exception is thrown, the label is 下载中 and the
                // bar is indeterminate.
                float r = ((float) getSofar / (float) getTotal()) * 100;
                String desc = getTotal() > 0 ? "已下载" + (int) r + "%" : "下载中";

                builder.setProgress(getTotal(), getSofar(), getTotal() > 0 ? false : true);
                builder.setContentTitle(getTitle())
                        .setContentText(desc);
                wActivity.get().startForeground(getId(), builder.build());
            } else if (status == FileDownloadStatus.completed) {
                Log.e("TAG", "completed");
                Utils.createNotificationChannel("downloader_notice", "downloader_notice", wActivity.get());
                // Posted with id plus one on the downloader_notice channel, so it neither replaces
                // the foreground notification nor uses the channel deleted in onDestroy.
                showNotice(wActivity.get(), getId(), name, "下载完成");
                EventBus.getDefault().post(new DownloadSuccess());
            } else if (status == FileDownloadStatus.error) {
                Log.e("TAG", "error");
                Utils.createNotificationChannel("downloader_notice", "downloader_notice", wActivity.get());
                showNotice(wActivity.get(), getId(), name, "下载失败");
            }
        }

        /**
         * Builds an auto-cancelling notice with default sound, vibration and lights, posted
         * through the service's own NotificationManager; the context argument only feeds the
         * builder.
         */
        private void showNotice(Context context, int id, String title, String message) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "downloader_notice");
            builder.setSmallIcon(R.mipmap.ic_logo);
            builder.setContentTitle(title);
            builder.setSubText(message);
            builder.setContentInfo(message);
            builder.setAutoCancel(true);
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);

            final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(id + 1, builder.build());
        }
    }

    /**
     * Counts pending, started, connected and progress as active, and every other status as
     * finished. With one task completed and none queued, flag stays false, so the service drops
     * its foreground notification and stops.
     */
    private void checkEndAll() {
        boolean flag = false;
        for (int i = 0; i < tasksList.size(); i++) {
            BaseDownloadTask task = tasksList.get(i);
            if (task.getStatus() == FileDownloadStatus.pending ||
                    task.getStatus() == FileDownloadStatus.started ||
                    task.getStatus() == FileDownloadStatus.connected ||
                    task.getStatus() == FileDownloadStatus.progress) {
                flag = true;
            }
        }
        if (!flag) {
            stopForeground(true);
            stopSelf();
            Log.e("TAG", "stopSelf");
        }
    }

    /**
     * Stops the service from an activity without touching the queued tasks.
     */
    public static void stopService(Activity activity) {
        Intent localIntent = new Intent(activity, DownloadNoticeService2.class);
        activity.stopService(localIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the foreground notification and deletes the progress channel, leaving
        // downloader_notice in place.
        stopForeground(true);
        Utils.deleteNotificationChannel(channelId, getApplicationContext());
    }
}
