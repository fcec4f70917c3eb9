/*
 * Robolectric tests for knowledge points. They cover opening a point, playing its video or audio
 * in a JzvdStd player, collecting it, searching for it through hot words and history, reaching a
 * term through the course list's tabs, and being sent to login when logged out. The @Before method
 * registers the served media URLs with ShadowMediaPlayer so the player can reach its playing
 * state. Most tests reach a point through openPoint. tap selects a row by title by calling the
 * adapter's item-click listener. titles turns an adapter's data into an ordered list of titles for
 * comparison.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.CourseBuyListActivity;
import com.melsatia.zxxx.activity.home.KnowledgeActivity;
import com.melsatia.zxxx.activity.home.KnowledgeDetailActivity;
import com.melsatia.zxxx.activity.home.KnowledgeSearchActivity;
import com.melsatia.zxxx.activity.home.KnowledgeSearchResultActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.my.MyCollectionActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.adapter.HomeAdapter;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.bean.KnowledgeBean;
import com.melsatia.zxxx.bean.KnowledgeSearchHotBean;
import com.melsatia.zxxx.fragment.MyKnowledgeCollectionFragment;
import com.melsatia.zxxx.fragment.NounFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class KnowledgeJobsTest extends AppTestSupport {
    /** Robolectric's MediaPlayer plays only what it is told about: the served video and audio files. */
    @Before
    public void mediaFiles() throws Exception {
        // Each URL is built from the running server's port, and it must match exactly what the
        // player is given. MediaInfo(60000, 0) gives each file a duration of 60000 ms and a
        // preparation delay of 0.
        for (String file : new String[] {"kp601.mp4", "kp602.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server().port() + "/files/" + file),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @Test
    public void browseAPointPlaysItShowsItsBriefAndRecordsTheVisit() {
        // user[1] is the uid later used to query the watch history.
        String[] user = newUserWithUid();
        KnowledgeDetailActivity detail = openPoint(login(user[0], "123456"), "资金时间价值");
        TextView title = detail.findViewById(R.id.tv_title2);
        JzvdStd player = detail.findViewById(R.id.video_view);
        // The title and the thumbnail load asynchronously, so both are awaited before the title is
        // compared.
        await(() -> title.getText().length() > 0 && player.thumbImageView2.getDrawable() != null);
        assertEquals("资金时间价值", title.getText().toString());
        await(() -> player.state == Jzvd.STATE_PLAYING);
        assertTrue(player.jzDataSource.getCurrentUrl().endsWith("/files/kp601.mp4"));
        // The brief is shown in a WebView, and its shadow reports the last URL loaded into it.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/files/kp601.html"));

        detail.onBackPressed();
        // After going back, the history endpoint for this uid and project 1 is polled until its
        // JSON text contains the point's title.
        await(() -> post("Index/AppPlayvideo/getHistoryVideo", "uid=" + user[1] + "&projectid=1").toString().contains("资金时间价值"));
    }

    @Test
    public void anAudioPointPlaysAfterTheSwitchAndBackGoesToTheVideo() {
        KnowledgeDetailActivity detail = openPoint(login(newUser(), "123456"), "名义利率与有效利率");
        JzvdStd player = detail.findViewById(R.id.video_view);
        // The audio layout is ivCover's parent. The test expects it to be visible while audio
        // plays and gone after tv_zsd_back.
        View audioView = (View) player.ivCover.getParent();
        await(() -> player.ivCover.getDrawable() != null);

        // The switch button moves the player to the point's mp3, which must reach the playing
        // state.
        click(detail.findViewById(R.id.iv_video_change));
        await(() -> player.state == Jzvd.STATE_PLAYING);
        assertTrue(player.jzDataSource.getCurrentUrl().endsWith("/files/kp602.mp3"));
        assertEquals(View.VISIBLE, audioView.getVisibility());

        click(player.tv_zsd_back);
        assertEquals(View.GONE, audioView.getVisibility());
        // Going back to the video leaves the player's current URL empty.
        assertEquals("", player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void aCollectedPointIsListedInMyCollection() {
        MainActivity main = login(newUser(), "123456");
        KnowledgeDetailActivity detail = openPoint(main, "静态投资回收期");
        ImageView collect = detail.findViewById(R.id.iv_zsd_sc);
        await(() -> collect.getDrawable() != null);
        click(collect);
        // The icon counts as collected only once its drawable was created from the ic_zsd_ysc
        // resource, so the test polls until it has switched.
        await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.ic_zsd_ysc);

        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_wdsc));
        MyCollectionActivity collection = follow(main, MyCollectionActivity.class);
        SlidingTabLayout tabs = collection.findViewById(R.id.sliding_tab);
        assertEquals("知识点", tabs.getTitleView(1).getText().toString());
        // The click goes to the title view's parent, the tab's container, which selects tab 1.
        click((View) tabs.getTitleView(1).getParent());
        MyKnowledgeCollectionFragment fragment = fragment(collection, MyKnowledgeCollectionFragment.class);
        BaseQuickAdapter<KnowledgeBean, ?> adapter = adapter(fragment.getView().findViewById(R.id.rv_list));
        await(() -> titles(adapter).contains("静态投资回收期"));
    }

    @Test
    public void searchFromHotWordsAndHistoryFindsMatchingPoints() {
        MainActivity main = login(newUser(), "123456");
        click(main.findViewById(R.id.tv_knowledge));
        KnowledgeActivity list = follow(main, KnowledgeActivity.class);
        click(list.findViewById(R.id.iv_search));
        KnowledgeSearchActivity search = follow(list, KnowledgeSearchActivity.class);
        BaseQuickAdapter<KnowledgeSearchHotBean, ?> hot = adapter(search.findViewById(R.id.rl_hot_search));
        await(() -> !hot.getData().isEmpty());
        assertEquals("资金时间价值", hot.getData().get(0).getSearch_title());

        EditText query = search.findViewById(R.id.et_search);
        // A search with an empty box must show the prompt toast and start no activity.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // The query 利率 must return two points in this order. The equality check on the lists
        // compares the order as well.
        query.setText("利率");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        KnowledgeSearchResultActivity result = follow(search, KnowledgeSearchResultActivity.class);
        BaseQuickAdapter<KnowledgeBean, ?> found = adapter(result.findViewById(R.id.rv_list));
        await(() -> !found.getData().isEmpty());
        assertEquals(Arrays.asList("资金时间价值", "名义利率与有效利率"), titles(found));

        // Reopening search from the same list must show 利率 first in the history, and must show
        // tv_ignore_2.
        click(list.findViewById(R.id.iv_search));
        KnowledgeSearchActivity again = follow(list, KnowledgeSearchActivity.class);
        BaseQuickAdapter<KnowledgeSearchHotBean, ?> history = adapter(again.findViewById(R.id.rl_history_search));
        await(() -> !history.getData().isEmpty());
        assertEquals("利率", history.getData().get(0).getSearch_title());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_ignore_2).getVisibility());
    }

    @Test
    public void aTermInTheTermsTabOpensItsDetail() {
        MainActivity main = login(newUser(), "123456");
        RecyclerView home = main.findViewById(R.id.rv_list);
        HomeAdapter feed = (HomeAdapter) home.getAdapter();
        await(() -> !feed.getData().isEmpty());
        click(row(home, indexOf(feed, HomeListTitle.class, "免费视频")).findViewById(R.id.tv_more));
        CourseBuyListActivity courses = follow(main, CourseBuyListActivity.class);
        SlidingTabLayout tabs = courses.findViewById(R.id.sliding_tab);
        // Tab 3 of the course list must be the terms tab before it is clicked.
        assertEquals("名词解释", tabs.getTitleView(3).getText().toString());
        click((View) tabs.getTitleView(3).getParent());

        NounFragment terms = fragment(courses, NounFragment.class);
        BaseQuickAdapter<KnowledgeBean, ?> adapter = adapter(terms.getView().findViewById(R.id.rv_list));
        await(() -> !adapter.getData().isEmpty());
        assertEquals(Arrays.asList("财务净现值", "施工许可证"), titles(adapter));
        tap(adapter, "施工许可证");
        KnowledgeDetailActivity detail = follow(courses, KnowledgeDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title2);
        await(() -> title.getText().length() > 0);
        assertEquals("施工许可证", title.getText().toString());
        // The header text tells the term detail apart from a point detail, which uses the same
        // activity.
        assertEquals("名词解释详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aPointSendsALoggedOutUserToLoginInstead() {
        // No user is logged in, and the list is launched from the application context.
        KnowledgeActivity list = launch(KnowledgeActivity.class, new Intent(ApplicationProvider.getApplicationContext(), KnowledgeActivity.class));
        BaseQuickAdapter<KnowledgeBean, ?> adapter = adapter(list.findViewById(R.id.rv_list));
        await(() -> !adapter.getData().isEmpty());
        tap(adapter, adapter.getData().get(0).getTitle());
        follow(list, LoginActivity.class);
        // After LoginActivity, no other activity may have been started by the tap.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** From the home screen's knowledge entry, opens the point with this title. */
    private static KnowledgeDetailActivity openPoint(MainActivity main, String title) {
        click(main.findViewById(R.id.tv_knowledge));
        KnowledgeActivity list = follow(main, KnowledgeActivity.class);
        BaseQuickAdapter<KnowledgeBean, ?> adapter = adapter(list.findViewById(R.id.rv_list));
        await(() -> !adapter.getData().isEmpty());
        tap(adapter, title);
        // The detail is followed from the list, since the list starts it.
        return follow(list, KnowledgeDetailActivity.class);
    }

    private static List<String> titles(BaseQuickAdapter<KnowledgeBean, ?> adapter) {
        // Order follows the adapter's data, so the list comparisons also check order.
        return adapter.getData().stream().map(KnowledgeBean::getTitle).collect(Collectors.toList());
    }

    /** Taps the row of the point with this title, as a user would. */
    private static void tap(BaseQuickAdapter<KnowledgeBean, ?> adapter, String title) {
        // The first row whose title matches is clicked. Duplicates after it are ignored, and a
        // missing title fails the test with an AssertionError naming it.
        List<KnowledgeBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).getTitle())) {
                // A null view is passed, so this only works with listeners that act on the
                // position alone.
                adapter.getOnItemClickListener().onItemClick(adapter, null, i);
                return;
            }
        }
        throw new AssertionError(title + " not listed");
    }
}
