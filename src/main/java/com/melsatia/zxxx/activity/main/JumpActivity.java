/*
 * Routing screen that reads courseid, liveId and isLive from the intent, fetches either live room
 * credentials or playback data, opens the matching SDK room, and then finishes itself. isLive 1
 * goes through getBjLive and LiveSDKWithUI.enterRoom. Any other value goes through getBjPlayBack
 * and PBRoomUI.enterPBRoom, or shows a toast if the playback is not ready. Errors go to the base
 * observer first and then to Bugly.
 */
package com.melsatia.zxxx.activity.main;

import android.widget.Toast;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.tencent.bugly.crashreport.CrashReport;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.live.BjLiveBean;
import com.melsatia.zxxx.live.BjPlayBackBean;
import com.melsatia.zxxx.live.LiveSDKWithUI;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.PBRoomUI;

import io.reactivex.Observable;

public class JumpActivity extends BaseActivity {


    @Override
    public void initView() {
        setContentView(R.layout.activity_jump);
    }

    @Override
    public void initData() {
        String courseid =getIntent().getStringExtra("courseid");
        String lives_id = getIntent().getStringExtra("liveId");
        // A missing extra gives 0, which takes the playback branch.
        int isLive = getIntent().getIntExtra("isLive", 0);
        skipCourse(isLive, lives_id,courseid);

    }

    /*
     *@param live  1 直播 0 回放
     * */
    private void skipCourse(int live, String liveId,String courseid) {

        // isLive=1
        // 跳转直播
        if (live == 1) {
            Observable<BjLiveBean> bjLive = mApi.getBjLive(getUserId_2(), liveId, "");
            // The true flag is passed to the loading-dialog observer, and mProvider ties the
            // request to this activity's lifecycle.
            mHttpUtil.getNetData(mProvider, bjLive, new LoadDialogObserver<BjLiveBean>(true) {

                @Override
                public void onNext(BjLiveBean bjLiveBean) {
                    LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";

                    BjLiveBean.ModelBean model = bjLiveBean.getModel();
                    LiveSDKWithUI.LiveRoomUserModel settings = new LiveSDKWithUI.LiveRoomUserModel(model.getUser_name(),
                            model.getUser_avatar(), model.getUser_number(), LPConstants.LPUserType.Student);
                    // The room id arrives as a string and is parsed to long, so a non-numeric
                    // value throws NumberFormatException.
                    LiveSDKWithUI.enterRoom(mActivity, Long.parseLong(model.getRoom_id()), bjLiveBean.getSign()
                            , liveId, settings, 2, courseid);
                    // Finished after entering, so back from the room skips this blank screen.
                    JumpActivity.this.finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Reported after the base observer has handled the error.
                    CrashReport.postCatchedException(e);
                }
            });
        } else {
            // 请求回放视频播放
            Observable<BjPlayBackBean> bjPlayBack = mApi.getBjPlayBack(liveId, "");
            mHttpUtil.getNetData(mProvider, bjPlayBack, new LoadDialogObserver<BjPlayBackBean>(true) {
                @Override
                public void onNext(BjPlayBackBean bjPlayBackBean) {
                    // Only code 1 opens the playback room; any other code shows the "still
                    // generating" toast.
                    if (bjPlayBackBean.getCode() == 1) {
                        // The playback domain is set before entering the room.
                        BJYPlayerSDK.CUSTOM_DOMAIN = bjPlayBackBean.getPrivate_domain();
                        String sid = bjPlayBackBean.getToken();
                        PBRoomUI.enterPBRoom(mActivity, bjPlayBackBean.getAppliveid(), sid, "-1", liveId,
                                "0", 1,courseid);
                    } else {
                        Toast.makeText(mActivity, "回放生成中！", Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both codes, so this screen closes whether playback opened or not.
                    JumpActivity.this.finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    CrashReport.postCatchedException(e);
                }
            });
        }
    }

}
