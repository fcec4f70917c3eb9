/*
 * Static entry point for the live-room screen. enterRoom installs a default login-conflict dialog
 * and then starts BjLiveActivity, passing the room id, sign, user model, record type and course id
 * as extras. The other static setters hand listeners and options straight to BjLiveActivity's
 * static setters. LiveRoomUserModel supplies the joining user's identity to the live SDK through
 * IUserModel.
 */
package com.melsatia.zxxx.live;

import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.live.ui.LiveListener;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.live.BjLiveActivity;

import java.util.Map;

public class LiveSDKWithUI {

    /**
     * The default conflict listener is registered on every call, before the activity starts.
     * setUser goes into the intent as an extra, so IUserModel must be Serializable or Parcelable
     * for putExtra to accept it.
     */
    public static void enterRoom(Context context, long roomId, String sign, String id, LiveRoomUserModel setUser, int record_type, String courseId) {
        addDefaultLoginConflictCallback();
        Intent intent = new Intent(context, BjLiveActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("sign", sign);
        intent.putExtra("user", setUser);
        intent.putExtra("id", id);
        // StartLiveRoom passes 1 here for BJ_LIVE_TYPE and 2 for any other live type.
        intent.putExtra("recordType", record_type);
        intent.putExtra("courseid", courseId);
        context.startActivity(intent);
    }

    public static void setRoomExitListener(LiveListener.LPRoomExitListener listener) {
        BjLiveActivity.setRoomExitListener(listener);
    }

    public static void setShareListener(LiveListener.LPShareListener listener) {
        BjLiveActivity.setShareListener(listener);
    }


    public static void setEnterRoomConflictListener(LiveListener.RoomEnterConflictListener listener) {
        BjLiveActivity.setEnterRoomConflictListener(listener);
    }

    public static void setRoomLifeCycleListener(LiveListener.LPRoomResumeListener lpRoomResumeListener) {
        BjLiveActivity.setRoomLifeCycleListener(lpRoomResumeListener);
    }

    public static void disableSpeakQueuePlaceholder() {
        BjLiveActivity.disableSpeakQueuePlaceholder();
    }

    public static void setLiveRoomMarqueeTape(String content) {
        BjLiveActivity.setLiveRoomMarqueeTape(content);
    }

    public static void setLiveRoomMarqueeTape(String content, int contentType) {
        BjLiveActivity.setLiveRoomMarqueeTape(content, contentType);
    }

    public static void setShouldShowTechSupport(boolean shouldShowTechSupport) {
    }

    /**
     * 之前登录会话产生冲突的默认回调
     */
    private static void addDefaultLoginConflictCallback() {
        // The dialog cannot be dismissed by touching outside it, so the only way out is the
        // confirm button, which calls callback.exit().
        setEnterRoomConflictListener((context, platform, callback) -> {
            String platformString;
            // Maps the platform of the other session to a label. PC_H5 and PC_HTML share one
            // label, and any other value falls back to its enum name.
            switch (platform) {
                case iOS:
                    platformString = "iOS";
                    break;
                case Android:
                    platformString = "Android";
                    break;
                case PC_Client:
                    platformString = "PC客户";
                    break;
                case PC_MAC_Client:
                    platformString = "MAC客户";
                    break;
                case PC_H5:
                case PC_HTML:
                    platformString = "PC网页";
                    break;
                default:
                    platformString = platform.name();
                    break;
            }
            new MaterialDialog.Builder(context)
                    .content("您的账号已在" + platformString + "端登录")
                    .positiveText(R.string.confirm)
                    .canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> callback.exit()).show();
        });
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }

    /**
     * 进入直播间用户对象
     */
    public static class LiveRoomUserModel implements IUserModel {
        String userName;
        String userAvatar;
        String userNumber;
        LPConstants.LPUserType userType;
        /**
         * Stays -1 unless the five-argument constructor sets a group; getGroup returns it
         * unchanged.
         */
        int groupID = -1;

        /**
         * The four-argument form leaves groupID at -1.
         */
        public LiveRoomUserModel(String userName, String userAvatar, String userNumber, LPConstants.LPUserType userType) {
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userNumber = userNumber;
            this.userType = userType;
        }

        public LiveRoomUserModel(String userName, String userAvatar, String userNumber, LPConstants.LPUserType userType, int groupID) {
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userNumber = userNumber;
            this.userType = userType;
            this.groupID = groupID;
        }

        @Override
        public String getNumber() {
            return this.userNumber;
        }

        @Override
        public LPConstants.LPUserType getType() {
            return this.userType;
        }

        @Override
        public String getName() {
            return this.userName;
        }

        @Override
        public String getAvatar() {
            return this.userAvatar;
        }

        @Override
        public int getGroup() {
            return this.groupID;
        }

        @Override
        public LPConstants.LPEndType getEndType() {
            // Fixed to Android for every user built here.
            return LPConstants.LPEndType.Android;
        }

        /**
         * No WebRTC info and no user id are supplied; both this getter and getUserId return null.
         */
        @Override
        public Map<String, Object> getWebRTCInfo() {
            return null;
        }

        @Override
        public String getUserId() {
            return null;
        }
    }

}
