/*
 * Plays one video from a URL given as an intent extra, using JzvdStd with a JZMediaExo engine. The
 * static startActivity helper is the way in and writes the same extra key that initData reads.
 * Playback follows the activity lifecycle: it resumes in onResume, pauses in onPause and is reset
 * in onDestroy. After each configuration change the dark status bar text is set again.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.utils.JZMediaExo;
import com.melsatia.zxxx.utils.StatusBarUtil;

public class CoursePlayerActivity extends BaseActivity {

    @BindView(R.id.video_view)
    protected JzvdStd video_view;

    private String video_url;

    /**
     * Keeps the extra key in step with the one initData reads.
     */
    public static void startActivity(Context context, String video_url) {
        Intent intent = new Intent(context, CoursePlayerActivity.class);
        intent.putExtra("video_url", video_url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_course_play_layout);
    }

    @Override
    public void initData() {
        video_url = getIntent().getStringExtra("video_url");

        // The engine is built around this same view and plays as soon as startVideo runs.
        video_view.setUp(video_url, "", 0, new JZMediaExo(video_view));
        video_view.startVideo();
        // The back button is made visible on this screen.
        video_view.backButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        video_view.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        video_view.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        video_view.resetAllVideos();
    }

    /**
     * 系统屏幕旋转回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StatusBarUtil.setDarkMode(this);//设置状态栏字体为深色
    }
}
