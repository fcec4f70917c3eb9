/*
 * Fetches join data for a live session and opens the live room with it. Both branches call
 * getBjLive with the user and session id and differ in two places: the third argument ("" for
 * BJ_LIVE_TYPE, "1" otherwise) and the record type passed to enterRoom (1 or 2). On success, the
 * reply's room id, sign and user fields build a student LiveRoomUserModel, and
 * LiveSDKWithUI.enterRoom starts the activity. Failures go through LoadDialogObserver's handling
 * and are reported to CrashReport.
 */
package com.melsatia.zxxx.live;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.tencent.bugly.crashreport.CrashReport;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.melsatia.zxxx.net.Api;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.http.HttpUtil;

public class StartLiveRoom {
    //直播方式
    public static int HT_LIVE_TYPE = 1;
    /**
     * Of these codes, only BJ_LIVE_TYPE is compared by startLiveRoom; HT_LIVE_TYPE, ONE_LIVE_TYPE
     * and any other value take the else branch.
     */
    public static int BJ_LIVE_TYPE = 2;
    public static int ONE_LIVE_TYPE = 4;

    /**
     * This overload passes an empty course id.
     */
    public static void startLiveRoom(Context context, String id, int live_type, String user_id, Api api, HttpUtil httpUtil, LifecycleProvider<Lifecycle.Event> provider){
        startLiveRoom(context, id,live_type,user_id,"",api,httpUtil,provider);
    }
    //启动直播
    public static void startLiveRoom(Context context, String id, int live_type, String user_id, String courseid, Api api, HttpUtil httpUtil, LifecycleProvider<Lifecycle.Event> provider){
        if (live_type == BJ_LIVE_TYPE){
            httpUtil.getNetData(provider, api.getBjLive(user_id,id,""), new LoadDialogObserver<BjLiveBean>(true) {
                @Override
                public void onNext(final BjLiveBean value) {
                    // The SDK's static environment prefix is set right before each entry, so it is
                    // in place when the room activity starts.
                    LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
                    BjLiveBean.ModelBean model = value.getModel();
                    LiveSDKWithUI.LiveRoomUserModel setUser = new LiveSDKWithUI.LiveRoomUserModel(model.getUser_name(),
                            model.getUser_avatar(),
                            model.getUser_number(),
                            LPConstants.LPUserType.Student);

                    // Long.parseLong throws NumberFormatException if room_id is empty or not
                    // numeric; "12345" gives 12345L.
                    LiveSDKWithUI.enterRoom(context,
                            Long.parseLong(model.getRoom_id()),
                            value.getSign(),
                            id,
                            setUser,
                            1,
                            courseid);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Sends the exception to CrashReport after the base observer's own error
                    // handling.
                    CrashReport.postCatchedException(e);
                }
            });
        }else {
            // Non-BJ types send "1" as the third argument and open the room with record type 2.
            httpUtil.getNetData(provider, api.getBjLive(user_id,id,"1"), new LoadDialogObserver<BjLiveBean>(true) {
                @Override
                public void onNext(final BjLiveBean value) {
                    LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
                    BjLiveBean.ModelBean model = value.getModel();
                    LiveSDKWithUI.LiveRoomUserModel setUser = new LiveSDKWithUI.LiveRoomUserModel(model.getUser_name(),
                            model.getUser_avatar(),
                            model.getUser_number(),
                            LPConstants.LPUserType.Student);

                    LiveSDKWithUI.enterRoom(context,
                            Long.parseLong(model.getRoom_id()),
                            value.getSign(),
                            id,
                            setUser,
                            2,
                            courseid);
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
