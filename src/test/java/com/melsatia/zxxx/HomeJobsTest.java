package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import com.melsatia.zxxx.adapter.HomeAdapter;
import com.melsatia.zxxx.bean.HomeListLiveCourse;
import com.melsatia.zxxx.bean.HomeListMyCourse;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.bean.MessageBean;
import com.melsatia.zxxx.fragment.HomeFragment2;

import com.oblato.utillibrary.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import server.TestPayments;

/** Issue #9: the Home tab, hot news, notifications, the home ad. */
public class HomeJobsTest extends AppTestSupport {

    /** Screens of earlier tests stay in the app's stack, and login starts MainActivity only when none is there. */
    @Before
    public void closeEarlierScreens() {
        for (Activity a; (a = ActivityUtils.create().findActivity(MainActivity.class)) != null; ) {
            ActivityUtils.create().finishActivity(a);
        }
    }

    @Test
    public void homeFeedOpensACourseAndASectionsMore() {
        MainActivity main = login("13800000001", "123456");
        RecyclerView rv = home(main).getView().findViewById(R.id.rv_list);
        HomeAdapter feed = (HomeAdapter) rv.getAdapter();
        waitFor(() -> !feed.getData().isEmpty());
        int strip = indexOf(feed, HomeListLiveCourse.class, null);
        RecyclerView courses = row(rv, strip).findViewById(R.id.rl_list);
        BaseQuickAdapter<?, ?> nested = (BaseQuickAdapter<?, ?>) courses.getAdapter();
        View course = row(courses, 0).findViewById(R.id.cl_item_root);
        nested.getOnItemChildClickListener().onItemChildClick(nested, course, 0);
        assertEquals("1", follow(main, CourseBuyListDetailActivity.class).getIntent().getStringExtra("id"));

        click(row(rv, indexOf(feed, HomeListTitle.class, "免费视频")).findViewById(R.id.tv_more));
        CourseBuyListActivity list = follow(main, CourseBuyListActivity.class);
        assertEquals(2, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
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
        adapter.getOnItemClickListener().onItemClick(adapter, row(rv, 0), 0);
        HotNewsDetailsActivity page = follow(news, HotNewsDetailsActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("news701.html"));
    }

    @Test
    public void noticesOpenAPageALiveRoomAndDelete() throws Exception {
        MainActivity main = login(newUser("13900090003"), "123456");
        click(home(main).getView().findViewById(R.id.iv_message));
        MessageActivity inbox = follow(main, MessageActivity.class);
        RecyclerView rv = inbox.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        later();
        waitFor(() -> adapter.getData().size() == 2);

        click(row(rv, 0).findViewById(R.id.content));
        follow(inbox, MessageDetailsActivity.class);
        click(row(rv, 1).findViewById(R.id.content));
        assertEquals("506", follow(inbox, BjLiveActivity.class).getIntent().getStringExtra("id"));
        click(row(rv, 1).findViewById(R.id.right));
        waitFor(() -> adapter.getData().size() == 1);

        MessageActivity again = launch(MessageActivity.class, inbox.getIntent());
        BaseQuickAdapter<?, ?> reloaded = (BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.rv_list)).getAdapter();
        later();
        waitFor(() -> reloaded.getData().size() == 1);
        assertEquals(1, ((MessageBean) reloaded.getData().get(0)).getIs_watch());
    }

    @Test
    public void homeAdShowsOnceAndOpensItsPage() throws Exception {
        String phone = newUser("13900090004");
        MainActivity main = login(phone, "123456");
        HomeFragment2 home = home(main);
        Fragment[] ad = new Fragment[1];
        waitFor(() -> (ad[0] = home.getChildFragmentManager().findFragmentByTag("home_ad")) != null);
        click(ad[0].getView().findViewById(R.id.iv_img));
        assertTrue(follow(main, HomeAdDetailsActivity.class).getIntent().getStringExtra("url").endsWith("ad.html"));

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
        waitFor(() -> adapter.getData().size() == 3);
        later();
        ((SmartRefreshLayout) news.findViewById(R.id.refreshLayout)).autoLoadMore();
        later();
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, adapter.getData().size());
    }

    @Test
    public void aBoughtUnsignedCourseShowsInMyCoursesAndAsksToSign() throws Exception {
        String phone = newUser("13900090005");
        String uid = post("Index/ApplrAPI/checkuser.html", "username=" + phone + "&password=123456").get("uid").getAsString();
        String order = post("Index/AppMyorder/setGenerateOrder.html", "uid=" + uid + "&id=1")
                .getAsJsonObject("list").get("id").getAsString();
        assertTrue(TestPayments.markPaid(server(), order));

        MainActivity main = login(phone, "123456");
        HomeFragment2 home = home(main);
        HomeAdapter feed = (HomeAdapter) ((RecyclerView) home.getView().findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> !feed.getData().isEmpty());
        HomeListMyCourse mine = (HomeListMyCourse) feed.getData().get(indexOf(feed, HomeListMyCourse.class, null));
        assertEquals("一建工程经济精讲班", mine.getData().get(0).getTitle());
        DialogFragment[] prompt = new DialogFragment[1];
        waitFor(() -> (prompt[0] = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("contract")) != null);
        click(prompt[0].getView().findViewById(R.id.tv_button));
        follow(main, MyOrderActivity.class);
    }

    private static HomeFragment2 home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment2) {
                return (HomeFragment2) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static int indexOf(HomeAdapter feed, Class<?> type, String title) {
        for (int i = 0; i < feed.getData().size(); i++) {
            Object item = feed.getData().get(i);
            if (type.isInstance(item) && (title == null || title.equals(((HomeListTitle) item).getTitle()))) {
                return i;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + title);
    }

    /** The row at a position, laid out as on a phone screen. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets a second of the screen's own time pass (delayed starts such as autoRefresh, animations). */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets replies to requests already sent land. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Registers a new account on the server (SMS code read from the server's store). */
    @SuppressWarnings("unchecked")
    private static String newUser(String phone) throws Exception {
        post("Index/ApplrAPI/checkMobile.html", "phone=" + phone);
        Field codes = server.Store.class.getDeclaredField("smsCodes");
        codes.setAccessible(true);
        String code = ((Map<String, String>) codes.get(server().store())).get(phone);
        post("Index/ApplrAPI/reguserinfo", "username=" + phone + "&password=123456&projectid=1&code=" + code);
        return phone;
    }

    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
