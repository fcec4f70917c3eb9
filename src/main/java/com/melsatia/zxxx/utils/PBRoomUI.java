package com.melsatia.zxxx.utils;

import android.content.Context;
import android.content.Intent;

import com.melsatia.zxxx.activity.live.BjPlaybackActivity;

/**
 * Entry point of the playback room: opens BjPlaybackActivity for one recorded live.
 * <p>
 * Extras (read back by key, so the names must match the readers):
 * <ul>
 * <li>"roomId" (String), "token" (String), "sessionId" (String): the playback room itself; they are
 * read by the parent PBRoomActivity (the BaijiaYun stand-in).</li>
 * <li>"lives_id" (String), "type" (String), "recordType" (int), "courseid" (String): read by
 * BjPlaybackActivity.</li>
 * </ul>
 */
public class PBRoomUI {

    /**
     * @param roomId     BaijiaYun room id (appliveid of the playback reply)
     * @param roomToken  playback token of the reply
     * @param sessionId  playback session, "-1" for the whole recording
     * @param liveId     the app's own live id
     * @param type       "0" from JumpActivity, "1" from StartPlayBackRoom
     * @param recordType 1 reports the time watched when BjPlaybackActivity closes
     * @param courseid   course the live belongs to, may be empty
     */
    public static void enterPBRoom(Context context, String roomId, String roomToken, String sessionId,
                                   String liveId, String type, int recordType, String courseid) {
        Intent intent = new Intent(context, BjPlaybackActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("token", roomToken);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("lives_id", liveId);
        intent.putExtra("type", type);
        intent.putExtra("recordType", recordType);
        intent.putExtra("courseid", courseid);
        context.startActivity(intent);
    }
}
