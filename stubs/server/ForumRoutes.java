// Stand-in backend routes (see Server.java): the forum ("moments") - posts, pictures, comments,
// likes, collections, follows and fans, search and search history.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Server.done;
import static server.Server.fail;
import static server.Server.o;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.Store.i;
import static server.Store.s;
import static server.Store.strings;

class ForumRoutes {

    static void register() {
        // No concern: every post; 2: posts of followed users; 3 / 4 / 5: posts written / collected /
        // liked by user fid.
        route(r -> {
            Store.User viewer = r.user();
            Store.User who = r.has("fid") ? r.user("fid") : viewer;
            int concern = r.num("concern", 0);
            if (concern != 0 && who == null) {
                return fail("请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : ordered(r.s)) {
                String id = s(p, "id");
                if (concern == 0 || concern == 2 && who.follows.contains(s(p, "uid")) || concern == 3 && who.uid.equals(s(p, "uid"))
                        || concern == 4 && who.collected.contains(id) || concern == 5 && who.praised.contains(id)) {
                    list.add(post(r, viewer, p));
                }
            }
            return ok(o("data", page(list, r.num("page", 1), 10)));
        }, "index/AppMymoments/momentsList");

        route(r -> {
            Store.User viewer = r.user();
            Store.User who = r.has("fid") ? r.user("fid") : viewer;
            if (who == null) {
                return fail("用户不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (Store.User x : r.s.users.values()) {
                if (r.num("status", 1) == 1 ? who.follows.contains(x.uid) : x.follows.contains(who.uid)) {
                    list.add(o("uid", x.uid, "username", x.nickname, "headpic", r.img(x.headpic), "introduce", x.introduce,
                            "is_concern", viewer != null && viewer.follows.contains(x.uid) ? 1 : 2));
                }
            }
            return ok(o("data", page(list, r.num("page", 1), 20)));
        }, "index/AppMymoments/getFansAndConcern");

        // Removes fan fid: fid no longer follows uid.
        route(r -> {
            Store.User u = r.user();
            Store.User fan = r.user("fid");
            if (u == null || fan == null) {
                return fail("用户不存在");
            }
            return fan.follows.remove(u.uid) ? done("已移除粉丝") : fail("该用户不是你的粉丝");
        }, "index/AppMymoments/delFans");

        // Follow / unfollow: 1 now followed, -1 no longer.
        route(r -> {
            Store.User u = r.user();
            Store.User other = r.user("bnuid");
            if (u == null) {
                return fail("请先登录");
            }
            if (other == null || other == u) {
                return fail("不能关注该用户");
            }
            if (u.follows.remove(other.uid)) {
                return o("code", -1, "msg", "已取消关注");
            }
            u.follows.add(other.uid);
            return done("关注成功");
        }, "index/AppMymoments/addConcern");

        // classify 1 like (1 liked, -2 unliked), 2 collect (2 collected, -3 uncollected).
        route(r -> {
            Store.User u = r.user();
            JsonObject p = post(r.s, r.get("cid"));
            if (u == null) {
                return fail("请先登录");
            }
            if (p == null) {
                return fail("帖子不存在");
            }
            String id = s(p, "id");
            if (r.num("classify", 1) == 2) {
                if (u.collected.remove(id)) {
                    return o("code", -3, "msg", "已取消收藏");
                }
                u.collected.add(id);
                return o("code", 2, "msg", "收藏成功");
            }
            if (u.praised.remove(id)) {
                return o("code", -2, "msg", "已取消点赞");
            }
            u.praised.add(id);
            return done("点赞成功");
        }, "index/AppMymoments/addPraise");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            if (r.get("content").isEmpty()) {
                return fail("请输入内容");
            }
            List<String> pics = new ArrayList<>();
            for (String pic : r.get("file_pic").split(",")) {
                if (!pic.trim().isEmpty()) {
                    pics.add(pic.trim());
                }
            }
            r.s.posts.add(o("id", r.s.newId(), "uid", u.uid, "content", r.get("content"), "tags", "", "pics", pics,
                    "official", 0, "topping", 0, "created", System.currentTimeMillis(), "shares", 0));
            return done("发布成功");
        }, "index/AppMymoments/addMoments");

        // A picture for a coming post ("data:image/...;base64,"): its name goes into file_pic.
        route(r -> {
            if (r.user() == null) {
                return fail("请先登录");
            }
            byte[] img = AccountRoutes.decodeImage(r.get("file"));
            if (img == null) {
                return fail("图片格式不正确");
            }
            String name = "forum_" + r.s.newId();
            r.s.uploads.put(name, img);
            return ok(name);
        }, "index/AppMymoments/uploadMomentimg");

        route(r -> {
            Store.User u = r.user();
            JsonObject p = post(r.s, r.get("cid"));
            if (p == null) {
                return fail("帖子不存在");
            }
            int praise = 0;
            for (Store.User x : r.s.users.values()) {
                praise += x.praised.contains(s(p, "id")) ? 1 : 0;
            }
            return ok(o("data", o("getshare", s(p, "shares"), "getreplay", String.valueOf(commentsOf(r.s, s(p, "id")).size()),
                    "getpraise", String.valueOf(praise), "is_concern", u != null && u.follows.contains(s(p, "uid")) ? 1 : 2,
                    "is_collect", u != null && u.collected.contains(s(p, "id")) ? 1 : 2)));
        }, "index/AppMymoments/articleDetail");

        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : commentsOf(r.s, r.get("cid"))) {
                Store.User author = r.s.users.get(s(c, "uid"));
                int praise = 0;
                for (Store.User x : r.s.users.values()) {
                    praise += x.praisedComments.contains(s(c, "id")) ? 1 : 0;
                }
                list.add(0, o("id", s(c, "id"), "nickname", author.nickname, "headpic", r.img(author.headpic),
                        "pushtime", ago(Long.parseLong(s(c, "created"))), "content", s(c, "content"), "replaypraisenum", praise,
                        "is_praise", u != null && u.praisedComments.contains(s(c, "id")) ? 1 : 2));
            }
            return ok(o("data", page(list, r.num("page", 1), 20)));
        }, "index/AppMymoments/getReplayList");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            if (post(r.s, r.get("cid")) == null) {
                return fail("帖子不存在");
            }
            if (r.get("content").isEmpty()) {
                return fail("请输入评论内容");
            }
            r.s.comments.add(o("id", r.s.newId(), "cid", r.get("cid"), "uid", u.uid, "content", r.get("content"),
                    "created", System.currentTimeMillis()));
            return done("评论成功");
        }, "index/AppMymoments/addReplay");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            String id = r.get("id");
            if (u.praisedComments.remove(id)) {
                return o("code", -2, "msg", "已取消点赞");
            }
            u.praisedComments.add(id);
            return done("点赞成功");
        }, "index/AppMymoments/addReplyPraise");

        // ForumSearchHistoryBean: the topic tags and the user's own searches.
        route(r -> {
            Store.User u = r.user();
            List<JsonObject> tags = new ArrayList<>(), mine = new ArrayList<>();
            for (String t : strings(r.s.seed, "forumTags")) {
                tags.add(o("title", t));
            }
            if (u != null) {
                for (int k = u.forumSearches.size() - 1; k >= 0; k--) {
                    mine.add(o("id", String.valueOf(k), "keyword", u.forumSearches.get(k)));
                }
            }
            return ok(o("taglist", tags, "usearch", mine));
        }, "Index/AppMymoments/searchHistory");

        // Deletes one search (id) or, without id, all of them.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            int k = r.num("id", -1);
            if (r.get("id").isEmpty()) {
                u.forumSearches.clear();
            } else if (k >= 0 && k < u.forumSearches.size()) {
                u.forumSearches.remove(k);
            } else {
                return fail("记录不存在");
            }
            return done("删除成功");
        }, "Index/AppMymoments/delSearchHistory");

        route(r -> {
            Store.User u = r.user();
            String word = r.get("keyword");
            if (u != null && !word.isEmpty()) {
                u.forumSearches.remove(word);
                u.forumSearches.add(word);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : ordered(r.s)) {
                if (!word.isEmpty() && (s(p, "content").contains(word) || s(p, "tags").contains(word))) {
                    list.add(post(r, u, p));
                }
            }
            return ok(o("data", page(list, r.num("page", 1), 10)));
        }, "Index/AppMymoments/searchMoments");
    }

    private static JsonObject post(Store st, String id) {
        for (JsonObject p : st.posts) {
            if (s(p, "id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Pinned posts first, then the newest. */
    private static List<JsonObject> ordered(Store st) {
        List<JsonObject> all = new ArrayList<>(st.posts);
        all.sort((a, b) -> i(a, "topping") != i(b, "topping") ? i(b, "topping") - i(a, "topping")
                : Long.compare(Long.parseLong(s(b, "created")), Long.parseLong(s(a, "created"))));
        return all;
    }

    private static List<JsonObject> commentsOf(Store st, String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments) {
            if (s(c, "cid").equals(cid)) {
                out.add(c);
            }
        }
        return out;
    }

    /** ForumListBean of a post as the viewer sees it. */
    private static JsonObject post(Server.Req r, Store.User viewer, JsonObject p) {
        Store.User author = r.s.users.get(s(p, "uid"));
        String id = s(p, "id");
        int praise = 0;
        for (Store.User x : r.s.users.values()) {
            praise += x.praised.contains(id) ? 1 : 0;
        }
        List<String> pics = new ArrayList<>();
        for (String pic : strings(p, "pics")) {
            pics.add(r.img(pic));
        }
        long created = Long.parseLong(s(p, "created"));
        return o("id", id, "uid", s(p, "uid"), "tags", s(p, "tags"), "content", s(p, "content"), "file_video", "", "file_music", "",
                "create_time", Store.date(created, "yyyy-MM-dd HH:mm"), "push_time", Store.date(created, "yyyy-MM-dd HH:mm"),
                "is_topping", i(p, "topping"), "check_status", 1, "manager_id", 0, "sharecount", s(p, "shares"),
                "is_official", i(p, "official"), "nickname", author.nickname, "headpic", r.img(author.headpic),
                "is_concern", viewer != null && viewer.follows.contains(s(p, "uid")) ? 1 : 2,
                "is_praise", viewer != null && viewer.praised.contains(id) ? 1 : 2, "pushtime", ago(created),
                "replaynum", String.valueOf(commentsOf(r.s, id).size()), "crticlepraisenum", praise,
                "articlepraisenum", String.valueOf(praise), "file_pic", pics);
    }

    private static String ago(long millis) {
        long minutes = Math.max(0, (System.currentTimeMillis() - millis) / 60_000);
        return minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前";
    }
}
