/*
 * Covers the user's bought courses: live courses with their sessions, and recorded courses with
 * their videos. Each test buys a course for a new user through ownerOf. It then either walks from
 * the My tab or launches a detail or player screen directly with its extras. Lists are read
 * through their BRVAH adapters after await or waitFor, and clicks go through the adapters'
 * listeners. Playback time is advanced by idling the main looper against a video whose length
 * ShadowMediaPlayer is told up front. Watch progress is checked both on screen and, through
 * percentOf, from the server's chapter data.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.my.CourseVideoPlayActivity;
import com.melsatia.zxxx.activity.my.MyCourseActivity;
import com.melsatia.zxxx.activity.my.MyLiveCourseDetailActivity;
import com.melsatia.zxxx.activity.my.MyVideoCourseDetailActivity;
import com.melsatia.zxxx.bean.MyLiveCourseDetailBean;
import com.melsatia.zxxx.fragment.MyLiveCourseFragment;
import com.melsatia.zxxx.fragment.MyVideoCourseFragment;
import com.melsatia.zxxx.activity.live.BjLiveActivity;
import com.melsatia.zxxx.activity.live.BjPlaybackActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/** My live courses and my recorded courses. */
public class MyCoursesJobsTest extends AppTestSupport {
    // 1. My tab → my courses → live tab → the course → filter "未结束" → the session on now opens its room.
    @Test
    public void myLiveCourseFiltersItsSessionsAndEntersTheOneOnNow() throws Exception {
        // Course 2 is the live course; ownerOf places a paid order for it.
        MyCourseActivity courses = openMyCourses(login(ownerOf(2), "123456"));
        SlidingTabLayout tabs = courses.findViewById(R.id.sliding_tab);
        // Tab 1 is the live tab, and the click goes to the title's parent, which is the tab view
        // itself.
        click((View) tabs.getTitleView(1).getParent());
        RecyclerView list = fragment(courses, MyLiveCourseFragment.class).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> mine = (BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> mine.getData().size() == 1);
        List<String> row = texts(row(list, 0));
        // The single row must carry the course name, its state, both tags and two teacher names.
        assertTrue(row.toString(), row.containsAll(List.of("一建法规直播班", "正在直播", "直播", "答疑", "刘芳", "陈明")));

        mine.getOnItemClickListener().onItemClick(mine, row(list, 0), 0);
        MyLiveCourseDetailActivity detail = follow(courses, MyLiveCourseDetailActivity.class);
        BaseQuickAdapter<MyLiveCourseDetailBean.SelectBean.DataBean, ?> sessions = adapter(detail.findViewById(R.id.rv_list));
        // The tag list and the filter label are looked up inside the rv_list view's subtree, not
        // from the activity root.
        RecyclerView tags = ((View) detail.findViewById(R.id.rv_list)).findViewById(R.id.rv_tag_list);
        // Three sessions, two tags and a total of "3" in tv_zts must all be present before the
        // filter is used.
        await(() -> sessions.getData().size() == 3 && adapter(tags).getData().size() == 2
                && "3".equals(text(detail, R.id.tv_zts)));
        assertEquals("直播", adapter(tags).getData().get(0));
        // Nothing has been watched yet, so learning progress starts at 0%.
        assertEquals("0%", text(detail, R.id.tv_xxjd));

        TextView select = ((View) detail.findViewById(R.id.rv_list)).findViewById(R.id.tv_ignore_1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the refresh settles
        click(select);
        // The filter opens a dialog holding a NumberPicker; value 1 selects 未结束, and 确定 applies
        // it.
        Dialog picker = ShadowDialog.getLatestDialog();
        first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        click(withText(picker.getWindow().getDecorView(), "确定"));
        // Filtering leaves two sessions, and the first is the one on now.
        await(() -> sessions.getData().size() == 2 && "未结束".contentEquals(select.getText()));
        assertEquals("法规第二讲：施工许可", sessions.getData().get(0).getTitle());

        // The click passes a null view with position 0, the session on now.
        sessions.getOnItemClickListener().onItemClick(sessions, null, 0);
        BjLiveActivity room = follow(detail, BjLiveActivity.class);
        assertTrue(texts(room.getWindow().getDecorView()).contains("房间号：215020086"));
    }

    // 1. Sessions open by their state: an ended one its replay, one not begun only a notice.
    @Test
    public void anEndedSessionOpensItsReplayAndOneNotBegunDoesNotOpen() throws Exception {
        login(ownerOf(2), "123456");
        // Launched directly with course id "2" instead of walking from the My tab.
        MyLiveCourseDetailActivity detail = launch(MyLiveCourseDetailActivity.class, new Intent().putExtra("id", "2"));
        BaseQuickAdapter<MyLiveCourseDetailBean.SelectBean.DataBean, ?> mine = adapter(detail.findViewById(R.id.rv_list));
        await(() -> mine.getData().size() == 3);

        // Position 2 has not begun, so only a toast appears; position 0 has ended and opens its
        // replay.
        mine.getOnItemClickListener().onItemClick(mine, null, 2);
        assertEquals("直播尚未开始", ShadowToast.getTextOfLatestToast());
        mine.getOnItemClickListener().onItemClick(mine, null, 0);
        BjPlaybackActivity replay = follow(detail, BjPlaybackActivity.class);
        TextView title = replay.findViewById(R.id.tv_playback_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("法规第一讲：法律体系", title.getText().toString());
    }

    // 2. My tab → my courses → recorded course → a chapter's video plays; watching it moves the progress and "continue".
    @Test
    public void myRecordedCoursePlaysAVideoAndShowsWhatWasWatched() throws Exception {
        // ShadowMediaPlayer plays only data sources it has media info for. This one lasts 600 000
        // ms (ten minutes) with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server().port() + "/files/video111.mp4"),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MyCourseActivity courses = openMyCourses(login(ownerOf(1), "123456"));
        RecyclerView list = fragment(courses, MyVideoCourseFragment.class).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> mine = (BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> mine.getData().size() == 1);
        // The recorded course row starts at 0% progress.
        assertTrue(texts(row(list, 0)).containsAll(List.of("一建工程经济精讲班", "学习进度0%")));

        mine.getOnItemChildClickListener().onItemChildClick(mine, row(list, 0).findViewById(R.id.tv_button), 0);
        ActivityController<MyVideoCourseDetailActivity> detail = open(courses, MyVideoCourseDetailActivity.class);
        RecyclerView chapters = detail.get().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> tree = adapter(chapters);
        await(() -> tree.getData().size() == 2 && "0%".equals(text(detail.get(), R.id.tv_xxjd)));
        // tv_history, the continue entry, stays hidden until something has been watched.
        assertEquals(View.GONE, detail.get().findViewById(R.id.tv_history).getVisibility());
        // Row 1 is a chapter: clicking it grows the list from two entries to four, and row 2
        // becomes its first video.
        click(row(chapters, 1));
        assertEquals(4, tree.getData().size());
        click(row(chapters, 2));

        ActivityController<CourseVideoPlayActivity> play = open(detail.get(), CourseVideoPlayActivity.class);
        JzvdStd player = play.get().findViewById(R.id.video_view);
        BaseQuickAdapter<?, ?> playList = adapter(play.get().findViewById(R.id.rv_list));
        // Playback must have started and the player's own chapter list must have loaded before
        // time is advanced.
        await(() -> player.state == Jzvd.STATE_PLAYING && playList.getData().size() == 2);
        assertTrue(player.jzDataSource.getCurrentUrl().endsWith("/files/video111.mp4"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));   // half of the 10-minute video
        // The player is torn down fully before the detail screen is checked.
        play.pause().stop().destroy();

        // The detail screen is paused and resumed; afterwards its progress text and the continue
        // entry are expected to update.
        detail.pause().resume();
        await(() -> "16%".equals(text(detail.get(), R.id.tv_xxjd))
                && detail.get().findViewById(R.id.tv_history).getVisibility() == View.VISIBLE);
        click(detail.get().findViewById(R.id.view_ignore6));
        // The continue entry reopens the player on video 111, the one just watched.
        assertEquals(111, open(detail.get(), CourseVideoPlayActivity.class).get().getIntent().getIntExtra("id", 0));
    }

    // 2. Picking another video in the player's chapter list reports the time watched to the video left.
    @Test
    public void switchingVideosCountsTheTimeToTheVideoLeft() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server().port() + "/files/video111.mp4"),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
        String phone = ownerOf(1);
        login(phone, "123456");
        // Opens the player on video 111 of course 1 without passing through the course screens.
        CourseVideoPlayActivity play = launch(CourseVideoPlayActivity.class, new Intent()
                .putExtra("id", 111).putExtra("parentId", 1).putExtra("title", "1.1 利息的计算"));
        RecyclerView chapters = play.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> tree = adapter(chapters);
        JzvdStd player = play.findViewById(R.id.video_view);
        await(() -> player.state == Jzvd.STATE_PLAYING && tree.getData().size() == 2);
        // Worked number: two minutes of the ten-minute video is 20%, the value expected below for
        // video 111.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // Row 0 expands the chapter, which puts its second video at row 2.
        click(row(chapters, 0));
        click(row(chapters, 2));   // 1.2 资金等值计算

        waitFor(() -> percentOf(phone, 111) == 20);
        // The video switched to has no time counted yet.
        assertEquals(0, percentOf(phone, 112));
    }

    // ---- helpers ----

    /** The percent of a video of course 1 that the server counts as watched by the user. */
    private static int percentOf(String phone, int video) {
        // Takes the first chapter of course 1's chapter data for this user and scans its children
        // for the video id, returning its percentage. An absent video fails with AssertionError.
        JsonObject chapter = post("Index/AppCourseDetails/getChapter.html", "uid=" + uid(phone) + "&id=1")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        for (JsonElement child : chapter.getAsJsonArray("children")) {
            if (child.getAsJsonObject().get("id").getAsInt() == video) {
                return child.getAsJsonObject().get("percentage").getAsInt();
            }
        }
        throw new AssertionError("no video " + video);
    }

    private static MyCourseActivity openMyCourses(MainActivity main) {
        return openMy(main, R.id.tv_wdkc, MyCourseActivity.class);
    }

    /**
     * Searches depth first: returns the view itself when it matches, otherwise the first match
     * among its children in order. With no match anywhere, it throws AssertionError.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Each child is searched through firstOrNull, so one subtree without a match does not
            // end the search.
            T found = firstOrNull(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends View> T firstOrNull(View view, Class<T> type) {
        try {
            return first(view, type);
        } catch (AssertionError e) {
            // Turns first's failure into null for the loop in first.
            return null;
        }
    }

    /** A new user of project 1 (password 123456) whose order for the course is paid: its phone. */
    private static String ownerOf(int course) {
        String phone = newUser();
        paidOrder(phone, course);
        return phone;
    }
}
