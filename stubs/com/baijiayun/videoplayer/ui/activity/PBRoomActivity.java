// Stand-in for com.baijiayun.videoplayer.ui.activity.PBRoomActivity (BaijiaYun playback UI SDK;
// the playback service isn't rebuilt here): an AppCompatActivity that shows, in the app's room
// layout, the playback room it was started with (extras "roomId", "token", "sessionId", "courseId").
package com.baijiayun.videoplayer.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PBRoomActivity extends AppCompatActivity {
    protected boolean isLandscape;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The room screen is the app's own layout "activity_pb_room" (as the SDK lets an app
        // replace its room layout); the stand-in writes the room it was given into tv_room_info.
        setContentView(getResources().getIdentifier("activity_pb_room", "layout", getPackageName()));
        TextView info = findViewById(getResources().getIdentifier("tv_room_info", "id", getPackageName()));
        info.setText("回放房间号：" + getIntent().getStringExtra("roomId") + "\ntoken：" + getIntent().getStringExtra("token")
                + "\nsessionId：" + getIntent().getStringExtra("sessionId"));
        initCustom();
        requestLayout(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Called once the room's view is set, for subclasses to find their views.
     */
    public void initCustom() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        requestLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Lays the room out for the orientation; the stand-in's single column fits both, so only the
     * flag changes.
     */
    protected void requestLayout(boolean shouldLandscape) {
        isLandscape = shouldLandscape;
    }
}
