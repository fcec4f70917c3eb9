/*
 * Drives the app's live-course screens under Robolectric, with one new user per test from newUser.
 * Most tests log in, click through to a list, and wait for its BRVAH adapter to fill. They then
 * fire the adapter's click listeners directly and check the texts of the live room or replay
 * screen that opens. Some tests seed server state with post before logging in. Two read it back
 * afterwards through the history and nickname helpers. Link tests start JumpActivity with the
 * extras built by link, then check what it starts and whether it finishes.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumSearchActivity;
import com.melsatia.zxxx.activity.home.RePlayLiveActivity;
import com.melsatia.zxxx.activity.home.TodayLiveActivity;
import com.melsatia.zxxx.activity.live.BjLiveActivity;
import com.melsatia.zxxx.activity.live.BjPlaybackActivity;
import com.melsatia.zxxx.activity.main.JumpActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.fragment.LiveNoticeFragment;
import com.melsatia.zxxx.fragment.StudyFragment;
import com.melsatia.zxxx.fragment.StudyLiveFragment;
import com.melsatia.zxxx.fragment.StudyLiveHistoryFragment;
import com.melsatia.zxxx.fragment.TeacherInfoFragment;
import com.melsatia.zxxx.fragment.TodayLiveFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import androidx.test.core.app.ApplicationProvider;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Live schedule and join, replays, live search, study history, open from a link. */
public class LiveJobsTest extends AppTestSupport {
    // 1. Study tab → live notice (a session the user asked to be reminded of) → room; leaving reports the stay.
    @Test
    public void noticeJoinsALiveRoomAndLeavingRecordsTheStay() throws Exception {
        String phone = newUser();
        String uid = uid(phone);
        // Registers a reminder for session 506 before login, so the notice list loaded after login
        // already holds it as row 0.
        post("Index/AppReceive/setRemind.html", "uid=" + uid + "&lives_id=506&l_type=1&start_times=0");
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.rb_study));
        LiveNoticeFragment notice = child(fragment(main, StudyFragment.class), LiveNoticeFragment.class);
        RecyclerView rv = notice.getView().findViewById(R.id.rv_live_history);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        later();
        // The adapter fills after an asynchronous load, so the test polls its data instead of
        // reading it at once.
        waitFor(() -> !adapter.getData().isEmpty());
        assertTrue(texts(row(rv, 0)).contains("考前冲刺直播答疑"));

        // Fires the adapter's child-click listener with the row's tv_button, as if that button had
        // been tapped.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row(rv, 0).findViewById(R.id.tv_button), 0);
        // open returns a controller, unlike follow, so the test can later pause, stop and destroy
        // the room itself.
        ActivityController<BjLiveActivity> room = open(main, BjLiveActivity.class);
        List<String> shown = texts(room.get().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("房间号：215060086"));
        // The user line must show the nickname issued for this uid and session, which the nickname
        // helper fetches from the server.
        assertTrue(shown.toString(), shown.contains("用户：" + nickname(uid)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));   // six minutes of the 60 in the room
        room.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));   // six more in the background do not count
        room.destroy();
        // Worked number: six minutes in a 60-minute session is 10%. Had the six background minutes
        // counted too, the twelve minutes would give 20%.
        waitFor(() -> "10%".equals(history(uid, "506")));
    }

    // 1. Home → today's lives → the session on now.
    @Test
    public void todayLiveJoinsTheSessionOnNow() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(home(main).getView().findViewById(R.id.tv_today_live));
        TodayLiveActivity today = follow(main, TodayLiveActivity.class);
        TodayLiveFragment list = fragment(today, TodayLiveFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_live_history);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        later();
        waitFor(() -> !adapter.getData().isEmpty());
        // Looked up by title, so the test does not depend on the order of the day's sessions.
        int at = position(rv, "今日备考直播答疑");

        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row(rv, at).findViewById(R.id.tv_button), at);
        BjLiveActivity room = follow(today, BjLiveActivity.class);
        assertTrue(texts(room.getWindow().getDecorView()).contains("房间号：215080086"));
    }

    // 2. Home → replays → pick another project in the drop-down → a replay with its teacher.
    @Test
    public void replayListPicksAProjectAndOpensAReplay() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(home(main).getView().findViewById(R.id.tv_replay));
        RePlayLiveActivity replays = follow(main, RePlayLiveActivity.class);
        StudyLiveFragment list = fragment(replays, StudyLiveFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_live_history);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        TextView project = list.getView().findViewById(R.id.project_name);
        // Waits for the default project's three replays; the project label is checked only after
        // they arrive.
        waitFor(() -> adapter.getData().size() == 3);
        assertEquals("一建法规直播班", project.getText().toString());

        click(list.getView().findViewById(R.id.project_rl));
        // The drop-down is a PopupWindow, found as the latest one Robolectric recorded for the
        // application.
        PopupWindow drop = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        ListView projects = (ListView) drop.getContentView();
        // Renders entry 1 of the drop-down's adapter to read its label before choosing it.
        assertEquals("工程经济1元体验课", texts(projects.getAdapter().getView(1, null, projects)).get(0));
        // performItemClick with position 1 and id 1 picks the second project; no view is passed.
        projects.performItemClick(null, 1, 1);
        // Switching project reloads the list, which drops from three replays to one.
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("工程经济1元体验课", project.getText().toString());
        assertTrue(texts(row(rv, 0)).contains("1元课：资金时间价值速通"));

        // Rows here open on an item click, while the notice and today lists open through the row's
        // button child-click.
        adapter.getOnItemClickListener().onItemClick(adapter, row(rv, 0), 0);
        BjPlaybackActivity playback = follow(main, BjPlaybackActivity.class);
        TextView title = playback.findViewById(R.id.tv_playback_title);
        // The title is filled only after the replay details load, so the test waits for non-empty
        // text.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("1元课：资金时间价值速通", title.getText().toString());
        assertTrue(((TextView) playback.findViewById(R.id.tv_room_info)).getText().toString().startsWith("回放房间号：215040086"));
        // The teacher tab is a fragment of the playback screen, and its tv_name holds the replay's
        // teacher.
        TeacherInfoFragment teacher = fragment(playback, TeacherInfoFragment.class);
        assertEquals("王建国", ((TextView) teacher.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    // 3. Home → search → live courses by a word → a live room.
    @Test
    public void searchFindsLivesAndOpensOne() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(home(main).getView().findViewById(R.id.tv_search));
        ForumSearchActivity search = follow(main, ForumSearchActivity.class);
        // Results show in the rl_hot_search list, whose adapter is taken before the query runs.
        RecyclerView rv = search.findViewById(R.id.rl_hot_search);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        ((EditText) search.findViewById(R.id.et_search)).setText("直播答疑");
        click(search.findViewById(R.id.tv_search));
        // The query matches two live sessions; the wanted one is then found by title.
        waitFor(() -> adapter.getData().size() == 2);
        int at = position(rv, "考前冲刺直播答疑");

        adapter.getOnItemClickListener().onItemClick(adapter, row(rv, at), at);
        BjLiveActivity room = follow(search, BjLiveActivity.class);
        assertTrue(texts(room.getWindow().getDecorView()).contains("房间号：215060086"));
    }

    // 3. A blank query turns the button into 取消, which closes the page without searching.
    @Test
    public void searchWithABlankQueryClosesThePage() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(home(main).getView().findViewById(R.id.tv_search));
        ForumSearchActivity search = follow(main, ForumSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        TextView button = search.findViewById(R.id.tv_search);
        // A whitespace-only query changes the button label before any click.
        assertEquals("取消", button.getText().toString());
        click(button);
        // Finishing the activity is the only effect checked; no search result or room is opened.
        assertTrue(search.isFinishing());
    }

    // 4. Study tab → study history → a watched replay opens again, and stays open in the background.
    @Test
    public void historyReopensAWatchedReplay() throws Exception {
        String phone = newUser();
        String uid = uid(phone);
        // Records a view of replay 504 (duration 720, course 3) before login, which gives the
        // study history exactly one entry.
        post("Index/AppLives/view_record.html", "uid=" + uid + "&projectid=1&id=504&duration=720&type=1&courseid=3");
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.rb_study));
        StudyLiveHistoryFragment history = child(fragment(main, StudyFragment.class), StudyLiveHistoryFragment.class);
        RecyclerView rv = history.getView().findViewById(R.id.rv_live_history);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        later();
        waitFor(() -> adapter.getData().size() == 1);
        assertTrue(texts(row(rv, 0)).contains("1元课：资金时间价值速通"));

        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row(rv, 0).findViewById(R.id.tv_button), 0);
        ActivityController<BjPlaybackActivity> playback = open(main, BjPlaybackActivity.class);
        assertTrue(((TextView) playback.get().findViewById(R.id.tv_room_info)).getText().toString().startsWith("回放房间号：215040086"));
        playback.pause().stop();   // home pressed: the replay stays open
        assertFalse(playback.get().isFinishing());
    }

    // 5. A link opens the live room or the replay, and the in-between screen closes.
    @Test
    public void linkOpensALiveRoomOrAReplayAndCloses() throws Exception {
        login(newUser(), "123456");
        // link("506", 1) asks for the live room of session 506.
        JumpActivity live = launch(JumpActivity.class, link("506", 1));
        assertTrue(texts(follow(live, BjLiveActivity.class).getWindow().getDecorView()).contains("房间号：215060086"));
        // The jump screen has finished once it has started its target.
        assertTrue(live.isFinishing());

        // isLive 0 asks for the replay of session 501 instead.
        JumpActivity replay = launch(JumpActivity.class, link("501", 0));
        BjPlaybackActivity playback = follow(replay, BjPlaybackActivity.class);
        assertTrue(((TextView) playback.findViewById(R.id.tv_room_info)).getText().toString().startsWith("回放房间号：215010086"));
        assertTrue(replay.isFinishing());
    }

    // 2/5. A replay not generated yet (the session has not ended) opens nothing.
    @Test
    public void replayNotReadySaysSoAndOpensNothing() throws Exception {
        login(newUser(), "123456");
        JumpActivity jump = launch(JumpActivity.class, link("505", 0));
        waitFor(jump::isFinishing);
        assertEquals("回放生成中！", ShadowToast.getTextOfLatestToast());
        // The jump screen started no activity.
        assertEquals(null, shadowOf(jump).getNextStartedActivity());
    }

    // 1. A paid course's session is refused (HTTP 403) to a user who has not bought it: no room opens.
    @Test
    public void liveOfAnUnboughtCourseIsRefused() throws Exception {
        login(newUser(), "123456");
        JumpActivity jump = launch(JumpActivity.class, link("502", 1));
        // The refused request surfaces only as the generic error toast, so the test waits for that
        // text.
        waitFor(() -> "网络请求错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(jump).getNextStartedActivity());
    }

    // ---- helpers ----

    private static Intent link(String liveId, int isLive) {
        // Builds the extras JumpActivity reads: liveId picks the session, and isLive is 1 for the
        // live room and 0 for the replay, as the tests use it.
        return new Intent().putExtra("courseid", "").putExtra("liveId", liveId).putExtra("isLive", isLive);
    }

    /**
     * Returns the first adapter position whose row shows the title, scanning every item. A missing
     * title fails the test with an AssertionError instead of returning -1.
     */
    private static int position(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).contains(title)) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The percent watched that the user's study history gives for a session, or null. */
    private static String history(String uid, String liveId) {
        // Asks for the user's project 1 logs, where percent comes back as a string such as "10%".
        JsonArray list = post("Index/AppLives/get_lives_logs", "uid=" + uid + "&projectid=1").getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            if (liveId.equals(item.get("id").getAsString())) {
                return item.get("percent").getAsString();
            }
        }
        // Returns null when the session has no log yet, which lets waitFor keep polling.
        return null;
    }

    /**
     * Reads model.user_name from the live sign-in data for session 506, the same session the
     * notice test joins.
     */
    private static String nickname(String uid) {
        return post("Index/AppLives/bkyGetLiveSignByUid", "uid=" + uid + "&id=506").getAsJsonObject("model").get("user_name").getAsString();
    }
}
