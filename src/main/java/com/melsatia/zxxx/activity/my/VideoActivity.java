/*
 * Plays a video from the intent's url with a JzvdStd player, timing how long this screen stays in
 * the foreground. onResume starts the Chronometer and onPause stops it, adding the elapsed time to
 * recordingTime. In onDestroy, stopCounter sends the total time in seconds to one of two record
 * endpoints, chosen by the intent's type extra, and then resets the counter. The reported time
 * thus covers only resumed periods, not total playback.
 */
package com.melsatia.zxxx.activity.my;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.utils.JZMediaExo;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

public class VideoActivity extends BaseActivity {
    private String id;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.tv_time)
    Chronometer mTime;

    @Override
    public void initView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    public void initData() {
        setTitle("正在播放");
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        // Without a URL the player cannot be set up, so the screen closes before setUp is reached.
        if (url == null || url.isEmpty()) {
            Toast.makeText(mActivity, "播放地址无效", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videoplayer.setUp(url, title, 0, new JZMediaExo(videoplayer));
        videoplayer.startVideo();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, which can leave fullscreen; only when it declines does
        // the activity close.
        if (videoplayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCounter();
        videoplayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoplayer.goOnPlayOnResume();
        startCounter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCounter();
        Jzvd.resetAllVideos();
    }

    /**
     * Milliseconds counted before the latest pause; it carries the total across pause and resume.
     */
    private long recordingTime = 0;

    /**
     * Whether the chronometer is currently counting.
     */
    private boolean counting = false;

    /**
     * 开始计时
     */
    public void startCounter() {
        if (mTime != null) {
            // Setting the base back by the time already counted makes the display continue: after
            // 30000 ms counted, the chronometer resumes at 0:30 instead of 0:00.
            mTime.setBase(SystemClock.elapsedRealtime() - recordingTime);
            mTime.start();
            counting = true;
        }
    }

    /**
     * 暂停计时
     */
    public void pauseCounter() {
        if (mTime != null) {
            mTime.stop();
            counting = false;
            // Saves the total counted so far, which the next startCounter uses to set the base.
            recordingTime = SystemClock.elapsedRealtime() - mTime.getBase();
        }
    }

    /**
     * 停止计时
     */
    public void stopCounter() {
        // Adds the running period only while counting; after onPause has run, recordingTime
        // already holds the total.
        if (counting) {
            recordingTime = SystemClock.elapsedRealtime() - mTime.getBase();
        }
        System.currentTimeMillis();
        int intExtra = getIntent().getIntExtra("type", 0);
        if (intExtra == 2) {
            // With type 2 the seconds go as a whole number: 75300 ms becomes 75. Otherwise the
            // seconds are sent as float text, so 75300 ms becomes "75.3".
            long mCurrentCounttime = (long) (recordingTime / 1000f);
            Observable<BaseHttpResult> observable1 = mApi.getCourseVideoRecord(getUserId_2(), id, mCurrentCounttime, 2, "");
            mHttpUtil.getNetData2(observable1, new LoadDialogObserver<BaseHttpResult>() {
                @Override
                public void onNext(BaseHttpResult o) {
                    Log.e("TAG", o.getMsg());
                }
            });
        } else {
            String id = getIntent().getStringExtra("id");
            String courseid = getIntent().getStringExtra("courseid");
            Log.e("TAG", id);
            Observable<BaseHttpResult> observable = mApi.getRecord(getUserId_2(), getProjectId(), id, String.valueOf(recordingTime / 1000f), 1, courseid);
            mHttpUtil.getNetData2(observable, new LoadDialogObserver<BaseHttpResult>() {
                @Override
                public void onNext(BaseHttpResult body) {
                    Log.e("TAG", body.getMsg());
                }
            });
        }

        // Starts the count again from zero, so a later call does not send the same time twice.
        recordingTime = 0;
        if (mTime != null) {
            mTime.setBase(SystemClock.elapsedRealtime());
        }
    }
}
