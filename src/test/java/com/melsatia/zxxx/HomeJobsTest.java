/*
 * Robolectric tests that log in through the shared support class and drive the home feed, the hot
 * news list, the notice inbox, the home ad and the signing prompt for a bought course. They act by
 * clicking views or by calling the adapters' listeners directly, then check which activity was
 * started and with which intent extras. Feed rows are found with indexOf, by bean class and an
 * optional section title, and then located in the RecyclerView with row. Some tests first change
 * server state with post or TestServer, so those calls must run before the clicks they affect. The
 * private refreshed and settle helpers build their waits on await and waitFor.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.CourseBuyListActivity;
import com.melsatia.zxxx.activity.home.CourseBuyListDetailActivity;
import com.melsatia.zxxx.activity.home.HomeAdDetailsActivity;
import com.melsatia.zxxx.activity.home.HotNewsActivity;
import com.melsatia.zxxx.activity.home.HotNewsDetailsActivity;
import com.melsatia.zxxx.activity.home.MessageActivity;
import com.melsatia.zxxx.activity.home.MessageDetailsActivity;
import com.melsatia.zxxx.activity.live.BjLiveActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.my.MyOrderActivity;
import com.melsatia.zxxx.activity.my.VideoActivity;
import com.melsatia.zxxx.activity.order.OneRmbCoursePayActivity;
import com.melsatia.zxxx.adapter.HomeAdapter;
import com.melsatia.zxxx.bean.HomeListBottom;
import com.melsatia.zxxx.bean.HomeListFreeVideo;
import com.melsatia.zxxx.bean.HomeListLiveCourse;
import com.melsatia.zxxx.bean.HomeListMyCourse;
import com.melsatia.zxxx.bean.HomeListOneRmb;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.bean.MessageBean;
import com.melsatia.zxxx.fragment.AllOrderFragment;
import com.melsatia.zxxx.fragment.HomeFragment2;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.TestServer;

/** The Home tab, hot news, notifications, the home ad. */
public class HomeJobsTest extends AppTestSupport {

    @Test
    public void homeFeedOpensACourseAndASectionsMore() {
        MainActivity main = login("13800000001", "123456");
        RecyclerView rv = home(main).getView().findViewById(R.id.rv_list);
        HomeAdapter feed = (HomeAdapter) rv.getAdapter();
        waitFor(() -> !feed.getData().isEmpty());
        // The strip is looked up by bean class alone, with null instead of a title. The strip's
        // row holds its own RecyclerView, and the test works on the first course in that nested
        // list.
        int strip = indexOf(feed, HomeListLiveCourse.class, null);
        RecyclerView courses = row(rv, strip).findViewById(R.id.rl_list);
        BaseQuickAdapter<?, ?> nested = (BaseQuickAdapter<?, ?>) courses.getAdapter();
        View course = row(courses, 0).findViewById(R.id.cl_item_root);
        // The child-click listener is called directly with position 0 and the item's cl_item_root
        // view, so the listener gets the same view id that a real tap on the card would give.
        nested.getOnItemChildClickListener().onItemChildClick(nested, course, 0);
        assertEquals("1", follow(main, CourseBuyListDetailActivity.class).getIntent().getStringExtra("id"));

        // The section title decides the starting page. The more link under 免费视频 must open the
        // course list on ViewPager page 2, and the one under 精品课程 on page 0.
        click(row(rv, indexOf(feed, HomeListTitle.class, "免费视频")).findViewById(R.id.tv_more));
        CourseBuyListActivity list = follow(main, CourseBuyListActivity.class);
        assertEquals(2, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        click(row(rv, indexOf(feed, HomeListTitle.class, "精品课程")).findViewById(R.id.tv_more));
        assertEquals(0, ((ViewPager) follow(main, CourseBuyListActivity.class).findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void homeFeedRowsOpenTheCourseTheVideoAndTheLiveTapped() {
        // user[0] is the phone used to log in, and user[1] is the uid sent in the post calls
        // below.
        String[] user = newUserWithUid();
        MainActivity main = login(user[0], "123456");
        RecyclerView rv = home(main).getView().findViewById(R.id.rv_list);
        HomeAdapter feed = (HomeAdapter) rv.getAdapter();
        waitFor(() -> !feed.getData().isEmpty());
        click(row(rv, indexOf(feed, HomeListOneRmb.class, null)));
        assertEquals("3", follow(main, OneRmbCoursePayActivity.class).getIntent().getStringExtra("id"));

        // The test expects the freetimes post for this uid and project 1 to leave the free video
        // with no views. The next tap then only shows the toast. The increaseshare post after it
        // lets the same row open VideoActivity.
        post("Index/AppCourse/freetimes.html", "user_id", user[1], "project_id", "1", "one_id", "");
        click(row(rv, indexOf(feed, HomeListFreeVideo.class, null)));
        waitFor(() -> "无观看次数，请分享增加观看次数".equals(ShadowToast.getTextOfLatestToast()));
        // A null next started activity proves that the refused tap opened nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        post("Index/AppCourse/increaseshare.html", "user_id", user[1], "project_id", "1", "one_id", "");
        click(row(rv, indexOf(feed, HomeListFreeVideo.class, null)));
        assertTrue(follow(main, VideoActivity.class).getIntent().getStringExtra("url").endsWith("/files/video511.mp4"));

        // The walk starts at the first HomeListBottom row and moves forward until the title
        // matches. The loop has no bound, so the wanted row must exist at or after that index.
        int live = indexOf(feed, HomeListBottom.class, null);
        while (!"今日备考直播答疑".equals(((HomeListBottom) feed.getItem(live)).getTitle())) {
            live++;
        }
        click(row(rv, live));
        // texts gathers the text shown in the live screen's window, which must include the room
        // number line.
        assertTrue(texts(follow(main, BjLiveActivity.class).getWindow().getDecorView()).contains("房间号：215080086"));
    }

    @Test
    public void hotNewsListOpensAnArticle() {
        MainActivity main = login("13800000001", "123456");
        click(home(main).getView().findViewById(R.id.tv_hot_news));
        HotNewsActivity news = follow(main, HotNewsActivity.class);
        RecyclerView rv = news.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        later();
        waitFor(() -> adapter.getData().size() > 0);
        assertTrue(texts(row(rv, 0)).contains("2024年一级建造师考试报名时间公布"));
        // The item click is called directly on row 0. The detail page is followed from the news
        // activity, since that activity starts it.
        adapter.getOnItemClickListener().onItemClick(adapter, row(rv, 0), 0);
        HotNewsDetailsActivity page = follow(news, HotNewsDetailsActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("news701.html"));
    }

    @Test
    public void noticesOpenAPageALiveRoomAndDelete() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(home(main).getView().findViewById(R.id.iv_message));
        MessageActivity inbox = follow(main, MessageActivity.class);
        RecyclerView rv = inbox.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        later();
        // The fresh user's inbox must reach exactly two notices before any row is tapped, because
        // the rows are used by position.
        waitFor(() -> adapter.getData().size() == 2);

        // Row 0's content opens a notice page, and row 1's opens live room 506. Tapping row 1's
        // right view deletes that notice, so the list must shrink to one.
        click(row(rv, 0).findViewById(R.id.content));
        follow(inbox, MessageDetailsActivity.class);
        click(row(rv, 1).findViewById(R.id.content));
        assertEquals("506", follow(inbox, BjLiveActivity.class).getIntent().getStringExtra("id"));
        click(row(rv, 1).findViewById(R.id.right));
        waitFor(() -> adapter.getData().size() == 1);

        // Relaunching with the same intent reloads the inbox. The one notice left is the one
        // opened from row 0, and it must now come back with is_watch equal to 1.
        MessageActivity again = launch(MessageActivity.class, inbox.getIntent());
        BaseQuickAdapter<?, ?> reloaded = (BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.rv_list)).getAdapter();
        later();
        waitFor(() -> reloaded.getData().size() == 1);
        assertEquals(1, ((MessageBean) reloaded.getData().get(0)).getIs_watch());
    }

    @Test
    public void homeAdShowsOnceAndOpensItsPage() throws Exception {
        String phone = newUser();
        MainActivity main = login(phone, "123456");
        HomeFragment2 home = home(main);
        // A one-element array lets the lambda store the fragment it finds, because locals captured
        // by a lambda must be effectively final.
        Fragment[] ad = new Fragment[1];
        waitFor(() -> (ad[0] = home.getChildFragmentManager().findFragmentByTag("home_ad")) != null);
        click(ad[0].getView().findViewById(R.id.iv_img));
        assertTrue(follow(main, HomeAdDetailsActivity.class).getIntent().getStringExtra("url").endsWith("ad.html"));

        // A second MainActivity for the same user must not show the ad. settle first gives it 1.5
        // seconds to appear, so the null check is not made too early.
        HomeFragment2 next = home(launch(MainActivity.class, new Intent(main, MainActivity.class)));
        settle();
        assertNull(next.getChildFragmentManager().findFragmentByTag("home_ad"));
    }

    @Test
    public void hotNewsPastTheLastPageKeepsTheList() {
        MainActivity main = login("13800000001", "123456");
        click(home(main).getView().findViewById(R.id.tv_hot_news));
        HotNewsActivity news = follow(main, HotNewsActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) news.findViewById(R.id.rv_list)).getAdapter();
        later();
        // The first page must hold three items. autoLoadMore then asks for the next page, the
        // reply brings the 暂无数据 toast, and the list must still hold the same three items.
        waitFor(() -> adapter.getData().size() == 3);
        later();
        ((SmartRefreshLayout) news.findViewById(R.id.refreshLayout)).autoLoadMore();
        later();
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, adapter.getData().size());
    }

    @Test
    public void aBoughtUnsignedCourseShowsInMyCoursesAndAsksToSign() throws Exception {
        String phone = newUser();
        String uid = uid(phone);
        // An order for course 1 is created for this uid and marked paid on the test server before
        // login. The home feed then loads with the course already bought. markPaid must return
        // true, or the test stops at this point.
        String order = post("Index/AppMyorder/setGenerateOrder.html", "uid=" + uid + "&id=1")
                .getAsJsonObject("list").get("id").getAsString();
        assertTrue(TestServer.markPaid(server(), order));

        MainActivity main = login(phone, "123456");
        HomeFragment2 home = home(main);
        HomeAdapter feed = (HomeAdapter) ((RecyclerView) home.getView().findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> !feed.getData().isEmpty());
        HomeListMyCourse mine = (HomeListMyCourse) feed.getData().get(indexOf(feed, HomeListMyCourse.class, null));
        assertEquals("一建工程经济精讲班", mine.getData().get(0).getTitle());
        DialogFragment[] prompt = new DialogFragment[1];
        // The same array trick captures the contract dialog once it is attached. Its button must
        // lead to MyOrderActivity.
        waitFor(() -> (prompt[0] = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("contract")) != null);
        click(prompt[0].getView().findViewById(R.id.tv_button));
        follow(main, MyOrderActivity.class);
    }

    /** Lets replies to requests already sent land. */
    // Notices and orders that the server refuses (nobody is signed in) still end the pull-to-refresh.
    @Test
    public void refusedNoticesAndOrdersStopRefreshing() {
        // This runs with no login and an empty intent. refreshed only returns once the layout has
        // left RefreshState.None and come back to it.
        refreshed(launch(MessageActivity.class, new Intent()).findViewById(R.id.refreshLayout));
        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent());
        // The order fragment is attached after launch, so fragmentOrNull is polled until it stops
        // returning null and only then is fragment called.
        waitFor(() -> fragmentOrNull(orders, AllOrderFragment.class) != null);
        refreshed(fragment(orders, AllOrderFragment.class).getView().findViewById(R.id.refreshLayout));
    }

    /** Waits for the list to start refreshing and to finish. */
    private static void refreshed(SmartRefreshLayout layout) {
        // started latches in the one-element array. Take the states None, Refreshing, None. The
        // first check gives false and false, which is false. Refreshing sets started to true, but
        // the second test fails. The final None gives true and true, which ends the wait. A layout
        // that never leaves None keeps the result false.
        boolean[] started = {false};
        await(() -> (started[0] |= layout.getState() != RefreshState.None) && layout.getState() == RefreshState.None);
    }

    private static void settle() {
        // The deadline is fixed once, so waitFor keeps polling until at least 1500 ms of
        // wall-clock time have passed.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
