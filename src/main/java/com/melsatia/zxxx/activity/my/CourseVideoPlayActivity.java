/*
 * Plays one course video, lists the course's chapters below it, and times how long the user
 * watches each video with a Chronometer, sending that time to the server. initData reads the
 * intent extras, routes the player's start, pause and end callbacks to the counter methods, then
 * requests the video URL and the chapter list. A chapter click reports and clears the time for the
 * old video, saves its playback position, then starts the new one. The counter state is
 * recordingTime plus counting: startCounter resumes from recordingTime, pauseCounter freezes it,
 * recordVideoTime reports it and stopCounter zeroes it. onPause sends a history record and the
 * watch time, and onDestroy clears the counter and resets all videos.
 */
package com.melsatia.zxxx.activity.my;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Chronometer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.tencent.bugly.crashreport.CrashReport;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.MyVideoCourseDetailAdapter;
import com.melsatia.zxxx.bean.CourseVideoPlayBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsChildListBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsListBean;
import com.melsatia.zxxx.utils.JZMediaExo;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoPlayActivity extends BaseActivity {
    @BindView(R.id.video_view)
    JzvdStd mVideoView;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_time)
    Chronometer mTvTime;

    private MyVideoCourseDetailAdapter myVideoCourseDetailAdapter;
    private JZMediaExo jzMediaExo;
    private String title;
    /**
     * Starts from the "id" extra (0 if absent), is replaced by the server's id once a URL loads
     * and by chapter clicks, and is sent in every report and used to mark the current row.
     */
    private int videoId;
    /**
     * Defaults to -1 when the intent has no "parentId".
     */
    private int parentId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_course_video_play);
    }

    /**
     * Milliseconds watched for the current video, kept across pauses. Example: 30 s played, then
     * paused, leaves 30000 here, and the next start continues the chronometer from 0:30.
     */
    private long recordingTime = 0;

    /** True while the chronometer is running for the current video. */
    private boolean counting = false;

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        setTitle("正在播放");

        jzMediaExo = new JZMediaExo(mVideoView);
        jzMediaExo.setPlayStateInterface(new JZMediaExo.PlayStateInterface() {
            @Override
            public void playStartState() {
                startCounter();
            }

            @Override
            public void playPauseState() {
                pauseCounter();
            }

            @Override
            public void playEndState() {
                // recordVideoTime must run before stopCounter, because stopCounter zeroes
                // recordingTime and the report would then send 0 s.
                recordVideoTime();
                stopCounter();
            }
        });

        myVideoCourseDetailAdapter = new MyVideoCourseDetailAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(myVideoCourseDetailAdapter);
        closeDefaultAnimator2(mRvList);
        myVideoCourseDetailAdapter.setOnItemClick(position -> {
            MyVideoCourseDetailsChildListBean bean = (MyVideoCourseDetailsChildListBean) myVideoCourseDetailAdapter.getItem(position);
            // A click on the video already playing is ignored, so its counter is not reported or
            // reset.
            if (videoId == bean.getId()) {
                return;
            }
            // Same order as in playEndState: report first, then zero.
            recordVideoTime();
            stopCounter();
            // Stores the old video's playback position, keyed by its URL, before the player is set
            // up with a new source.
            if (mVideoView.jzDataSource != null) {
                long currentPositionWhenPlaying = mVideoView.getCurrentPositionWhenPlaying();
                JZUtils.saveProgress(mActivity, mVideoView.jzDataSource.getCurrentUrl(), currentPositionWhenPlaying);
            }
            videoId = bean.getId();
            myVideoCourseDetailAdapter.setVideoId(videoId);
            myVideoCourseDetailAdapter.notifyItemChanged(position);
            // With an empty URL the selection still moves to the clicked item, but nothing is
            // played.
            if (!TextUtils.isEmpty(bean.getVideo_url())) {
                mVideoView.setUp(bean.getVideo_url(), bean.getTitle(), 0, jzMediaExo);
                mVideoView.startVideo();
            }
        });

        // The two requests run independently, and the chapter list marks whatever videoId holds
        // when its response arrives.
        videoId = getIntent().getIntExtra("id", 0);
        parentId = getIntent().getIntExtra("parentId", -1);
        getPlayVideoUrl();
        getCourseChapterList();
    }

    private void getPlayVideoUrl() {
        Observable observable = mApi.getCourseVideoPlay(getUserId_2(), videoId);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<CourseVideoPlayBean>>() {
            @Override
            public void onNext(BaseHttpResult<CourseVideoPlayBean> result) {
                CourseVideoPlayBean bean = result.getList();
                if (bean != null) {
                    String video_url = bean.getVideo_url();
                    if (!TextUtils.isEmpty(video_url)) {
                        mVideoView.setUp(video_url, title, 0, jzMediaExo);
                        mVideoView.startVideo();
                        // videoId takes the server's id only when a playable URL came back.
                        videoId = bean.getId();
                    }
                }
            }
        });
    }

    private void getCourseChapterList() {
        Observable observable = mApi.getCourseChapterList(getUserId_2(), parentId);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<MyVideoCourseDetailsListBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<MyVideoCourseDetailsListBean>> result) {
                // Code 1 with a non-null list fills the adapter; any other code, or a null list,
                // is sent to Bugly as a caught exception carrying the user id, parentId, title and
                // videoId.
                if (result.getCode() == 1) {
                    List<MyVideoCourseDetailsListBean> list = result.getList();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            MyVideoCourseDetailsListBean bean = list.get(i);
                            List<MyVideoCourseDetailsChildListBean> children = bean.getChildren();
                            // The chapter gets its own copy of its children as its node list.
                            bean.setBaseNodeList(new ArrayList<>(children));
                            for (int j = 0; j < children.size(); j++) {
                                MyVideoCourseDetailsChildListBean childBean = children.get(j);
                                // Marks each child by its place: 3 for an only child, otherwise 0
                                // first, 2 last and 1 in between. Example: 4 children get 0, 1, 1,
                                // 2.
                                if (children.size() == 1) {
                                    childBean.setItemPos(3);
                                } else if (j == 0) {
                                    childBean.setItemPos(0);
                                } else if (j == children.size() - 1) {
                                    childBean.setItemPos(2);
                                } else {
                                    childBean.setItemPos(1);
                                }
                            }
                        }
                        myVideoCourseDetailAdapter.setVideoId(videoId);
                        myVideoCourseDetailAdapter.setList(list);
                    } else {
                        CrashReport.postCatchedException(new Exception(getUserId_2() + "..." + parentId + "..." + title + "___" + videoId));
                    }
                } else {
                    CrashReport.postCatchedException(new Exception(getUserId_2() + "..." + parentId + "..." + title + "___" + videoId));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void saveHomeHistory() {
        // Playback position in whole seconds, e.g. 95400 ms gives 95; the response is ignored.
        long time = mVideoView.getCurrentPositionWhenPlaying() / 1000;
        Observable observable = mApi.getSaveHomeHistory(getUserId_2(), getProjectId(), "2", "" + videoId, "" + time);
        mHttpUtil.getNetData2(observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player that onPause paused.
        mVideoView.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TAG", "onPause");
        // History and watch time are sent before the player is paused.
        saveHomeHistory();
        recordVideoTime();
        mVideoView.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCounter();
        mVideoView.resetAllVideos();
    }

    public void startCounter() {
        if (mTvTime != null) {
            // Sets the base back by recordingTime so the display continues from the saved total,
            // e.g. 12000 ms shows 0:12.
            mTvTime.setBase(SystemClock.elapsedRealtime() - recordingTime);
            counting = true;
            mTvTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // Updates the running total on each tick, about once a second.
                    recordingTime = SystemClock.elapsedRealtime() - mTvTime.getBase();
                }
            });
            mTvTime.start();
        }
    }

    public void pauseCounter() {
        if (mTvTime != null) {
            mTvTime.stop();
            counting = false;
            // Takes the exact elapsed time at the pause, not just the value from the last tick.
            recordingTime = SystemClock.elapsedRealtime() - mTvTime.getBase();
        }
    }

    public void recordVideoTime() {
        if (mTvTime != null) {
            mTvTime.stop();
            // The time is recomputed only while the counter runs; once paused, pauseCounter has
            // already fixed recordingTime.
            if (counting) {
                recordingTime = SystemClock.elapsedRealtime() - mTvTime.getBase();
                counting = false;
            }
            // Truncates to whole seconds: 12750 ms becomes 12.
            long timeSeconds = (long) (recordingTime / 1000f);
            Log.e("TAG", "停留了" + timeSeconds + "s");
            Observable observable = mApi.getCourseVideoRecord(getUserId_2(), "" + videoId, timeSeconds, 1, "" + parentId);
            mHttpUtil.getNetData2(observable, new LoadDialogObserver<BaseHttpResult>() {
                @Override
                public void onNext(BaseHttpResult result) {
                    Log.e("TAG", result.getMsg());
                }
            });
        }
    }

    public void stopCounter() {
        // Resets only when some time was recorded; at zero it just logs and leaves the chronometer
        // alone.
        if (recordingTime > 0) {
            recordingTime = 0;
            if (mTvTime != null) {
                // A base of now makes the display read 0:00.
                mTvTime.setBase(SystemClock.elapsedRealtime());
                mTvTime.stop();
            }
        } else {
            Log.e("TAG", "不记录");
        }
    }
}
