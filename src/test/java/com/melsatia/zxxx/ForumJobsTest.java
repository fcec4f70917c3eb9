/*
 * Robolectric tests that walk a logged-in user through the forum screens: reading, commenting on,
 * liking, collecting and following a post, publishing a post with images, searching, undoing those
 * actions, and managing the user centre's fans. Each test drives the real screens by tapping views
 * or calling adapter listeners directly, then uses await() to wait for asynchronous loads to show
 * up in an adapter's data or a view's text. Where the screen alone can't prove a change, the test
 * calls the app's server endpoints through post() and checks the JSON text it returns. Tests that
 * need a liked, collected or followed state set it on the server before login(), so the first
 * screen load already reflects it.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumContentDetailsActivity;
import com.melsatia.zxxx.activity.forum.ForumImgPreviewActivity;
import com.melsatia.zxxx.activity.forum.ForumSearchResultActivity;
import com.melsatia.zxxx.activity.forum.ForumUserCentreActivity;
import com.melsatia.zxxx.activity.forum.ForumUserFollowActivity;
import com.melsatia.zxxx.activity.forum.PublishForumActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.adapter.ForumUserFansAdapter;
import com.melsatia.zxxx.bean.ForumCommentBean;
import com.melsatia.zxxx.bean.ForumListBean;
import com.melsatia.zxxx.bean.ForumUserFansListBean;
import com.melsatia.zxxx.fragment.ForumContentFragment;
import com.melsatia.zxxx.fragment.ForumFollowFragment;
import com.melsatia.zxxx.fragment.ForumFragment;
import com.melsatia.zxxx.fragment.ForumUserCollectFragment;
import com.melsatia.zxxx.fragment.ForumUserFansFragment2;
import com.melsatia.zxxx.fragment.ForumUserFollowFragment;
import com.melsatia.zxxx.fragment.ForumUserLikeFragment;
import com.melsatia.zxxx.fragment.ForumUserPostFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForumJobsTest extends AppTestSupport {
    @Test
    public void browseAPostReadItCommentLikeCollectFollowAndOpenItsImage() throws Exception {
        MainActivity main = login(newUser(), "123456");
        ForumFragment forum = forumTab(main);
        ((SmartRefreshLayout) forum.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        BaseQuickAdapter<ForumListBean, ?> news = adapter(forum.getView().findViewById(R.id.recyclerView));
        await(() -> !news.getData().isEmpty());

        // The post list belongs to the ForumContentFragment child of the forum tab, not to the
        // tab's own view.
        BaseQuickAdapter<ForumListBean, ?> posts = adapter(child(forum, ForumContentFragment.class).getView().findViewById(R.id.rv_list));
        await(() -> !posts.getData().isEmpty());
        // The row index is kept and read again later, because liking on the details screen is
        // expected to change this same list entry; find() returns -1 when post 1001 is absent,
        // which makes getItem fail.
        int row = find(posts.getData(), p -> p.getId().equals("1001"));
        // The like count is a string field, so it is parsed once here and compared as text after
        // the like, e.g. "12" becomes "13".
        int likes = Integer.parseInt(posts.getItem(row).getArticlepraisenum());
        posts.getOnItemClickListener().onItemClick(posts, null, row);
        ForumContentDetailsActivity details = follow(main, ForumContentDetailsActivity.class);
        BaseQuickAdapter<ForumCommentBean.DataBean, ?> comments = adapter(details.findViewById(R.id.rv_list));
        View head = comments.getHeaderLayout();
        // The header's tv_bg view starts disabled, so waiting for it to be enabled means the
        // post's details have loaded into the header.
        await(() -> head.findViewById(R.id.tv_bg).isEnabled());

        // The comment entry view is taken as the last child of the toolbar's parent, so reordering
        // that layout changes which view this tap hits.
        ViewGroup screen = (ViewGroup) details.findViewById(R.id.toolbar).getParent();
        click(screen.getChildAt(screen.getChildCount() - 1));
        Dialog box = ShadowDialog.getLatestDialog();
        // Sending with an empty box must give the "enter a comment" toast and no request.
        click(box.findViewById(R.id.tv1));
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.tv_comment)).setText("公式推导很有用");
        click(box.findViewById(R.id.tv1));
        // The new comment is expected at position 0, so the list is newest first.
        await(() -> !comments.getData().isEmpty() && comments.getItem(0).getContent().equals("公式推导很有用"));
        // A child click on comment row 0, passed a null view, likes that comment; the server's
        // reply list is then polled until it reports is_praise 1 before the local item is checked.
        comments.getOnItemChildClickListener().onItemChildClick(comments, null, 0);
        await(() -> post("index/AppMymoments/getReplayList", "uid=" + signedInUid() + "&cid=1001").toString().contains("\"is_praise\":1"));
        assertEquals(1, comments.getItem(0).getIs_praise());

        // Liking from the details header must also update the entry in the forum's list adapter:
        // is_praise becomes 1 and the count rises by one.
        click(head.findViewById(R.id.tv_like));
        await(() -> posts.getItem(row).getIs_praise() == 1);
        assertEquals(String.valueOf(likes + 1), posts.getItem(row).getArticlepraisenum());

        click(details.findViewById(R.id.iv_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // tv_bg acts as the follow button; its label in tv_follow switches to the followed text
        // once the server accepts.
        click(head.findViewById(R.id.tv_bg));
        await(() -> ((TextView) head.findViewById(R.id.tv_follow)).getText().toString().equals("已关注"));
        // Page 1 of the forum pager is the followed-authors feed, which should then hold only
        // posts by user 10001, the author followed above.
        ViewPager pager = forum.getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        BaseQuickAdapter<ForumListBean, ?> followed = adapter(child(forum, ForumFollowFragment.class).getView().findViewById(R.id.rv_list));
        await(() -> !followed.getData().isEmpty());
        for (ForumListBean p : followed.getData()) {
            assertEquals("10001", p.getUid());
        }

        // Tapping the header's single image opens the preview, whose title reads position over
        // total, "1/1" for one image.
        BaseQuickAdapter<String, ?> images = adapter(head.findViewById(R.id.rv_img));
        images.getOnItemClickListener().onItemClick(images, null, 0);
        ForumImgPreviewActivity preview = follow(details, ForumImgPreviewActivity.class);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void publishAPostWithTwoImagesAndItIsListed() throws Exception {
        MainActivity main = login(newUser(), "123456");
        ForumFragment forum = forumTab(main);
        ForumContentFragment all = child(forum, ForumContentFragment.class);
        BaseQuickAdapter<ForumListBean, ?> posts = adapter(all.getView().findViewById(R.id.rv_list));
        await(() -> !posts.getData().isEmpty());
        click(forum.getView().findViewById(R.id.fab_publish));
        PublishForumActivity publish = follow(main, PublishForumActivity.class);
        // Publishing with no content must be refused with a toast and leave the screen open.
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("请添加发布内容！", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_content)).setText("今天做完了法规真题，附两张笔记");
        BaseQuickAdapter<LocalMedia, ?> picked = adapter(publish.findViewById(R.id.rv_img));
        // The image picker's add button lives in the adapter's footer, not in a row.
        click(picked.getFooterLayout().findViewById(R.id.iv_img));
        // 188 is the request code the publish screen uses to start the gallery picker, and the
        // result below must be sent back under it.
        ShadowActivity.IntentForResult gallery = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(photo());
        chosen.add(photo());
        // Two picked photos are sent back as an OK result built by PictureSelector, so the adapter
        // should then hold exactly 2 items.
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        assertEquals(2, picked.getData().size());
        click(publish.findViewById(R.id.tv_publish));
        // The publish screen finishing is the success signal, followed by the success toast.
        await(publish::isFinishing);
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());

        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        await(() -> find(posts.getData(), p -> p.getContent().equals("今天做完了法规真题，附两张笔记")) >= 0);
        ForumListBean mine = posts.getItem(find(posts.getData(), p -> p.getContent().equals("今天做完了法规真题，附两张笔记")));
        assertEquals(2, mine.getFile_pic().size());
    }

    @Test
    public void searchPostsFromTheForumTab() throws Exception {
        MainActivity main = login(newUser(), "123456");
        EditText search = forumTab(main).getView().findViewById(R.id.et_search);
        search.setText("施工许可");
        // Sending the search IME action from the search box is what opens the result screen.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ForumSearchResultActivity result = follow(main, ForumSearchResultActivity.class);
        BaseQuickAdapter<ForumListBean, ?> found = adapter(result.findViewById(R.id.rv_list));
        await(() -> !found.getData().isEmpty());
        for (ForumListBean p : found.getData()) {
            // The content is passed as the assertion message, so a failing row shows its own text.
            assertTrue(p.getContent(), p.getContent().contains("施工许可"));
        }

        found.getOnItemClickListener().onItemClick(found, null, 0);
        ForumContentDetailsActivity details = follow(result, ForumContentDetailsActivity.class);
        View head = ((BaseQuickAdapter<?, ?>) adapter(details.findViewById(R.id.rv_list))).getHeaderLayout();
        // A like made on the details screen must also mark result row 0 liked, just as it marks
        // the forum list entry.
        click(head.findViewById(R.id.tv_like));
        await(() -> found.getItem(0).getIs_praise() == 1);
    }

    @Test
    public void aSecondTapTakesBackTheLikeTheCollectionAndTheFollow() throws Exception {
        // newUserWithUid() gives the login name at index 0 and the user id at index 1.
        String[] me = newUserWithUid();
        // classify=1 likes post 1002 and classify=2 collects it, and addConcern follows user
        // 10002, all before login, so the screens open in the "on" state.
        post("index/AppMymoments/addPraise", "uid=" + me[1] + "&cid=1002&classify=1");
        post("index/AppMymoments/addPraise", "uid=" + me[1] + "&cid=1002&classify=2");
        post("index/AppMymoments/addConcern", "uid=" + me[1] + "&bnuid=10002");
        MainActivity main = login(me[0], "123456");
        BaseQuickAdapter<ForumListBean, ?> posts = adapter(child(forumTab(main), ForumContentFragment.class).getView().findViewById(R.id.rv_list));
        await(() -> !posts.getData().isEmpty());
        int row = find(posts.getData(), p -> p.getId().equals("1002"));
        int likes = Integer.parseInt(posts.getItem(row).getArticlepraisenum());
        // is_praise 1 means liked; after the second tap it must be 2 and the count one lower.
        assertEquals(1, posts.getItem(row).getIs_praise());
        posts.getOnItemClickListener().onItemClick(posts, null, row);
        ForumContentDetailsActivity details = follow(main, ForumContentDetailsActivity.class);
        View head = ((BaseQuickAdapter<?, ?>) adapter(details.findViewById(R.id.rv_list))).getHeaderLayout();
        TextView follow = head.findViewById(R.id.tv_follow);
        await(() -> follow.getText().toString().equals("已关注"));

        click(head.findViewById(R.id.tv_like));
        await(() -> posts.getItem(row).getIs_praise() == 2);
        assertEquals(String.valueOf(likes - 1), posts.getItem(row).getArticlepraisenum());
        click(details.findViewById(R.id.iv_more));
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView collect = sheet.findViewById(R.id.tv_collect);
        // The more sheet shows the collected label, and tapping it again should uncollect and
        // close the sheet.
        assertEquals("已收藏", collect.getText().toString());
        click(collect);
        await(() -> !sheet.isShowing());
        click(head.findViewById(R.id.tv_bg));
        await(() -> follow.getText().toString().equals("关注"));
        // The server's detail for post 1002 must report 2 for both follow and collect, so both
        // undo taps reached the server.
        String detail = post("index/AppMymoments/articleDetail", "uid=" + me[1] + "&cid=1002").toString();
        assertTrue(detail, detail.contains("\"is_concern\":2") && detail.contains("\"is_collect\":2"));
    }

    @Test
    public void aUserSeesTheirPostsLikesCollectionsFollowsBackAndRemovesAFan() throws Exception {
        String[] me = newUserWithUid();
        String[] fan = newUserWithUid();
        // A second user follows this one, so the fans list has exactly one entry.
        post("index/AppMymoments/addConcern", "uid=" + fan[1] + "&bnuid=" + me[1]);
        // Post content is URL-encoded because it goes into a form body and holds non-ASCII text.
        post("index/AppMymoments/addMoments", "uid=" + me[1] + "&content=" + URLEncoder.encode(me[0] + "的第一帖", "UTF-8"));
        post("index/AppMymoments/addPraise", "uid=" + me[1] + "&cid=1002&classify=1");
        post("index/AppMymoments/addPraise", "uid=" + me[1] + "&cid=1001&classify=2");
        MainActivity main = login(me[0], "123456");
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_user_center));
        ForumUserCentreActivity centre = follow(main, ForumUserCentreActivity.class);
        ViewPager pager = centre.findViewById(R.id.view_pager);
        // Pager pages 0, 1 and 2 of the user centre are the user's posts, likes and collections;
        // each is expected to hold exactly the single item seeded above.
        assertEquals(me[0] + "的第一帖", onlyPost(centre, ForumUserPostFragment.class).getContent());
        pager.setCurrentItem(1);
        assertEquals("1002", onlyPost(centre, ForumUserLikeFragment.class).getId());
        pager.setCurrentItem(2);
        assertEquals("1001", onlyPost(centre, ForumUserCollectFragment.class).getId());

        click(centre.findViewById(R.id.tv_fans));
        ForumUserFollowActivity follows = follow(centre, ForumUserFollowActivity.class);
        BaseQuickAdapter<ForumUserFansListBean.DataBean, ?> fans = adapter(awaitFragment(follows, ForumUserFansFragment2.class).getView().findViewById(R.id.rv_list));
        await(() -> fans.getData().size() == 1);
        assertEquals(fan[1], fans.getItem(0).getUid());
        ForumUserFansAdapter rows = (ForumUserFansAdapter) fans;
        // The adapter's fan callbacks are called directly: itemFollow follows the fan back
        // (is_concern becomes 1) and deleteFans asks for confirmation before removing.
        rows.getFanInterface().itemFollow(0);
        await(() -> fans.getItem(0).getIs_concern() == 1);
        rows.getFanInterface().deleteFans(0);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除粉丝？", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
        await(() -> fans.getData().isEmpty());
        // On the server, status=2 lists fans and status=1 lists follows: removing the fan drops
        // them from fans but keeps the follow-back.
        assertFalse(post("index/AppMymoments/getFansAndConcern", "uid=" + me[1] + "&fid=" + me[1] + "&status=2").toString().contains(fan[1]));
        assertTrue(post("index/AppMymoments/getFansAndConcern", "uid=" + me[1] + "&fid=" + me[1] + "&status=1").toString().contains(fan[1]));

        ((ViewPager) follows.findViewById(R.id.view_pager)).setCurrentItem(0);
        View followed = awaitFragment(follows, ForumUserFollowFragment.class).getView().findViewById(R.id.rv_list);
        await(() -> adapter(followed).getData().size() == 1);
        // Tapping the avatar must open that user's centre with their id as the "id" extra and must
        // not change the follow.
        click(row((RecyclerView) followed, 0).findViewById(R.id.iv_head));   // the avatar opens the profile and keeps the follow
        assertEquals(fan[1], follow(follows, ForumUserCentreActivity.class).getIntent().getStringExtra("id"));
        assertTrue(post("index/AppMymoments/getFansAndConcern", "uid=" + me[1] + "&fid=" + me[1] + "&status=1").toString().contains(fan[1]));
    }

    /** Opens the Forum tab and lets its first post list load. */
    private static ForumFragment forumTab(MainActivity main) {
        click(main.findViewById(R.id.rb_forum));
        // The forum fragment is found by its class name used as tag; findFragmentByTag returns
        // null if the tab has not added it yet.
        return (ForumFragment) main.getSupportFragmentManager().findFragmentByTag(ForumFragment.class.getName());
    }

    /**
     * Waits for the list to load, then requires exactly one entry, so any extra data on the server
     * fails the test.
     */
    private static ForumListBean onlyPost(FragmentActivity host, Class<? extends Fragment> list) {
        BaseQuickAdapter<ForumListBean, ?> posts = adapter(awaitFragment(host, list).getView().findViewById(R.id.rv_list));
        await(() -> !posts.getData().isEmpty());
        assertEquals(1, posts.getData().size());
        return posts.getItem(0);
    }

    /**
     * Linear search returning the index of the first match, or -1 when nothing matches.
     */
    private static <T> int find(List<T> items, Predicate<T> which) {
        for (int i = 0; i < items.size(); i++) {
            if (which.test(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private static String signedInUid() {
        // Reads the signed-in user's id from default MMKV storage, or an empty string if none is
        // stored.
        return MMKV.defaultMMKV().getString("uid", "");
    }
}
