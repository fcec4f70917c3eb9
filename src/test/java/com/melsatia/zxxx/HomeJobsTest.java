package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.adapter.HomeAdapter;
import com.melsatia.zxxx.bean.HomeListLiveCourse;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.bean.MessageBean;
import com.melsatia.zxxx.fragment.HomeFragment2;
import com.melsatia.zxxx.live.BjLiveActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Issue #9: the Home tab, hot news, notifications, the home ad. */
public class HomeJobsTest extends AppTestSupport {

    @Test
    public void homeFeedOpensACourseAndASectionsMore() {
        MainActivity main = login("13800000001", "123456");
        RecyclerView rv = home(main).getView().findViewById(R.id.rv_list);
        HomeAdapter feed = (HomeAdapter) rv.getAdapter();
        waitFor(() -> !feed.getData().isEmpty());
        int strip = indexOf(feed, HomeListLiveCourse.class, null);
        RecyclerView courses = row(rv, strip).findViewById(R.id.rl_list);
        click(row(courses, 0).findViewById(R.id.cl_item_root));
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
        waitFor(() -> adapter.getData().size() > 0);
        assertTrue(texts(row(rv, 0)).contains("2024年一级建造师考试报名时间公布"));
        click(row(rv, 0));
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
        waitFor(() -> adapter.getData().size() == 2);

        click(row(rv, 0).findViewById(R.id.content));
        follow(inbox, MessageDetailsActivity.class);
        click(row(rv, 1).findViewById(R.id.content));
        assertEquals("506", follow(inbox, BjLiveActivity.class).getIntent().getStringExtra("id"));
        click(row(rv, 1).findViewById(R.id.right));
        waitFor(() -> adapter.getData().size() == 1);

        MessageActivity again = launch(MessageActivity.class, inbox.getIntent());
        BaseQuickAdapter<?, ?> reloaded = (BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.rv_list)).getAdapter();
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

        HomeFragment2 next = home(login(phone, "123456"));
        settle();
        assertNull(next.getChildFragmentManager().findFragmentByTag("home_ad"));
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

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
