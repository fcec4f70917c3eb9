/*
 * Robolectric tests that claim free courses and free files, play free videos, and download and
 * preview study files and signed contracts, each starting from a freshly made user logged in
 * through the main screen. Claim and view limits are read from the tv_number counter views and
 * checked before and after each tap. Downloads run in services the app starts; Robolectric only
 * records those starts, so waitRunningServices builds and runs each recorded service and advances
 * the main looper clock until the screen shows the result. The contract test sets up a paid order
 * on the test server and signs it before login, so the contract list has one entry on first load.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.CourseBuyListActivity;
import com.melsatia.zxxx.activity.home.CoursePlayerActivity;
import com.melsatia.zxxx.activity.home.FreeActivity;
import com.melsatia.zxxx.activity.home.FreeDataPreviewActivity;
import com.melsatia.zxxx.activity.home.RePlayLiveActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.my.ContractPreviewActivity;
import com.melsatia.zxxx.activity.my.MyContractActivity;
import com.melsatia.zxxx.activity.my.MyCourseActivity;
import com.melsatia.zxxx.activity.my.VideoActivity;
import com.melsatia.zxxx.activity.my.XueXiActivity;
import com.melsatia.zxxx.adapter.HomeAdapter;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.fragment.FreeCourseFragment;
import com.melsatia.zxxx.fragment.FreeDataFragment;
import com.melsatia.zxxx.fragment.FreeReceiveCourseFragment;
import com.melsatia.zxxx.fragment.KqzlFrag;
import com.melsatia.zxxx.fragment.MyVideoCourseFragment;
import com.melsatia.zxxx.fragment.StudyLiveFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.TestServer;

/** Free courses and materials, single course videos, study materials, contract files. */
public class FreeMaterialsJobsTest extends AppTestSupport {
    // 1. Claim a free course; it then shows in My courses.
    @Test
    public void aClaimedFreeCourseShowsInMyCourses() throws Exception {
        MainActivity main = login(newUser(), "123456");
        FreeActivity free = openFree(main);
        ((ViewPager) free.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Pager page 1 of the free screen holds the course claims; later() lets the page's
        // fragment load before it is looked up.
        later();
        RecyclerView rv = fragment(free, FreeReceiveCourseFragment.class).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> courses = adapter(rv);
        TextView left = courses.getHeaderLayout().findViewById(R.id.tv_number);
        waitFor(() -> courses.getData().size() == 2);
        // The header counter starts at 2 claims left.
        assertEquals("2", left.getText().toString());
        // Claiming course 1 is checked on view row 2, because the adapter's header takes row 0 and
        // shifts each data row down by one.
        courses.getOnItemChildClickListener().onItemChildClick(courses, rv, 1);
        waitFor(() -> texts(row(rv, 2)).contains("已经领取"));
        // After a claim the counter text is padded with spaces, so it is compared with them.
        assertEquals(" 1 ", left.getText().toString());

        MyCourseActivity mine = openMy(main, R.id.tv_wdkc, MyCourseActivity.class);
        later();
        RecyclerView videos = fragment(mine, MyVideoCourseFragment.class).getView().findViewById(R.id.rv_list);
        // The claimed course must be the only entry in My courses' video list.
        waitFor(() -> adapter(videos).getData().size() == 1);
        assertTrue(texts(row(videos, 0)).contains("建筑识图免费课"));
    }

    // 2. Claim a free file, then read it.
    @Test
    public void aClaimedFreeFileDownloadsAndShows() throws Exception {
        MainActivity main = login(newUser(), "123456");
        FreeActivity free = openFree(main);
        View tab = fragment(free, FreeDataFragment.class).getView();
        RecyclerView rv = tab.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> files = adapter(rv);
        TextView left = tab.findViewById(R.id.tv_number);
        // The free-file tab starts with 2 files and 1 claim left; the first child click claims
        // file 0 and drops the counter to 0.
        waitFor(() -> files.getData().size() == 2 && "1".equals(left.getText().toString()));
        files.getOnItemChildClickListener().onItemChildClick(files, rv, 0);
        waitFor(() -> "0".equals(left.getText().toString()));
        // A second click on the now-claimed file opens its preview instead of claiming again.
        files.getOnItemChildClickListener().onItemChildClick(files, rv, 0);

        FreeDataPreviewActivity preview = follow(free, FreeDataPreviewActivity.class);
        // The download runs in services, so they are run by hand until the progress view is gone.
        waitRunningServices(() -> preview.findViewById(R.id.progress).getVisibility() == View.GONE);
        List<String> shown = texts(preview.findViewById(R.id.fl_content));
        assertEquals("一建经济公式汇总.pdf", shown.get(0));
        // The preview shows the file name first, then the file's text, which must begin with the
        // PDF header.
        assertTrue(shown.get(1).startsWith("%PDF"));
    }

    // 3. A free video from the catalogue plays on its own; leaving it reports the time watched.
    @Test
    public void aFreeVideoPlaysAndReportsTheTimeWatched() throws Exception {
        MainActivity main = login(newUser(), "123456");
        CourseBuyListActivity catalogue = openFreeCourses(main);
        View tab = fragment(catalogue, FreeCourseFragment.class).getView();
        RecyclerView rv = tab.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> courses = adapter(rv);
        TextView views = tab.findViewById(R.id.tv_number);
        waitFor(() -> courses.getData().size() == 2);
        // One view is left before opening course 1, and opening it uses that view up, bringing the
        // counter to 0.
        assertEquals("1", views.getText().toString());
        courses.getOnItemClickListener().onItemClick(courses, rv, 1);

        Intent[] next = new Intent[1];
        // The started intent is caught inside the lambda through a one-slot array, since a lambda
        // can only write to a captured object, not a local.
        waitFor(() -> (next[0] = shadowOf(catalogue).getNextStartedActivity()) != null);
        assertEquals("0", views.getText().toString());
        assertTrue(next[0].getStringExtra("url").endsWith("/files/video511.mp4"));
        // The video screen is built from the captured intent and left playing for 30 seconds of
        // looper time; pausing, stopping and destroying it then has it report the time watched,
        // which shows up as the success text in the "TAG" log.
        ActivityController<VideoActivity> video = build(VideoActivity.class, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        video.pause().stop().destroy();
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> "记录成功".equals(l.msg)));
    }

    // 3. A free video picked in the replay list plays in the course player.
    @Test
    public void aFreeVideoOfTheReplayListPlays() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(home(main).getView().findViewById(R.id.tv_replay));
        RePlayLiveActivity replays = follow(main, RePlayLiveActivity.class);
        View list = fragment(replays, StudyLiveFragment.class).getView();
        RecyclerView rv = list.findViewById(R.id.rv_live_history);
        BaseQuickAdapter<?, ?> items = adapter(rv);
        // The replay list starts with 3 items; choosing project 3 from the popup filters it to 2.
        waitFor(() -> items.getData().size() == 3);
        click(list.findViewById(R.id.project_rl));
        // The project picker is a popup whose content is a ListView; row 3 is built from its
        // adapter to check its title before it is picked.
        ListView projects = (ListView) shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        assertEquals("建筑识图免费课", texts(projects.getAdapter().getView(3, null, projects)).get(0));
        projects.performItemClick(null, 3, 3);
        waitFor(() -> items.getData().size() == 2);
        items.getOnItemClickListener().onItemClick(items, rv, 0);
        CoursePlayerActivity player = follow(replays, CoursePlayerActivity.class);
        // The first filtered replay must open the course player with that free video's file as its
        // URL.
        assertTrue(player.getIntent().getStringExtra("video_url").endsWith("/files/video511.mp4"));
    }

    // 4. Download a study file with its notification, then preview it.
    @Test
    public void aStudyFileDownloadsAndPreviews() throws Exception {
        MainActivity main = login(newUser(), "123456");
        XueXiActivity study = openMy(main, R.id.tv_data, XueXiActivity.class);
        later();
        ((ViewPager) study.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView rv = fragment(study, KqzlFrag.class).getView().findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> files = adapter(rv);
        waitFor(() -> files.getData().size() == 1);
        assertEquals("下载", ((TextView) row(rv, 0).findViewById(R.id.tv_button)).getText().toString());
        files.getOnItemChildClickListener().onItemChildClick(files, rv, 0);
        // The row's button reads download before and view after the download services have run; a
        // second tap on it then opens the preview.
        waitRunningServices(() -> "查看".equals(((TextView) row(rv, 0).findViewById(R.id.tv_button)).getText().toString()));

        files.getOnItemChildClickListener().onItemChildClick(files, rv, 0);
        ContractPreviewActivity preview = follow(study, ContractPreviewActivity.class);
        assertTrue(texts(preview.findViewById(R.id.fl_content)).contains("考前集训资料.pdf"));
    }

    // 5. Download a signed contract, then preview it.
    @Test
    public void aSignedContractDownloadsAndPreviews() throws Exception {
        String phone = newUser();
        String uid = uid(phone);
        // An order for course 1 is made on the server and its id read from the reply's list
        // object; markPaid must succeed so the contract can be signed.
        String order = post("Index/AppMyorder/setGenerateOrder.html", "uid", uid, "id", "1").getAsJsonObject("list").get("id").getAsString();
        assertTrue(TestServer.markPaid(server(), order));
        post("Index/AppsignContract/SignContractstart", "uid", uid, "orderid", order, "truename", "张三",
                "idcardno", "110101199001011234", "mobile", phone);

        MainActivity main = login(phone, "123456");
        MyContractActivity contracts = openMy(main, R.id.tv_contract, MyContractActivity.class);
        later();
        RecyclerView rv = contracts.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> list = adapter(rv);
        waitFor(() -> list.getData().size() == 1);
        // The single contract goes from download to view in the same way as a study file, then
        // opens its preview by file name.
        assertEquals("下载", ((TextView) row(rv, 0).findViewById(R.id.tv_button)).getText().toString());
        list.getOnItemChildClickListener().onItemChildClick(list, rv, 0);
        waitRunningServices(() -> "查看".equals(((TextView) row(rv, 0).findViewById(R.id.tv_button)).getText().toString()));

        list.getOnItemChildClickListener().onItemChildClick(list, rv, 0);
        ContractPreviewActivity preview = follow(contracts, ContractPreviewActivity.class);
        assertTrue(texts(preview.findViewById(R.id.fl_content)).contains("课程服务协议-一建工程经济精讲班.pdf"));
    }

    // A class of free files allows one claim until shared; a second file is refused.
    @Test
    public void aSecondFreeFileWithoutAShareIsRefused() throws Exception {
        MainActivity main = login(newUser(), "123456");
        View tab = fragment(openFree(main), FreeDataFragment.class).getView();
        RecyclerView rv = tab.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> files = adapter(rv);
        TextView left = tab.findViewById(R.id.tv_number);
        waitFor(() -> files.getData().size() == 2 && "1".equals(left.getText().toString()));
        // Claiming file 0 uses the only claim; trying file 1 must bring the out-of-claims toast,
        // and its button must still offer the free claim.
        files.getOnItemChildClickListener().onItemChildClick(files, rv, 0);
        waitFor(() -> "0".equals(left.getText().toString()));
        files.getOnItemChildClickListener().onItemChildClick(files, rv, 1);
        waitFor(() -> "领取失败，次数不足，请分享增加次数！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("免费领取", ((TextView) row(rv, 1).findViewById(R.id.tv_button)).getText().toString());
    }

    // Free courses of the catalogue open once per view left; with none left the second is refused.
    @Test
    public void aFreeCourseWithoutViewsLeftIsRefused() throws Exception {
        MainActivity main = login(newUser(), "123456");
        CourseBuyListActivity catalogue = openFreeCourses(main);
        RecyclerView rv = fragment(catalogue, FreeCourseFragment.class).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> courses = adapter(rv);
        waitFor(() -> courses.getData().size() == 2);
        // Opening course 1 uses the only view; course 0 must then give the out-of-views toast and
        // start no screen.
        courses.getOnItemClickListener().onItemClick(courses, rv, 1);
        follow(catalogue, VideoActivity.class);
        courses.getOnItemClickListener().onItemClick(courses, rv, 0);
        waitFor(() -> "无观看次数，请分享增加观看次数".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(catalogue).getNextStartedActivity());
    }

    private static FreeActivity openFree(MainActivity main) {
        click(home(main).getView().findViewById(R.id.tv_free));
        FreeActivity free = follow(main, FreeActivity.class);
        // later() lets the free screen's fragments attach and start loading before a test looks
        // them up.
        later();
        return free;
    }

    /** The catalogue's free courses, through the Home feed's "免费视频" more. */
    private static CourseBuyListActivity openFreeCourses(MainActivity main) {
        RecyclerView feed = home(main).getView().findViewById(R.id.rv_list);
        HomeAdapter home = (HomeAdapter) feed.getAdapter();
        waitFor(() -> !home.getData().isEmpty());
        // indexOf finds the feed position of the title row for the free-video section; its "more"
        // link opens the catalogue's free courses.
        click(row(feed, indexOf(home, HomeListTitle.class, "免费视频")).findViewById(R.id.tv_more));
        CourseBuyListActivity catalogue = follow(main, CourseBuyListActivity.class);
        later();
        return catalogue;
    }

    /**
     * Waits, running the services the app starts (download notices, FileDownloader's own) as the system would,
     * and letting the screen's clock move on for FileDownloader's delayed callbacks.
     */
    private static void waitRunningServices(BooleanSupplier condition) {
        Application app = ApplicationProvider.getApplicationContext();
        waitFor(() -> {
            // Each service start the app has recorded since the last pass is taken in turn until
            // none remain, so a service that starts another is picked up on the same or next pass.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                try {
                    // The recorded intent names the service class; it is built by Robolectric and
                    // given create then startCommand with flags 0 and start id 1, as the system
                    // would, and a class that can't be loaded fails the test at once.
                    Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                    Robolectric.buildService(type, started).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            // Moving the main looper clock on by 50 ms on each pass lets delayed download
            // callbacks fire before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
