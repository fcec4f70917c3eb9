/*
 * Extends the playback room screen with a header showing the title and viewer count, two tabs
 * (teacher info and courseware) filled by one getLiveInfo request, a toolbar, and a stay-time
 * timer. onResume and onPause start and pause the Chronometer, and recordingTime carries the total
 * milliseconds between them. onStop runs only when the activity is finishing: it reads the
 * chronometer and, for recordType 1, posts the seconds through getRecord. requestLayout hides the
 * app bar in landscape and shows it collapsed in portrait.
 */
package com.melsatia.zxxx.activity.live;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.videoplayer.ui.activity.PBRoomActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.mmkv.MMKV;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.FragmentListAdapter;
import com.melsatia.zxxx.bean.LiveInfoBean;
import com.melsatia.zxxx.fragment.PPTFragment;
import com.melsatia.zxxx.fragment.TeacherInfoFragment;
import com.melsatia.zxxx.net.Api;
import com.melsatia.zxxx.net.NetWorkManager;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.network.http.HttpUtil;
import com.oblato.utillibrary.ActivityUtils;

import io.reactivex.Observable;

import java.util.Arrays;

public class BjPlaybackActivity extends PBRoomActivity {
    /**
     * Passed to doNetData so the live info request is tied to this activity's lifecycle events.
     */
    protected final LifecycleProvider<Lifecycle.Event> mProvider = AndroidLifecycle.createLifecycleProvider(this);


    public TextView tvPlaybackTitle;
    public TextView tvPlaybackNumber;
    public SlidingTabLayout slidingTab;
    public ViewPager viewPager;
    public Chronometer mTime;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    public Api mApi;
    protected HttpUtil mHttpUtil;

    private String lives_id;
    private long recordingTime = 0; // 记录已录制时间

    @Override
    public void initCustom() {
        super.initCustom();

        RelativeLayout layout = findViewById(R.id.rl_root);
        appBarLayout = findViewById(R.id.appbar_layout);
        tvPlaybackTitle = findViewById(R.id.tv_playback_title);
        tvPlaybackNumber = findViewById(R.id.tv_playback_number);
        slidingTab = findViewById(R.id.sliding_tab);
        viewPager = findViewById(R.id.view_pager);

        mTime = findViewById(R.id.tv_time);

        // This screen reads the id from the "lives_id" extra, and the "type" extra goes to
        // getLiveInfo unchanged.
        lives_id = getIntent().getStringExtra("lives_id");
        String type = getIntent().getStringExtra("type");

        mApi = NetWorkManager.getApiService();
        mHttpUtil = HttpUtil.getInstance();

        ActivityUtils.create().addActivity(this);

        // Both fragments are created before the request so the callback can give them the same
        // arguments. They reach the pager only when the data arrives, so the tabs stay empty until
        // then.
        TeacherInfoFragment teacherInfoFragment = new TeacherInfoFragment();
        PPTFragment pptFragment = new PPTFragment();
        mHttpUtil.doNetData(mProvider, mApi.getLiveInfo("", lives_id, type), new LoadDialogObserver<LiveInfoBean>() {
            @Override
            public void onNext(LiveInfoBean liveInfoBean) {
                tvPlaybackTitle.setText(liveInfoBean.getTitle());
                tvPlaybackNumber.setText(liveInfoBean.getPeople_num() + "人观看");
                Bundle bundle = new Bundle();
                // Both fragments read the LiveInfoBean under the key "data" from one shared
                // Bundle.
                bundle.putParcelable("data", liveInfoBean);
                teacherInfoFragment.setArguments(bundle);
                pptFragment.setArguments(bundle);
                // The title list is in the same order as the fragment list: teacher info first,
                // then courseware.
                viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),
                        Arrays.asList(teacherInfoFragment, pptFragment), Arrays.asList("老师介绍", "课件")));
                slidingTab.setViewPager(viewPager);
            }
        });

        StatusBarUtil.setDarkMode(this);  // 设置 状态栏黑色字体

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, 0xff000000);
        }

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
            // In landscape, back turns the screen to portrait instead of closing it. isLandscape
            // comes from PBRoomActivity.
            toolbar.setNavigationOnClickListener(view -> {
                if (isLandscape) { // 横屏状态
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
            });
            // Set after setDisplayHomeAsUpEnabled, so this icon replaces the default up arrow.
            toolbar.setNavigationIcon(R.mipmap.ic_back_black);
        }

    }


    /**
     * Adds nothing here; stay time is reported in onStop instead.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 项目id
     *
     * @return projectid
     */
    public String getProjectId() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.getString("projectid", "");
        String projectid = mmkv.getString("projectid", "");
        return projectid;
    }


    public String getUserId_2() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString("uid", "");
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // 清除uiMode中的夜间模式标志位
            overrideConfiguration.uiMode &= ~0x30;
        } else {
            super.applyOverrideConfiguration(overrideConfiguration);
        }
    }


    /*
     * 开启计时器
     * */
    public void startCounter() {
        Log.e("TAG", "startCounter");
        if (mTime != null) {
            // Same arithmetic as the live screen: the base is moved back by recordingTime so the
            // display continues from the saved total.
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
            // The stored total is what the next onResume starts from.
            recordingTime = SystemClock.elapsedRealtime() - mTime.getBase();
        }
    }

    public void stopCounter() {
        recordingTime = SystemClock.elapsedRealtime() - mTime.getBase();
        long currentTimeMillis = System.currentTimeMillis();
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
    protected void onStop() {
        super.onStop();
        // 统计页面停留时间: only when the screen is closing, as a stop for home or the screen
        // turning off leaves playback open.
        if (mTime != null && isFinishing()) {
            // Measured from the base set at the last onResume, so it also counts the short time
            // between onPause and this call.
            long elapsedMillis = SystemClock.elapsedRealtime() - mTime.getBase();

            int recordType = getIntent().getIntExtra("recordType", 0);
            String courseid = getIntent().getStringExtra("courseid");
            // Example: 65432 ms gives 65.432, which is sent as the string "65.432".
            float v = elapsedMillis / (float) 1000;
            Log.e("TAG", "页面停留了" + v + "秒");
            if (recordType == 1) {

                // Same request as the live room, with the same user and project lookups. The
                // response body is not used.
                Observable<BaseHttpResult> record = mApi.getRecord(getUserId_2(), getProjectId(), lives_id, String.valueOf(v), recordType, courseid);
                mHttpUtil.getNetData2(record, new LoadDialogObserver<BaseHttpResult>() {

                    @Override
                    public void onNext(BaseHttpResult result) {
                    }
                });
            } else {
                Log.e("TAG", "ignore");
            }

            // Removes the activity from ActivityUtils only on this finishing path.
            ActivityUtils.create().finishActivity(this);
        }
    }


    @Override
    protected void requestLayout(boolean shouldLandscape) {
        super.requestLayout(shouldLandscape);

        // Skipped while appBarLayout has not been found yet.
        if (appBarLayout != null) {
            if (shouldLandscape) {
                appBarLayout.setVisibility(View.GONE);

            } else {
                // Collapsed before being shown, so going back to portrait brings back only the
                // toolbar row and not the expanded header.
                appBarLayout.setExpanded(false);
                appBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
