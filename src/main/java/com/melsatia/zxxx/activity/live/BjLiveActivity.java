/*
 * Extends the live room screen to time how long it stays in the foreground and, when the intent's
 * recordType is 1, send that time to the server as it is destroyed. onResume restarts the
 * Chronometer from the saved total and onPause stops it and stores the new total, so recordingTime
 * builds up across pauses. initCustom sets the Api, the HTTP helper and the Chronometer that these
 * later callbacks use. It also adds the activity to ActivityUtils, and onDestroy removes it again.
 */
package com.melsatia.zxxx.activity.live;

import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.live.ui.activity.LiveRoomActivity;
import com.tencent.mmkv.MMKV;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.net.Api;
import com.melsatia.zxxx.net.NetWorkManager;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.network.http.HttpUtil;
import com.oblato.utillibrary.ActivityUtils;

import io.reactivex.Observable;

public class BjLiveActivity extends LiveRoomActivity {
    protected final LifecycleProvider<Lifecycle.Event> mProvider = AndroidLifecycle.createLifecycleProvider(this);

    public Api mApi;
    protected HttpUtil mHttpUtil;

    private String lives_id;
    private Chronometer mTime;
    /**
     * Milliseconds of foreground time so far. startCounter moves the chronometer base back by this
     * amount, so counting carries on from the total instead of starting again from zero.
     */
    private long recordingTime = 0; // 记录已录制时间


    @Override
    public void initCustom() {
        super.initCustom();

        ActivityUtils.create().addActivity(this);
        // The live id comes from the "id" extra and is sent as the lives id in the record request,
        // so it is null if the extra is missing.
        lives_id = getIntent().getStringExtra("id");

        mApi = NetWorkManager.getApiService();
        mHttpUtil = HttpUtil.getInstance();


        StatusBarUtil.setDarkMode(this);  // 设置 状态栏黑色字体

        // Android before API 23 has no light status bar flag, so older versions get a solid black
        // bar instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, 0xff000000);
        }

        // This may be null if the layout has no tv_time, which is why startCounter and
        // pauseCounter check it first.
        mTime = (Chronometer) findViewById(R.id.tv_time);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mTime.stop();
        // A missing extra gives 0, and then no time is reported.
        int recordType = getIntent().getIntExtra("recordType", 0);
        String courseid = getIntent().getStringExtra("courseid");
        if (recordType == 1) {

            // onPause always runs before onDestroy, so recordingTime holds the foreground time
            // counted up to the last pause. Milliseconds become fractional seconds, e.g. 12345 ms
            // gives 12.345, and that value is sent as a string.
            float v = recordingTime / (float) 1000;
            Log.e("TAG", "页面停留了" + v + "秒");
            Observable<BaseHttpResult> record = mApi.getRecord(getUserId_2(), getProjectId(), lives_id, String.valueOf(v), recordType, courseid);
            mHttpUtil.getNetData2(record, new LoadDialogObserver<BaseHttpResult>() {

                @Override
                public void onNext(BaseHttpResult result) {
                    Log.e("TAG", result.getMsg());
                }
            });
        } else {
            Log.e("TAG", "ignore");
        }

        ActivityUtils.create().finishActivity(this);
    }

    /**
     * 项目id
     *
     * @return projectid
     */
    public String getProjectId() {
        // Returns "" when no project id has been stored in the default MMKV instance; getUserId_2
        // does the same for "uid".
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString("projectid", "");
    }


    public String getUserId_2() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString("uid", "");
    }

    /*
     * 开启计时器
     * */
    public void startCounter() {
        if (mTime != null) {
            // Example: with recordingTime 5000 and elapsedRealtime 100000, the base becomes 95000,
            // so the display resumes at 00:05 and keeps counting.
            mTime.setBase(SystemClock.elapsedRealtime() - recordingTime);
            mTime.start();
        }
    }

    /*
     * 暂停计时器
     * */
    public void pauseCounter() {
        if (mTime != null) {
            mTime.stop();
            // Example: with base 95000 and a pause at elapsedRealtime 107000, recordingTime
            // becomes 12000, which the next startCounter picks up.
            recordingTime = SystemClock.elapsedRealtime() - mTime.getBase();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCounter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseCounter();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only API 21 through 25 are changed. The AND with the complement clears just those bits
        // and keeps the rest of uiMode, and super runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // 清除uiMode中的夜间模式标志位
            overrideConfiguration.uiMode &= ~0x30;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
