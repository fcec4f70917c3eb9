// Stand-in for com.baijiayun.live.ui.activity.LiveRoomActivity (BaijiaYun live-class UI SDK; the
// live service isn't rebuilt here): an AppCompatActivity that shows, in a view built in code, the
// room id and user it was started with (extras "roomId" long and "user" IUserModel, as
// LiveSDKWithUI.enterRoom passes them), and calls the listeners the app registers.
package com.baijiayun.live.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.live.ui.LiveListener;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LiveRoomActivity extends AppCompatActivity {
    private static LiveListener.LPRoomExitListener roomExitListener;
    private static LiveListener.LPShareListener shareListener;
    /**
     * Kept for when the service reports a second sign-in; the stand-in has no service, so it is
     * never asked.
     */
    private static LiveListener.RoomEnterConflictListener enterRoomConflictListener;
    private static LiveListener.LPRoomResumeListener roomResumeListener;
    private static String marqueeTape;

    public static void setRoomExitListener(LiveListener.LPRoomExitListener listener) {
        roomExitListener = listener;
    }

    public static void setShareListener(LiveListener.LPShareListener listener) {
        shareListener = listener;
    }

    public static void setEnterRoomConflictListener(LiveListener.RoomEnterConflictListener listener) {
        enterRoomConflictListener = listener;
    }

    public static void setRoomLifeCycleListener(LiveListener.LPRoomResumeListener listener) {
        roomResumeListener = listener;
    }

    /**
     * The stand-in has no speak queue, so there is no placeholder to hide.
     */
    public static void disableSpeakQueuePlaceholder() {
    }

    public static void setLiveRoomMarqueeTape(String content) {
        marqueeTape = content;
    }

    /**
     * The stand-in shows every kind of tape as plain text.
     */
    public static void setLiveRoomMarqueeTape(String content, int contentType) {
        marqueeTape = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("直播间");
        title.setTextSize(20);
        root.addView(title);

        TextView room = new TextView(this);
        room.setText("房间号：" + getIntent().getLongExtra("roomId", 0));
        root.addView(room);

        IUserModel user = (IUserModel) getIntent().getSerializableExtra("user");
        TextView userView = new TextView(this);
        userView.setText("用户：" + (user == null ? "" : user.getName()));
        root.addView(userView);

        if (!TextUtils.isEmpty(marqueeTape)) {
            TextView tape = new TextView(this);
            tape.setText(marqueeTape);
            tape.setSingleLine(true);
            tape.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tape.setMarqueeRepeatLimit(-1);
            tape.setSelected(true);
            root.addView(tape);
        }

        // The app finds its stay timer by the id tv_time.
        Chronometer time = new Chronometer(this);
        time.setId(getResources().getIdentifier("tv_time", "id", getPackageName()));
        root.addView(time);

        if (shareListener != null) {
            Button share = new Button(this);
            share.setText("分享");
            share.setOnClickListener(v -> shareListener.onShareClicked(this));
            root.addView(share);
        }

        Button exit = new Button(this);
        exit.setText("退出直播间");
        exit.setOnClickListener(v -> exitRoom());
        root.addView(exit);

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initCustom();
    }

    /**
     * Called once the room's view is set, for subclasses to find their views.
     */
    public void initCustom() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (roomResumeListener != null) {
            roomResumeListener.onResume(this);
        }
    }

    @Override
    public void onBackPressed() {
        exitRoom();
    }

    /**
     * Leaves at once, or when the registered exit listener answers exit().
     */
    private void exitRoom() {
        if (roomExitListener == null) {
            finish();
            return;
        }
        roomExitListener.onRoomExit(this, new LiveListener.LPRoomExitCallback() {
            @Override
            public void exit() {
                finish();
            }

            @Override
            public void cancel() {
            }
        });
    }
}
