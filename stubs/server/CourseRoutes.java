// Stand-in backend routes (see Server.java): course catalogue and details, cheap / free courses and
// their claims, free materials and study materials, "my courses", video chapters, playback records
// and watch progress.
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
import static server.Store.d;
import static server.Store.i;
import static server.Store.objects;
import static server.Store.s;
import static server.Store.strings;

class CourseRoutes {

    static void register() {
        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.s.list("courses")) {
                String kind = s(c, "kind");
                if (i(c, "projectid") == r.project() && (kind.equals("video") || kind.equals("live"))) {
                    list.add(course(r, c));
                }
            }
            return ok(page(list, r.num("page", 1), 10));
        }, "Index/AppCourse/courselist.html");

        // CourseBuyListDetailBean: the outline (chapters with their videos, or the live schedule) and
        // the course's detail image.
        route(r -> {
            JsonObject c = r.s.byId("courses", r.get("id"));
            if (c == null) {
                return fail("课程不存在");
            }
            boolean owned = r.s.owns(r.user(), i(c, "id"));
            List<JsonObject> outline = new ArrayList<>();
            int sort = 1;
            for (JsonObject ch : objects(c, "chapters")) {
                List<JsonObject> children = new ArrayList<>();
                for (JsonObject v : objects(ch, "videos")) {
                    children.add(o("id", i(v, "id"), "fid", i(ch, "id"), "title", s(v, "title"),
                            "video_url", owned ? videoUrl(r, v) : "", "timecount", minutes(i(v, "seconds")), "sort", children.size() + 1, "is_bool", 0));
                }
                outline.add(o("id", i(ch, "id"), "fid", 0, "title", s(ch, "title"), "video_url", "", "timecount", "",
                        "sort", sort++, "is_bool", 0, "children", children));
            }
            List<JsonObject> lives = new ArrayList<>();
            for (JsonObject l : LiveRoutes.livesOf(r.s, i(c, "id"))) {
                lives.add(o("id", i(l, "id"), "fid", 0, "title", s(l, "title"), "video_url", "",
                        "timecount", Store.date(r.s.liveStart(l), "MM-dd HH:mm"), "sort", lives.size() + 1, "is_bool", 0));
            }
            if (!lives.isEmpty()) {
                outline.add(o("id", 0, "fid", 0, "title", "直播课表", "video_url", "", "timecount", "", "sort", sort,
                        "is_bool", 0, "children", lives));
            }
            return ok(o("id", i(c, "id"), "title", s(c, "title"), "picture", r.img(s(c, "picture")), "price", s(c, "price"),
                    "buyed", owned ? 1 : 0, "zjdata", outline, "imgurl", r.img(s(c, "picture") + "_detail")));
        }, "Index/AppCourse/getCourseclass.html");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : r.s.list("courseBanners")) {
                if (i(r.s.byId("courses", s(b, "courseid")), "projectid") == r.project()) {
                    list.add(o("id", i(b, "courseid"), "url", r.img(s(b, "pic"))));
                }
            }
            return ok(list);
        }, "Index/Appindex/boutiquebanner.html");

        // CheapCourseBean: type 1 the cheap (1 yuan) live courses, type 2 the free live courses and free
        // videos (video_type 3: the first video plays on its own, VideoActivity).
        route(r -> {
            Store.User u = r.user();
            String kind = r.num("type", 1) == 2 ? "free" : "cheap";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.s.list("courses")) {
                if (i(c, "projectid") == r.project() && (kind.equals(s(c, "kind")) || kind.equals("free") && s(c, "kind").equals("freevideo"))) {
                    JsonObject l = LiveRoutes.firstLive(r.s, i(c, "id"));
                    boolean video = s(c, "kind").equals("freevideo") && !videos(c).isEmpty();
                    int state = l == null ? 0 : LiveRoutes.state(r.s, l);
                    boolean subscribed = kind.equals("free") ? u != null && u.reminds.contains(i(c, "id")) : r.s.owns(u, i(c, "id"));
                    JsonObject t = teacher(r.s, c);
                    list.add(o("id", s(c, "id"), "title", s(c, "title"), "picture", r.img(s(c, "picture")), "price", s(c, "price"),
                            "month", l == null ? "" : Store.date(r.s.liveStart(l), "MM月dd日"),
                            "time", l == null ? "" : Store.date(r.s.liveStart(l), "HH:mm"),
                            "teacher_name", s(t, "name"), "people_nums", s(c, "people"), "subscribe", subscribed ? 1 : 0,
                            "video_type", video ? 3 : state == 2 ? 2 : 1, "is_begin", state == 1 ? 1 : 0,
                            "video_url", video ? videoUrl(r, videos(c).get(0)) : "",
                            "appliveid", l == null ? "" : s(l, "id")));
                }
            }
            return ok(o("times", u == null ? 0 : u.watchTimes, "data", page(list, r.num("page", 1), 10)));
        }, "Index/NApplrAPI/liveing.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject c = r.s.byId("courses", r.get("freeid"));
            if (u == null) {
                return fail("请先登录");
            }
            if (c == null || !"free".equals(s(c, "kind"))) {
                return fail("课程不存在");
            }
            u.reminds.add(i(c, "id"));
            return done("预约成功");
        }, "Index/AppCourse/freeAppointment.html");

        // Free curriculum: claiming is the one way besides payment to own a course.
        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : r.s.list("freeCurriculum")) {
                JsonObject c = r.s.byId("courses", s(f, "courseid"));
                if (i(c, "projectid") == r.project()) {
                    JsonObject l = LiveRoutes.firstLive(r.s, i(c, "id"));
                    long when = l == null ? r.s.started : r.s.liveStart(l);
                    list.add(o("fc_id", s(f, "fc_id"), "title", s(c, "title"), "picture", r.img(s(c, "picture")),
                            "trailertime", Store.date(when, "yyyy年MM月dd日 HH:mm"),
                            "is_allow", u != null && u.claimedFc.contains(i(f, "fc_id")) ? 1 : 0));
                }
            }
            return ok(o("draw_times", u == null ? 0 : u.drawTimes, "data", page(list, r.num("page", 1), 10)));
        }, "Index/NAppFreeCurriculum/getList.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject f = null;
            for (JsonObject x : r.s.list("freeCurriculum")) {
                f = s(x, "fc_id").equals(r.get("fc_id")) ? x : f;
            }
            if (u == null) {
                return fail("请先登录");
            }
            if (f == null) {
                return fail("课程不存在");
            }
            if (u.claimedFc.contains(i(f, "fc_id"))) {
                return fail("已经领取过该课程");
            }
            if (u.drawTimes <= 0) {
                return fail("领取次数不足");
            }
            u.drawTimes--;
            u.claimedFc.add(i(f, "fc_id"));
            u.owned.add(i(f, "courseid"));
            return done("领取成功");
        }, "Index/NAppFreeCurriculum/drawCurriculum.html");

        // Viewings of free live courses: one used per opening, one more per share.
        route(r -> {
            Store.User u = r.user("user_id");
            if (u == null) {
                return fail("请先登录");
            }
            if (u.watchTimes <= 0) {
                return fail("无观看次数，请分享增加观看次数");
            }
            u.watchTimes--;
            return ok(o("share_id", r.get("one_id"), "times", String.valueOf(u.watchTimes)));
        }, "Index/AppCourse/freetimes.html");

        route(r -> {
            Store.User u = r.user("user_id");
            if (u == null) {
                return fail("请先登录");
            }
            u.watchTimes++;
            return ok(o("share_id", r.get("one_id"), "times", String.valueOf(u.watchTimes)));
        }, "Index/AppCourse/increaseshare.html");

        // Free materials: each class (c_id) allows one claim, one more per share; code 2 = none left.
        route(r -> {
            Store.User u = r.user();
            return u == null ? fail("请先登录") : ok(o("sum", u.dataTimes.getOrDefault(r.get("c_id"), 1)));
        }, "Index/AppReceive/getUCont.html");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            u.dataTimes.put(r.get("c_id"), u.dataTimes.getOrDefault(r.get("c_id"), 1) + 1);
            return done("分享成功");
        }, "Index/AppReceive/setFx.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject item = r.s.byId("freeData", r.get("id"));
            if (u == null) {
                return fail("请先登录");
            }
            if (item == null) {
                return fail("资料不存在");
            }
            if (u.dataClaimed.contains(i(item, "id"))) {
                return done("已领取");
            }
            int left = u.dataTimes.getOrDefault(s(item, "c_id"), 1);
            if (left <= 0) {
                return o("code", 2, "msg", "领取次数不足，请分享增加次数");
            }
            u.dataTimes.put(s(item, "c_id"), left - 1);
            u.dataClaimed.add(i(item, "id"));
            return done("领取成功");
        }, "Index/AppReceive/getDetails.html");

        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : r.s.list("freeData")) {
                if (s(f, "c_id").equals(r.get("c_id"))) {
                    list.add(o("id", s(f, "id"), "title", s(f, "title"), "fileurl", r.file(s(f, "title")),
                            "flag", u != null && u.dataClaimed.contains(i(f, "id")) ? 1 : 0));
                }
            }
            return ok(r.num("is_page", 0) == 1 ? page(list, r.num("page", 1), r.num("limit", 20)) : list);
        }, "Index/AppReceive/getZlList.html");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            u.reminds.add(r.num("lives_id", 0));
            return done("预约成功，开播前会提醒您");
        }, "Index/AppReceive/setRemind.html");

        // XueXiZiLiaoModle: live-course handouts (of courses the user owns) and exam training files.
        route(r -> materials(r, "live"), "Index/AppDownLivedata/get_lives_data.html");
        route(r -> materials(r, "exam"), "Index/AppDownLivedata/get_data.html");

        registerMine();
    }

    private static void registerMine() {
        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.s.list("courses")) {
                if (i(c, "projectid") == r.project() && r.s.owns(u, i(c, "id"))) {
                    list.add(o("id", s(c, "id"), "title", s(c, "title"), "picture", r.img(s(c, "picture")), "kind", s(c, "kind")));
                }
            }
            return ok(list);
        }, "index/AppMycourse/indexMycourse");

        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.s.list("courses")) {
                if (i(c, "projectid") == r.project() && r.s.owns(u, i(c, "id")) && !LiveRoutes.livesOf(r.s, i(c, "id")).isEmpty()) {
                    boolean now = false;
                    for (JsonObject l : LiveRoutes.livesOf(r.s, i(c, "id"))) {
                        now |= LiveRoutes.state(r.s, l) == 1;
                    }
                    list.add(o("id", s(c, "id"), "title", s(c, "title"), "project", s(r.s.byId("projects", r.project()), "name"),
                            "course_number", String.valueOf(LiveRoutes.livesOf(r.s, i(c, "id")).size()), "is_lives", now ? 1 : 0,
                            "sm_title", c.get("tags"), "teacher", teachers(r, c)));
                }
            }
            return ok(page(list, r.num("page", 1), 10));
        }, "Index/AppMycourse/getLives");

        // MyLiveCourseDetailBean; keyword is a course_classify id: 1 not ended, 2 ended.
        route(r -> {
            Store.User u = r.user();
            JsonObject c = r.s.byId("courses", r.get("courseid"));
            if (c == null) {
                return fail("课程不存在");
            }
            if (!r.s.owns(u, i(c, "id"))) {
                return fail("请先购买课程");
            }
            String keyword = r.get("keyword");
            List<JsonObject> classify = new ArrayList<>();
            String[] names = {"全部", "未结束", "已结束"};
            for (int k = 0; k < names.length; k++) {
                classify.add(o("id", String.valueOf(k), "projectid", s(c, "projectid"), "cfname", names[k]));
            }
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject l : LiveRoutes.livesOf(r.s, i(c, "id"))) {
                int state = LiveRoutes.state(r.s, l);
                if (keyword.equals("1") && state == 2 || keyword.equals("2") && state != 2) {
                    continue;
                }
                data.add(o("live_id", s(l, "id"), "title", s(l, "title"), "start_times", Store.date(r.s.liveStart(l), "MM-dd HH:mm"),
                        "livetime", i(l, "minutes") + "分钟", "people_number", LiveRoutes.viewers(r.s, i(l, "id")), "type", 2,
                        "appliveid", LiveRoutes.room(l), "url", "", "is_lived", state == 2 ? 1 : 0, "is_begin", state == 1 ? 1 : 0,
                        "start_times_tamp", String.valueOf(r.s.liveStart(l) / 1000)));
            }
            int sel = keyword.matches("[0-2]") ? Integer.parseInt(keyword) : 0;
            return ok(o("select", o("nowkeyword", names[sel], "keywords", Server.j(java.util.Arrays.asList(names)),
                    "data", page(data, r.num("page", 1), r.num("limit", 20)), "course_classify", classify)));
        }, "Index/AppMycourse/getLivesIng", "Index/AppMycourse/getNewLivesIng");

        route(r -> {
            JsonObject c = r.s.byId("courses", r.get("courseid"));
            for (JsonObject l : LiveRoutes.livesOf(r.s, c == null ? -1 : i(c, "id"))) {
                if (LiveRoutes.state(r.s, l) == 1) {
                    return ok(o("sm_title", c.get("tags"), "live_id", s(l, "id"), "title", s(l, "title")));
                }
            }
            return fail("暂无直播");
        }, "Index/AppMycourse/getIsLivesIng");

        route(r -> {
            Store.User u = r.user("user_id");
            JsonObject c = r.s.byId("courses", r.get("courseid"));
            if (u == null || c == null) {
                return fail("暂无学习记录");
            }
            List<JsonObject> lives = LiveRoutes.livesOf(r.s, i(c, "id"));
            double watched = 0, total = 0;
            int already = 0;
            for (JsonObject l : lives) {
                double sec = u.liveSeconds.getOrDefault(i(l, "id"), 0.0);
                watched += Math.min(sec, i(l, "minutes") * 60);
                total += i(l, "minutes") * 60;
                already += sec > 0 ? 1 : 0;
            }
            return ok(o("progress", PracticeRoutes.percent((int) watched, (int) total) + "%", "already", String.valueOf(already),
                    "total", String.valueOf(lives.size())));
        }, "Index/AppCourse/mylearningduration.html");

        // UserDetaislBean: the user and the learning progress of each owned course.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            List<JsonObject> learn = new ArrayList<>();
            int totalSeconds = 0;
            for (JsonObject c : r.s.list("courses")) {
                if (r.s.owns(u, i(c, "id"))) {
                    int[] p = progress(r.s, u, c);
                    totalSeconds += p[0];
                    learn.add(o("name", s(c, "title"), "learned", hours(p[0]), "totaltime", hours(p[1]),
                            "schedule", String.valueOf(PracticeRoutes.percent(p[0], p[1]))));
                }
            }
            return ok(o("userinfo", o("headpic", r.img(u.headpic), "mobile", u.phone, "nickname", u.nickname,
                    "totaltime", hours(totalSeconds)), "learn", page(learn, r.num("page", 1), 20)));
        }, "index/AppCourse/my_learns");

        route(r -> {
            Store.User u = r.user();
            int code = 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.s.list("courses")) {
                if (i(c, "projectid") == r.project() && r.s.owns(u, i(c, "id")) && !objects(c, "chapters").isEmpty()) {
                    int[] p = progress(r.s, u, c);
                    list.add(o("id", i(c, "id"), "title", s(c, "title"), "project", s(r.s.byId("projects", r.project()), "name"),
                            "course_number", String.valueOf(videos(c).size()), "all_time", hours(p[1]),
                            "percentage", String.valueOf(PracticeRoutes.percent(p[0], p[1])), "sm_title", c.get("tags"),
                            "teacher", teachers(r, c)));
                }
            }
            return o("code", code, "msg", "请求成功", "list", page(list, r.num("page", 1), 10));
        }, "Index/AppMycourse/getRecord");

        route(r -> {
            Store.User u = r.user();
            JsonObject c = r.s.byId("courses", r.get("id"));
            if (c == null) {
                return fail("课程不存在");
            }
            if (!r.s.owns(u, i(c, "id"))) {
                return fail("请先购买课程");
            }
            int[] p = progress(r.s, u, c);
            return ok(o("numberdata", o("percentage", String.valueOf(PracticeRoutes.percent(p[0], p[1])),
                    "totallylen", hours(p[1]), "tmelen", hours(p[0])), "ztreetimedata", chapters(r, u, c)));
        }, "Index/AppCourseDetails/getAlreadyCourse.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject c = r.s.byId("courses", r.get("id"));
            if (c == null || !r.s.owns(u, i(c, "id"))) {
                return fail("请先购买课程");
            }
            return ok(chapters(r, u, c));
        }, "Index/AppCourseDetails/getChapter.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject[] v = video(r.s, r.num("id", 0));
            if (v == null) {
                return fail("视频不存在");
            }
            if (!r.s.owns(u, i(v[0], "id"))) {
                return fail("请先购买课程");
            }
            u.lastVideo.put(i(v[0], "id"), i(v[1], "id"));
            return ok(videoPlay(r, v));
        }, "Index/AppCourseDetails/getChapterfind.html");

        route(r -> {
            Store.User u = r.user();
            Integer last = u == null ? null : u.lastVideo.get(r.num("id", 0));
            JsonObject[] v = last == null ? null : video(r.s, last);
            return v == null ? fail("暂无观看记录") : ok(videoPlay(r, v));
        }, "Index/AppCourseDetails/getVideolog.html");

        // Seconds watched, added up per video (type 1) or per live / replay (type 2).
        route(r -> {
            Store.User u = r.user();
            int seconds = r.num("timelog", 0);
            if (u == null) {
                return fail("请先登录");
            }
            if (seconds <= 0) {
                return done("不记录");
            }
            JsonObject[] v = video(r.s, r.num("cid", 0));
            if (r.num("type", 1) == 1 && v != null) {
                if (!r.s.owns(u, i(v[0], "id"))) {
                    return fail("请先购买课程");
                }
                u.videoSeconds.put(i(v[1], "id"), Math.min(i(v[1], "seconds"), u.videoSeconds.getOrDefault(i(v[1], "id"), 0) + seconds));
                u.lastVideo.put(i(v[0], "id"), i(v[1], "id"));
                return done("记录成功");
            }
            JsonObject l = r.s.byId("lives", r.get("cid"));
            if (l != null) {
                u.liveSeconds.merge(i(l, "id"), (double) seconds, Double::sum);
                return done("记录成功");
            }
            // A free video (type 2, cid its course) counts for the course's first video, the one played.
            JsonObject c = r.s.byId("courses", r.get("cid"));
            if (c != null && s(c, "kind").equals("freevideo") && !videos(c).isEmpty()) {
                JsonObject first = videos(c).get(0);
                u.videoSeconds.put(i(first, "id"), Math.min(i(first, "seconds"), u.videoSeconds.getOrDefault(i(first, "id"), 0) + seconds));
                return done("记录成功");
            }
            return fail("视频不存在");
        }, "Index/AppCourseDetails/record_timelog.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject c = r.s.byId("courses", r.get("id"));
            if (c == null || !r.s.owns(u, i(c, "id"))) {
                return fail("请先购买课程");
            }
            int[] p = progress(r.s, u, c);
            return ok(o("percentage", String.valueOf(PracticeRoutes.percent(p[0], p[1])), "totallylen", hours(p[1]), "tmelen", hours(p[0])));
        }, "Index/AppCourseDetails/getCourseAlltime.html");
    }

    // ---- helpers ----

    /** CourseBean of a seeded course. */
    static JsonObject course(Server.Req r, JsonObject c) {
        List<JsonObject> teachers = new ArrayList<>();
        for (String t : strings(c, "teachers")) {
            JsonObject x = r.s.byId("teachers", t);
            teachers.add(o("id", i(x, "id"), "teacher_name", s(x, "name"), "teacher_pic", r.img(s(x, "pic"))));
        }
        boolean live = !LiveRoutes.livesOf(r.s, i(c, "id")).isEmpty();
        int count = live ? LiveRoutes.livesOf(r.s, i(c, "id")).size() : videos(c).size();
        int seconds = 0;
        for (JsonObject v : videos(c)) {
            seconds += i(v, "seconds");
        }
        for (JsonObject l : LiveRoutes.livesOf(r.s, i(c, "id"))) {
            seconds += i(l, "minutes") * 60;
        }
        return o("id", i(c, "id"), "title", s(c, "title"), "chapter_number", String.valueOf(count),
                "introduce", s(c, "introduce"), "picture", r.img(s(c, "picture")), "sort", i(c, "id"), "price", s(c, "price"),
                "projectid", i(c, "projectid"), "classtype", live ? 2 : 1, "agreementid", i(c, "agreement"),
                "condition", "", "create_time", "2024-01-01", "reserve", 0, "buyed", r.s.owns(r.user(), i(c, "id")) ? 1 : 0,
                "tags", String.join(",", strings(c, "tags")), "project_name", s(r.s.byId("projects", i(c, "projectid")), "name"),
                "all_times", hours(seconds), "teacher_list", teachers, "course_tags", c.get("tags"));
    }

    static JsonObject teacher(Store st, JsonObject c) {
        List<String> t = strings(c, "teachers");
        return t.isEmpty() ? null : st.byId("teachers", t.get(0));
    }

    private static List<JsonObject> teachers(Server.Req r, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : strings(c, "teachers")) {
            JsonObject x = r.s.byId("teachers", t);
            out.add(o("name", s(x, "name"), "img", r.img(s(x, "pic"))));
        }
        return out;
    }

    static List<JsonObject> videos(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : objects(c, "chapters")) {
            out.addAll(objects(ch, "videos"));
        }
        return out;
    }

    /** {course, video} of a video id, null if none. */
    static JsonObject[] video(Store st, int videoId) {
        for (JsonObject c : st.list("courses")) {
            for (JsonObject v : videos(c)) {
                if (i(v, "id") == videoId) {
                    return new JsonObject[]{c, v};
                }
            }
        }
        return null;
    }

    static String videoUrl(Server.Req r, JsonObject v) {
        return r.file("video" + s(v, "id") + ".mp4");
    }

    private static JsonObject videoPlay(Server.Req r, JsonObject[] v) {
        return o("id", i(v[1], "id"), "course_id", i(v[0], "id"), "title", s(v[1], "title"), "video_url", videoUrl(r, v[1]));
    }

    /** {seconds watched, seconds in total} of a course, videos and lives together. */
    static int[] progress(Store st, Store.User u, JsonObject c) {
        int watched = 0, total = 0;
        for (JsonObject v : videos(c)) {
            total += i(v, "seconds");
            watched += Math.min(i(v, "seconds"), u.videoSeconds.getOrDefault(i(v, "id"), 0));
        }
        for (JsonObject l : LiveRoutes.livesOf(st, i(c, "id"))) {
            total += i(l, "minutes") * 60;
            watched += (int) Math.min(i(l, "minutes") * 60, u.liveSeconds.getOrDefault(i(l, "id"), 0.0));
        }
        return new int[]{watched, total};
    }

    /** MyVideoCourseDetailsListBean list: chapters with videos and the user's percentages. */
    private static List<JsonObject> chapters(Server.Req r, Store.User u, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        int sort = 1;
        for (JsonObject ch : objects(c, "chapters")) {
            List<JsonObject> children = new ArrayList<>();
            int watched = 0, total = 0;
            for (JsonObject v : objects(ch, "videos")) {
                int sec = Math.min(i(v, "seconds"), u.videoSeconds.getOrDefault(i(v, "id"), 0));
                watched += sec;
                total += i(v, "seconds");
                children.add(o("id", i(v, "id"), "course_id", i(c, "id"), "title", s(v, "title"), "video_url", videoUrl(r, v),
                        "sum_time", minutes(i(v, "seconds")), "percentage", PracticeRoutes.percent(sec, i(v, "seconds"))));
            }
            out.add(o("id", i(ch, "id"), "fid", 0, "title", s(ch, "title"), "course_id", i(c, "id"), "projectid", i(c, "projectid"),
                    "video_url", "", "timecount", minutes(total), "sort", sort++, "sum_time", minutes(total),
                    "percentage", PracticeRoutes.percent(watched, total), "xuncounts", String.valueOf(children.size()),
                    "is_bool", 0, "children", children));
        }
        return out;
    }

    private static Object materials(Server.Req r, String kind) {
        Store.User u = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : r.s.list("materials")) {
            if (i(m, "projectid") == r.project() && kind.equals(s(m, "kind"))
                    && (i(m, "courseid") == 0 || r.s.owns(u, i(m, "courseid")))) {
                list.add(o("id", s(m, "id"), "title", s(m, "title"), "fileurl", r.file(s(m, "title")), "state", 2));
            }
        }
        return o("code", 1, "msg", "请求成功", "list", page(list, r.num("page", 1), 20));
    }

    static String minutes(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    static String hours(int seconds) {
        return String.format("%.1f", seconds / 3600.0);
    }

    static double price(JsonObject c) {
        return d(c, "price");
    }
}
