// Stand-in backend routes (see Server.java): splash and home adverts, banners, the home feed, live
// reminders, "continue watching", hot news, notices / messages, feedback.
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

class HomeRoutes {

    static void register() {
        // getSplash(typeid) reads a flat SplashEntity; getSplash(typeid, uid, projectid) and
        // getHomeAd read a BaseHttpResult<HomeAdBean>. Told apart by the uid field.
        route(r -> {
            if (!r.has("uid") && !r.has("projectid")) {
                JsonObject sp = r.s.seed.getAsJsonObject("splash");
                if (!s(sp, "typeid").equals(r.get("typeid"))) {
                    return o("code", 1, "msg", "请求成功", "is_show", 0);   // no ad of this type
                }
                return o("code", 1, "msg", "请求成功", "is_show", 1, "list",
                        o("img", r.img(s(sp, "img")), "url", r.file(s(sp, "page")), "timelong", i(sp, "timelong")));
            }
            JsonObject ad = r.s.seed.getAsJsonObject("homeAd");
            Store.User u = r.user();
            boolean closed = u != null && u.closedAds.contains(i(ad, "id"));
            return ok(o("id", s(ad, "id"), "typeid", r.get("typeid"), "img", r.img(s(ad, "img")),
                    "url", r.file(s(ad, "page")), "is_show", closed ? 0 : 1));
        }, "Index/Appindex/getindexadvert");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            u.closedAds.add(r.num("advertid", 0));
            return done("已关闭");
        }, "Index/Appindex/closeAdvert.html");

        route(r -> ok(banners(r, "1")), "Index/Appindex/banner");
        route(r -> ok(banners(r, r.get("typeid"))), "Index/Appindex/getindexbanner.html");

        // HomeListBean: the home feed's sections.
        route(r -> {
            Store.User u = r.user();
            int project = r.project();
            List<JsonObject> live = new ArrayList<>(), mine = new ArrayList<>(), free = new ArrayList<>(), rmb = new ArrayList<>(), bottom = new ArrayList<>();
            for (JsonObject c : r.s.list("courses")) {
                if (i(c, "projectid") != project) {
                    continue;
                }
                String kind = s(c, "kind");
                if (kind.equals("video") || kind.equals("live")) {
                    live.add(CourseRoutes.course(r, c));
                } else if (kind.equals("freevideo")) {
                    // As getCheapCourse (type 2) gives a free video, for playing it.
                    JsonObject l = LiveRoutes.firstLive(r.s, i(c, "id"));
                    List<JsonObject> videos = CourseRoutes.videos(c);
                    free.add(o("id", s(c, "id"), "title", s(c, "title"), "picture", r.img(s(c, "picture")),
                            "subscribe", u != null && u.reminds.contains(i(c, "id")) ? 1 : 0, "appliveid", l == null ? "" : s(l, "id"),
                            "video_url", videos.isEmpty() ? "" : CourseRoutes.videoUrl(r, videos.get(0))));
                } else if (kind.equals("cheap")) {
                    JsonObject l = LiveRoutes.firstLive(r.s, i(c, "id"));
                    JsonObject t = CourseRoutes.teacher(r.s, c);
                    int state = l == null ? 0 : LiveRoutes.state(r.s, l);
                    // subscribe and video_type as getCheapCourse (type 1) gives them, for opening the course.
                    rmb.add(o("id", s(c, "id"), "title", s(c, "title"), "picture", r.img(s(c, "picture")),
                            "teacher_name", s(t, "name"), "price", s(c, "price"), "people_nums", s(c, "people"),
                            "is_begin", state, "subscribe", r.s.owns(u, i(c, "id")) ? 1 : 0, "video_type", state == 2 ? 2 : 1));
                }
                if (r.s.owns(u, i(c, "id"))) {
                    mine.add(o("id", s(c, "id"), "title", s(c, "title"), "picture", r.img(s(c, "picture"))));
                }
            }
            for (JsonObject l : r.s.list("lives")) {
                if (i(l, "projectid") == project && LiveRoutes.state(r.s, l) != 2) {
                    JsonObject t = r.s.byId("teachers", i(l, "teacher"));
                    bottom.add(o("id", s(l, "id"), "title", s(l, "title"), "teacher_name", s(t, "name"), "teacher_pic", r.img(s(t, "pic")),
                            "is_lived", LiveRoutes.state(r.s, l) == 2 ? 1 : 0, "appliveid", s(l, "courseid")));
                }
            }
            return ok(o("banner", banners(r, "1"), "live_course", live, "my_course", mine, "free_video", free,
                    "bottom", bottom, "one_rmb", rmb));
        }, "Index/NApplrAPI/indexList");

        // The live session on now (or next) of the project: one HomeLiveRemindBean.
        route(r -> {
            JsonObject next = null;
            for (JsonObject l : r.s.list("lives")) {
                if (i(l, "projectid") == r.project() && LiveRoutes.state(r.s, l) != 2
                        && (next == null || r.s.liveStart(l) < r.s.liveStart(next))) {
                    next = l;
                }
            }
            return next == null ? fail("暂无直播") : ok(LiveRoutes.homeLive(r, next));
        }, "Index/ApplrAPI/nowLiveingCourse.html");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : r.s.list("lives")) {
                if (i(l, "projectid") == r.project() && LiveRoutes.state(r.s, l) != 2) {
                    list.add(LiveRoutes.homeLive(r, l));
                }
            }
            return ok(list);
        }, "Index/NApplrAPI/nowLiveingCourse.html");

        // "Continue learning": type_id 1 knowledge point, 2 course video.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            String title;
            String course = "";
            if ("1".equals(r.get("type_id"))) {
                title = s(r.s.byId("knowledge", r.get("video_id")), "title");
            } else {
                JsonObject[] v = CourseRoutes.video(r.s, PracticeRoutes.num(r.get("video_id")));
                title = v == null ? "" : s(v[1], "title");
                course = v == null ? "" : s(v[0], "id");
            }
            u.lastPlayed = o("video_id", r.get("video_id"), "type_id", r.get("type_id"), "play_time", r.get("play_time"),
                    "update_time", Store.date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "video_title", title, "course_id", course);
            return done("保存成功");
        }, "Index/AppPlayvideo/setHistoryVideo");

        route(r -> {
            Store.User u = r.user();
            return u == null || u.lastPlayed == null ? fail("暂无学习记录") : ok(u.lastPlayed);
        }, "Index/AppPlayvideo/getHistoryVideo");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : r.s.list("news")) {
                if (i(n, "projectid") == r.project()) {
                    list.add(o("id", s(n, "id"), "title", s(n, "title"), "create_time", s(n, "date"),
                            "pictrue", r.img("news" + s(n, "id")), "url", r.file("news" + s(n, "id") + ".html")));
                }
            }
            return ok(page(list, r.num("page", 1), 10));
        }, "Index/Appindex/hotHeadlines.html");

        // Notices: is_watch 2 unread / 1 read; tztype 1 a web page, else a live (applivedid). Each
        // user's copy of a notice has its own id, "<notice>_<uid>", so read and deleted are per user.
        route(r -> {
            if (r.user() == null) {
                return fail("请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : r.s.list("notices")) {
                String id = s(n, "id") + "_" + r.get("uid");
                if (i(n, "projectid") == r.project() && !r.s.noticesDeleted.contains(id)) {
                    list.add(o("id", id, "title", s(n, "title"), "create_time", s(n, "date"),
                            "url", r.file("notice" + s(n, "id") + ".html"), "tztype", i(n, "tztype"), "applivedid", s(n, "live"),
                            "is_watch", r.s.noticesWatched.contains(id) ? 1 : 2));
                }
            }
            return ok(page(list, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppNotice/getNoticeList.html");

        route(r -> {
            JsonObject n = r.s.byId("notices", r.get("id").split("_")[0]);
            if (n == null || r.s.noticesDeleted.contains(r.get("id"))) {
                return fail("消息不存在");
            }
            r.s.noticesDeleted.add(r.get("id"));
            return done("删除成功");
        }, "Index/AppNotice/delNotice.html");

        route(r -> {
            JsonObject n = r.s.byId("notices", r.get("id").split("_")[0]);
            if (n == null) {
                return fail("消息不存在");
            }
            r.s.noticesWatched.add(r.get("id"));
            return done("已读");
        }, "Index/AppNotice/watchNotice.html");

        route(r -> {
            if (r.user() == null) {
                return fail("请先登录");
            }
            if (r.get("content").isEmpty()) {
                return fail("请输入反馈内容");
            }
            r.s.feedback.add(o("uid", r.get("uid"), "content", r.get("content"), "relation", r.get("relation"),
                    "time", System.currentTimeMillis()));
            return done("反馈成功");
        }, "Index/AppFeedback/Feedbackadd.html");

        // FreeBean: where the free-course page lives.
        route(r -> r.user() == null ? fail("请先登录") : ok(o("url", r.file("free.html"))),
                "index/Appindex/getFreeReceiveUrl.html");
    }

    private static List<JsonObject> banners(Server.Req r, String typeid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : r.s.list("banners")) {
            if (s(b, "typeid").equals(typeid)) {
                list.add(o("pic", r.img(s(b, "pic")), "url", r.file(s(b, "page"))));
            }
        }
        return list;
    }
}
