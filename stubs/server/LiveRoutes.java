// Stand-in backend routes (see Server.java): live sessions and replays - schedules, room sign-in
// (room id + sign), replay tokens, watch records, study history.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Server.done;
import static server.Server.fail;
import static server.Server.o;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.refuse;
import static server.Server.route;
import static server.Store.i;
import static server.Store.s;

class LiveRoutes {

    static void register() {
        // BjLiveBean: room id and a sign for the user; paid courses' sessions only for their owners.
        // The bean has no code, so a refusal goes with an HTTP error status (the app's error path).
        route(r -> {
            Store.User u = r.user();
            JsonObject l = live(r.s, r.get("id"));
            if (u == null) {
                return refuse(401, "请先登录");
            }
            if (l == null) {
                return refuse(404, "直播不存在");
            }
            if (!mayWatch(r.s, u, l)) {
                return refuse(403, "请先购买课程");
            }
            if (state(r.s, l) == 2) {
                return refuse(410, "直播已结束，请观看回放");
            }
            u.liveSeconds.putIfAbsent(i(l, "id"), 0.0);
            return o("code", 1, "msg", "请求成功", "sign", sign(room(l) + "|" + u.uid),
                    "model", o("room_id", room(l), "user_name", u.nickname, "user_avatar", r.img(u.headpic), "user_number", u.uid));
        }, "Index/AppLives/bkyGetLiveSignByUid");

        // BjPlayBackBean: code 1 only once the session has ended and its replay is ready.
        route(r -> {
            JsonObject l = live(r.s, r.get("id"));
            if (l == null) {
                return fail("直播不存在");
            }
            if (state(r.s, l) != 2 || !Store.b(l, "replay")) {
                return fail("回放生成中");
            }
            return o("code", 1, "msg", "请求成功", "appliveid", room(l), "token", sign("replay|" + room(l)), "private_domain", "");
        }, "Index/AppLives/bkyGetToken");

        route(r -> {
            Store.User u = r.user();
            JsonObject l = live(r.s, r.get("id"));
            if (u == null || l == null || !mayWatch(r.s, u, l)) {
                return fail("无法观看");
            }
            return o("code", 1, "msg", "请求成功", "token", sign(room(l) + "|" + u.uid), "access_token", sign(room(l) + "|" + u.uid),
                    "url", r.file("live" + s(l, "id") + ".html"));
        }, "Index/AppLives/play_lives.html", "Index/AppLives/play_back.html");

        // Seconds watched of a live or replay.
        route(r -> {
            Store.User u = r.user();
            JsonObject l = live(r.s, r.get("id"));
            double seconds;
            try {
                seconds = Double.parseDouble(r.get("duration"));
            } catch (NumberFormatException e) {
                seconds = 0;
            }
            if (u == null) {
                return fail("请先登录");
            }
            if (l == null) {
                return fail("直播不存在");
            }
            if (seconds > 0) {
                u.liveSeconds.merge(i(l, "id"), seconds, Double::sum);
            }
            return done("记录成功");
        }, "Index/AppLives/view_record.html");

        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            if (u != null) {
                for (int id : u.liveSeconds.keySet()) {
                    JsonObject l = r.s.byId("lives", id);
                    if (l != null && i(l, "projectid") == r.project()) {
                        JsonObject item = session(r, l);
                        item.addProperty("percent", PracticeRoutes.percent(u.liveSeconds.get(id).intValue(), i(l, "minutes") * 60) + "%");
                        item.addProperty("type", 2);
                        list.add(0, item);
                    }
                }
            }
            return ok(page(list, r.num("page", 1), 20));
        }, "Index/AppLives/get_lives_logs");

        route(r -> {
            Store.User u = r.user();
            LocalDate today = LocalDate.now();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : sorted(r.s)) {
                LocalDate day = java.time.Instant.ofEpochMilli(r.s.liveStart(l)).atZone(ZoneId.systemDefault()).toLocalDate();
                if (i(l, "projectid") == r.project() && day.equals(today)) {
                    list.add(today(r, u, l));
                }
            }
            return ok(page(list, r.num("page", 1), 20));
        }, "Index/AppLives/get_today_lives");

        // The user's coming sessions: of owned courses and those he asked to be reminded of.
        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : sorted(r.s)) {
                if (u != null && i(l, "projectid") == r.project() && state(r.s, l) != 2
                        && (r.s.owns(u, i(l, "courseid")) || u.reminds.contains(i(l, "id")) || u.reminds.contains(i(l, "courseid")))) {
                    list.add(today(r, u, l));
                }
            }
            return ok(page(list, r.num("page", 1), 20));
        }, "Index/AppLives/my_lives");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.s.list("courses")) {
                if (i(c, "projectid") == r.project() && (!livesOf(r.s, i(c, "id")).isEmpty() || s(c, "kind").equals("freevideo"))) {
                    list.add(o("id", s(c, "id"), "cid", s(c, "projectid"), "price", s(c, "price"), "status", "1", "title", s(c, "title")));
                }
            }
            return ok(page(list, r.num("page", 1), 20));
        }, "Index/AppLives/get_preview_project");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : livesOf(r.s, r.num("sid", 0))) {
                list.add(draw(r, l));
            }
            // A free video course's videos (type 2): url is the file's path, which the app puts after its course site.
            JsonObject c = r.s.byId("courses", r.get("sid"));
            if (c != null && s(c, "kind").equals("freevideo")) {
                for (JsonObject v : CourseRoutes.videos(c)) {
                    list.add(o("id", s(v, "id"), "type", 2, "title", s(v, "title"), "picture", r.img(s(c, "picture")),
                            "url", "/files/video" + s(v, "id") + ".mp4"));
                }
            }
            return ok(page(list, r.num("page", 1), 20));
        }, "Index/AppLives/get_preview_plives1");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : sorted(r.s)) {
                if (i(l, "projectid") == r.project() && !r.get("key").isEmpty() && s(l, "title").contains(r.get("key"))) {
                    list.add(draw(r, l));
                }
            }
            return ok(page(list, r.num("page", 1), 20));
        }, "Index/AppLives/get_search_lives");

        // StudyLiveBean: the project's sessions not yet ended.
        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : sorted(r.s)) {
                if (i(l, "projectid") == r.project() && state(r.s, l) != 2) {
                    JsonObject c = r.s.byId("courses", i(l, "courseid"));
                    JsonObject t = r.s.byId("teachers", i(l, "teacher"));
                    list.add(o("id", s(l, "id"), "title", s(l, "title"), "classtype", 2, "type", 1,
                            "is_begin", state(r.s, l) == 1 ? 1 : 0, "month", Store.date(r.s.liveStart(l), "MM月dd日"),
                            "time", Store.date(r.s.liveStart(l), "HH:mm"), "people_nums", String.valueOf(viewers(r.s, i(l, "id"))),
                            "price", c == null ? "0.00" : s(c, "price"), "projectid_title", s(r.s.byId("projects", r.project()), "name"),
                            "subscribe", u != null && u.reminds.contains(i(l, "id")) ? 1 : 0,
                            "teacher_name", s(t, "name"), "teacher_pic", r.img(s(t, "pic"))));
                }
            }
            return ok(o("data", page(list, r.num("page", 1), 20)));
        }, "Index/ApplrAPI/liveing.html");

        // LiveInfoBean: teacher, viewers and handouts of one session.
        route(r -> {
            JsonObject l = live(r.s, r.get("lives_id"));
            if (l == null) {
                return fail("直播不存在");
            }
            JsonObject t = r.s.byId("teachers", i(l, "teacher"));
            List<String> courseware = new ArrayList<>();
            for (JsonObject m : r.s.list("materials")) {
                if (i(m, "courseid") != 0 && i(m, "courseid") == i(l, "courseid")) {
                    courseware.add(r.file(s(m, "title")));
                }
            }
            return ok(o("teacher", o("name", s(t, "name"), "pic", r.img(s(t, "pic")), "desc", s(t, "desc")),
                    "people_num", viewers(r.s, i(l, "id")), "title", s(l, "title"), "url", r.file("live" + s(l, "id") + ".html"),
                    "courseware", courseware));
        }, "Index/AppMycourse/getOneLives");
    }

    // ---- helpers ----

    static List<JsonObject> livesOf(Store st, int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.list("lives")) {
            if (i(l, "courseid") == courseId && courseId != 0) {
                out.add(l);
            }
        }
        return out;
    }

    /** The session to show for a course: the one on now, else the next, else the last. */
    static JsonObject firstLive(Store st, int courseId) {
        JsonObject best = null;
        for (JsonObject l : livesOf(st, courseId)) {
            if (best == null || rank(st, l) < rank(st, best)) {
                best = l;
            }
        }
        return best;
    }

    private static long rank(Store st, JsonObject l) {
        int state = state(st, l);
        return state == 1 ? 0 : state == 0 ? st.liveStart(l) : Long.MAX_VALUE - st.liveEnd(l);
    }

    /** A session by id, or a course's current session when given a course id. */
    static JsonObject live(Store st, String id) {
        JsonObject l = st.byId("lives", id);
        if (l == null && st.byId("courses", id) != null) {
            l = firstLive(st, PracticeRoutes.num(id));
        }
        return l;
    }

    /** 0 not started, 1 on now, 2 ended. */
    static int state(Store st, JsonObject l) {
        long now = System.currentTimeMillis();
        return now < st.liveStart(l) ? 0 : now < st.liveEnd(l) ? 1 : 2;
    }

    static String room(JsonObject l) {
        return "21" + s(l, "id") + "0086";
    }

    static int viewers(Store st, int liveId) {
        int n = 0;
        for (Store.User u : st.users.values()) {
            n += u.liveSeconds.containsKey(liveId) ? 1 : 0;
        }
        return n;
    }

    private static boolean mayWatch(Store st, Store.User u, JsonObject l) {
        JsonObject c = st.byId("courses", i(l, "courseid"));
        return c == null || CourseRoutes.price(c) == 0 || st.owns(u, i(c, "id"));
    }

    private static List<JsonObject> sorted(Store st) {
        List<JsonObject> all = st.list("lives");
        all.sort(Comparator.comparingLong(st::liveStart));
        return all;
    }

    static String sign(String text) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("stand-in|" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < 16; k++) {
                sb.append(String.format("%02x", h[k]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String trailer(Store st, JsonObject l) {
        return Store.date(st.liveStart(l), "yyyy年MM月dd日 HH:mm") + "-" + Store.date(st.liveEnd(l), "HH:mm");
    }

    /** Fields shared by the session beans (StudyHistoryBean, TodayLiveBean). */
    private static JsonObject session(Server.Req r, JsonObject l) {
        JsonObject t = r.s.byId("teachers", i(l, "teacher"));
        return o("id", s(l, "id"), "title", s(l, "title"), "picture", r.img("live" + s(l, "id")), "trailertime", trailer(r.s, l),
                "livetime", i(l, "minutes") + "分钟", "url", r.file("live" + s(l, "id") + ".html"),
                "is_lived", state(r.s, l) == 2 ? 1 : 0, "appliveid", s(l, "courseid"), "teacher", s(t, "name"), "key", s(l, "id"));
    }

    private static JsonObject today(Server.Req r, Store.User u, JsonObject l) {
        JsonObject item = session(r, l);
        boolean reminded = u != null && u.reminds.contains(i(l, "id"));
        int people = 0;
        for (Store.User x : r.s.users.values()) {
            people += x.reminds.contains(i(l, "id")) ? 1 : 0;
        }
        item.addProperty("reservationPeople", people);
        item.addProperty("reservationStatus", reminded ? 1 : 0);
        item.addProperty("reservationBtnText", state(r.s, l) == 1 ? "进入直播" : reminded ? "已预约" : "预约");
        return item;
    }

    /** DrawContentBean of a session (type 1 = a live room). */
    private static JsonObject draw(Server.Req r, JsonObject l) {
        JsonObject t = r.s.byId("teachers", i(l, "teacher"));
        return o("id", s(l, "id"), "type", 1, "projectid", s(l, "projectid"), "sid", s(l, "courseid"), "fid", s(l, "courseid"),
                "appliveid", s(l, "courseid"), "teacher", s(t, "name"), "createtime", "", "url", "", "title", s(l, "title"),
                "picture", r.img("live" + s(l, "id")), "is_lived", state(r.s, l) == 2 ? 1 : 0,
                "livetime", i(l, "minutes") + "分钟", "trailertime", trailer(r.s, l),
                "start_times", String.valueOf(r.s.liveStart(l) / 1000));
    }

    /** HomeLiveRemindBean / HomeListLiveCourseBean of a session. */
    static JsonObject homeLive(Server.Req r, JsonObject l) {
        JsonObject t = r.s.byId("teachers", i(l, "teacher"));
        JsonObject c = r.s.byId("courses", i(l, "courseid"));
        Store.User u = r.user();
        return o("id", s(l, "id"), "title", s(l, "title"), "url", r.file("live" + s(l, "id") + ".html"),
                "createtime", 0, "is_lived", state(r.s, l) == 2 ? 1 : 0, "teacher", s(t, "name"), "livetime", i(l, "minutes") + "分钟",
                "trailertime", trailer(r.s, l), "start_times", String.valueOf(r.s.liveStart(l) / 1000),
                "picture", r.img("live" + s(l, "id")), "projectid", i(l, "projectid"), "appliveid", room(l),
                "course_id", s(l, "courseid"), "course_name", s(c, "title"), "tearch_name", s(t, "name"), "tearch_pic", r.img(s(t, "pic")),
                "start_type", state(r.s, l), "is_allow", c == null || CourseRoutes.price(c) == 0 || r.s.owns(u, i(c, "id")) ? 1 : 0,
                "freeid", c != null && "free".equals(s(c, "kind")) ? s(c, "id") : "");
    }
}
