/*
 * Fetches playback credentials for a session and opens the playback room through PBRoomUI. A reply
 * with code 1 sets BJYPlayerSDK.CUSTOM_DOMAIN and enters the room with the returned appliveid and
 * token, passing livesId and courseid along. Any other code shows a "playback is being generated"
 * toast. Request errors go through LoadDialogObserver and are reported to CrashReport.
 */
package com.melsatia.zxxx.live;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.BJYPlayerSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.melsatia.zxxx.net.Api;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.PBRoomUI;
import com.oblato.network.http.HttpUtil;

public class StartPlayBackRoom {
    //直播回放方式
    public static int HT_PLAYBACK_TYPE = 1;
    public static int BJ_LIVE_TYPE = 2;
    public static int ONE_LIVE_TYPE = 4;

    /**
     * This overload passes an empty course id.
     */
    public static void startPlayBackRoom(Context context, String livesId, String playbackFolderId, String webId, int live_type, String user_id, Api api, HttpUtil httpUtil, LifecycleProvider<Lifecycle.Event> provider){
        startPlayBackRoom(context,livesId,playbackFolderId,webId,live_type,user_id,"",api,httpUtil,provider);
    }
    //直播回放
    public static void startPlayBackRoom(Context context, String livesId, String playbackFolderId, String webId, int live_type, String user_id, String courseid, Api api, HttpUtil httpUtil, LifecycleProvider<Lifecycle.Event> provider){

        // The second argument to getBjPlayBack is always "0" here.
        httpUtil.getNetData(provider, api.getBjPlayBack(livesId,"0"), new LoadDialogObserver<BjPlayBackBean>(true) {
            @Override
            public void onNext(final BjPlayBackBean value) {
                if (value.getCode() == 1){
                    // CUSTOM_DOMAIN is a global static, set before enterPBRoom so that the domain
                    // from this reply is in place when the room opens.
                    BJYPlayerSDK.CUSTOM_DOMAIN = value.getPrivate_domain();
                    PBRoomUI.enterPBRoom(context,
                            value.getAppliveid(),
                            value.getToken(),
                            "-1",
                            livesId,
                            "1",
                            1,
                            courseid);
                }else {
                    Toast.makeText(context,"回放生成中！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Sends the exception to CrashReport after the base observer's own error handling.
                CrashReport.postCatchedException(e);
            }
        });
    }

}
