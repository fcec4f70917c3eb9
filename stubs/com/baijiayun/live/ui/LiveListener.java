// Stand-in for com.baijiayun.live.ui.LiveListener (BaijiaYun live UI SDK, not rebuilt here): the
// listeners an app registers on the live room (LiveRoomActivity's static setters).
package com.baijiayun.live.ui;

import android.content.Context;

import com.baijiayun.livecore.context.LPConstants;

public interface LiveListener {

    /**
     * Asked when the user leaves the room; the room closes only on callback.exit().
     */
    interface LPRoomExitListener {
        void onRoomExit(Context context, LPRoomExitCallback callback);
    }

    /**
     * The room's share button.
     */
    interface LPShareListener {
        void onShareClicked(Context context);
    }

    /**
     * The same account is already in the room from another platform; callback.exit() leaves.
     */
    interface RoomEnterConflictListener {
        void onConflict(Context context, LPConstants.LPEndType type, LPRoomExitCallback callback);
    }

    /**
     * The room came back to the foreground.
     */
    interface LPRoomResumeListener {
        void onResume(Context context);
    }

    interface LPRoomExitCallback {
        void exit();

        void cancel();
    }
}
