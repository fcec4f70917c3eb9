// Stand-in backend routes (see Server.java): question bank - chapter practice, past papers and mock
// exams, answering and scoring against the stored right answers, analyses, favourites, wrong-answer
// book, daily practice, history; and knowledge points.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.Server.done;
import static server.Server.fail;
import static server.Server.o;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.Store.i;
import static server.Store.s;
import static server.Store.strings;

class PracticeRoutes {

    private static final String[] LABELS = {"A", "B", "C", "D", "E", "F"};

    static void register() {
        // get_classify: the field set tells the lists apart - c_type: papers of a category, types:
        // practice tree (0 chapters, 1 past papers), type: the favourites tree.
        route(r -> {
            Store.User u = r.user();
            int project = r.project();
            if (r.has("c_type")) {
                List<JsonObject> papers = new ArrayList<>();
                for (JsonObject cat : r.s.list("paperCats")) {
                    if (i(cat, "projectid") == project && (s(cat, "id").equals(r.get("category"))
                            || r.get("category").isEmpty() && s(cat, "type").equals(r.get("c_type")))) {
                        for (JsonObject p : papersOf(r.s, i(cat, "id"))) {
                            papers.add(paperNode(r.s, u, p));
                        }
                    }
                }
                return ok(o("classify", papers));
            }
            if (r.has("types")) {
                if ("1".equals(r.get("types"))) {
                    List<JsonObject> cats = new ArrayList<>();
                    for (JsonObject cat : r.s.list("paperCats")) {
                        if (i(cat, "projectid") == project && i(cat, "type") == 2) {
                            List<JsonObject> children = new ArrayList<>();
                            for (JsonObject p : papersOf(r.s, i(cat, "id"))) {
                                children.add(practiceNode(r.s, u, i(p, "id"), s(p, "name"), new ArrayList<>()));
                            }
                            cats.add(practiceNode(r.s, u, i(cat, "id"), s(cat, "name"), children));
                        }
                    }
                    return ok(o("classify", cats));
                }
                List<JsonObject> chapters = new ArrayList<>();
                for (JsonObject c : r.s.list("chapters")) {
                    if (i(c, "projectid") == project) {
                        List<JsonObject> children = new ArrayList<>();
                        for (JsonObject sub : Store.objects(c, "children")) {
                            children.add(practiceNode(r.s, u, i(sub, "id"), s(sub, "name"), new ArrayList<>()));
                        }
                        chapters.add(practiceNode(r.s, u, i(c, "id"), s(c, "name"), children));
                    }
                }
                return ok(o("classify", chapters));
            }
            if (u == null) {
                return fail("请先登录");
            }
            return ok(o("classify", countTree(r.s, project, u.favQuestions, null)));
        }, "Index/AppClassify/get_classify.html");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            return ok(o("classify", countTree(r.s, r.project(), u.wrong, u.wrongEver)));
        }, "Index/AppClassify/get_wrong_classify.html");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cat : r.s.list("paperCats")) {
                if (i(cat, "projectid") == r.project() && s(cat, "type").equals(r.get("type"))) {
                    list.add(o("id", i(cat, "id"), "name", s(cat, "name"), "degree", s(cat, "degree"),
                            "class_count", papersOf(r.s, i(cat, "id")).size()));
                }
            }
            return ok(list);
        }, "Index/AppClassify/getClassCategory.html");

        route(r -> {
            JsonObject paper = r.s.byId("papers", r.get("id"));
            if (paper == null) {
                return fail("试卷不存在");
            }
            return ok(o("id", i(paper, "id"), "name", s(paper, "name"), "content", s(paper, "content"),
                    "t_count", questionsIn(r.s, i(paper, "id")).size(), "time_limit", i(paper, "time_limit")));
        }, "Index/AppClassify/getClassDetial.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject paper = r.s.byId("papers", r.get("topic_category_id"));
            if (u == null) {
                return fail("请先登录");
            }
            if (paper == null) {
                return fail("试卷不存在");
            }
            u.unlocked.add(i(paper, "id"));
            return done("解锁成功");
        }, "Index/AppClassify/setTopicshareLog.html");

        route(r -> {
            Store.User u = r.user();
            List<Integer> all = questionsOfProject(r.s, r.project());
            int answered = 0, right = 0;
            if (u != null) {
                for (int q : all) {
                    if (u.answered.containsKey(q)) {
                        answered++;
                        right += u.answered.get(q) ? 1 : 0;
                    }
                }
            }
            return ok(o("sumofquestion", String.valueOf(answered), "accuracy", percent(right, answered) + "%",
                    "allsum", String.valueOf(all.size())));
        }, "Index/AppClassify/getUserClassInfo.html");

        // type 1: the questions of a chapter / paper; type 2: the user's favourites in it.
        route(r -> {
            Store.User u = r.user();
            String fid = r.get("fid");
            List<Integer> qs = questionsIn(r.s, num(fid));
            if ("2".equals(r.get("type"))) {
                if (u == null) {
                    return fail("请先登录");
                }
                qs.retainAll(u.favQuestions);
            }
            return ok(handOut(r, u, "2".equals(r.get("type")) ? "fav" : "practice", fid, qs, null));
        }, "Index/AppTopicLib/get_topic.html");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            List<Integer> qs = questionsIn(r.s, num(r.get("fid")));
            qs.retainAll(u.wrong);
            return ok(handOut(r, u, "wrong", r.get("fid"), qs, null));
        }, "Index/AppTopicLibWrong/get_wrong_topic.html");

        route(r -> {
            String today = Store.dayStamp(LocalDate.now());
            return ok(handOut(r, r.user(), "daily", "", daily(r.s, r.project(), LocalDate.now()), today));
        }, "Index/AppTopicLib/getTopicDailyLibList.html");

        route(r -> {
            Store.Group g = r.s.groups.get(r.get("group_id"));
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            if (g == null || !g.uid.equals(u.uid)) {
                return fail("答题记录不存在");
            }
            return ok(score(r.s, u, g, r.get("answer_info")));
        }, "Index/AppTopicLib/commit_answer.html");

        route(r -> {
            Store.Group g = r.s.groups.get(r.get("group_id"));
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            if (g == null || !g.uid.equals(u.uid) || !"wrong".equals(g.kind)) {
                return fail("答题记录不存在");
            }
            return ok(score(r.s, u, g, r.get("answer_info")));
        }, "Index/AppTopicLibWrong/commit_wrong_answer.html");

        route(r -> {
            Store.User u = r.user();
            String day = r.get("day_time_stamp");
            if (u == null) {
                return fail("请先登录");
            }
            if (!lastDays().contains(day)) {
                return fail("打卡日期不正确");
            }
            Store.Group g = null;
            for (Store.Group x : r.s.groups.values()) {
                if ("daily".equals(x.kind) && u.uid.equals(x.uid) && day.equals(x.day) && x.projectid == r.project()) {
                    g = x;
                }
            }
            if (g == null) {
                LocalDate date = LocalDate.now().minusDays(lastDays().indexOf(day));
                g = newGroup(r.s, u, "daily", "", daily(r.s, r.project(), date), day, r.project());
            }
            JsonObject result = score(r.s, u, g, r.get("answer_info"));
            u.checkins.add(r.project() + ":" + day);
            return ok(result);
        }, "Index/AppTopicLib/commitTopicDailyAnswer.html");

        // One question checked on the spot (practice mode).
        route(r -> {
            JsonObject q = r.s.byId("questions", r.get("id"));
            if (q == null) {
                return fail("题目不存在");
            }
            String answer = norm(r.get("answer"));
            boolean right = answer.equals(norm(s(q, "a")));
            count(r.s, i(q, "id"), right, null);
            return ok(analysis(r, null, q, answer, right, ""));
        }, "Index/AppTopicLib/topic_analyze.html");

        // Analyses of a handed-out group: is_right 2 = the wrong (and unanswered) ones only.
        route(r -> {
            Store.User u = r.user();
            Store.Group g = r.s.groups.get(r.get("group_id"));
            if (u == null || g == null || !g.uid.equals(u.uid)) {
                return fail("答题记录不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (int qid : g.questions) {
                JsonObject q = r.s.byId("questions", qid);
                String answer = g.answers.getOrDefault(qid, "");
                boolean right = answer.equals(norm(s(q, "a")));
                if (!"2".equals(r.get("is_right")) || !right) {
                    list.add(analysis(r, u, q, answer, right, g.times.getOrDefault(qid, "0")));
                }
            }
            return ok(list);
        }, "Index/AppTopicLibLog/analyze.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject q = r.s.byId("questions", r.get("tid"));
            if (u == null) {
                return fail("请先登录");
            }
            if (q == null) {
                return fail("题目不存在");
            }
            if (u.favQuestions.remove(i(q, "id"))) {
                return done("取消收藏成功");
            }
            u.favQuestions.add(i(q, "id"));
            return done("收藏成功");
        }, "Index/AppTopicLibLog/commit_favorites.html");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            List<Store.Group> gs = new ArrayList<>(r.s.groups.values());
            for (int k = gs.size() - 1; k >= 0; k--) {
                Store.Group g = gs.get(k);
                if (g.submitted && "practice".equals(g.kind) && g.uid.equals(u.uid) && g.projectid == r.project()) {
                    int right = 0;
                    for (int qid : g.questions) {
                        right += g.answers.getOrDefault(qid, "").equals(norm(s(r.s.byId("questions", qid), "a"))) ? 1 : 0;
                    }
                    list.add(o("title", g.title, "options", "正确率" + percent(right, g.questions.size()) + "%",
                            "option_num", g.answers.size(), "time_log", Store.date(g.time, "yyyy-MM-dd HH:mm"),
                            "fid", g.fid, "group_id", g.id));
                }
            }
            return ok(page(list, r.num("page", 1), 20));
        }, "Index/AppTopicLibLog/get_topic_lib_log_list");

        route(PracticeRoutes::everyDay, "Index/AppTopicLib/getTopicDaily.html");

        registerKnowledge();
    }

    // ---- question bank helpers ----

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static List<JsonObject> papersOf(Store st, int cat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.list("papers")) {
            if (i(p, "cat") == cat) {
                out.add(p);
            }
        }
        return out;
    }

    /** Question ids under a node: a sub-chapter or paper, or every child of a chapter / paper category. */
    static List<Integer> questionsIn(Store st, int fid) {
        Set<Integer> leaves = new HashSet<>();
        leaves.add(fid);
        for (JsonObject c : st.list("chapters")) {
            if (i(c, "id") == fid) {
                for (JsonObject sub : Store.objects(c, "children")) {
                    leaves.add(i(sub, "id"));
                }
            }
        }
        for (JsonObject p : papersOf(st, fid)) {
            leaves.add(i(p, "id"));
        }
        List<Integer> out = new ArrayList<>();
        for (JsonObject q : st.list("questions")) {
            if (leaves.contains(i(q, "fid"))) {
                out.add(i(q, "id"));
            }
        }
        return out;
    }

    static List<Integer> questionsOfProject(Store st, int project) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject c : st.list("chapters")) {
            if (i(c, "projectid") == project) {
                out.addAll(questionsIn(st, i(c, "id")));
            }
        }
        for (JsonObject cat : st.list("paperCats")) {
            if (i(cat, "projectid") == project) {
                out.addAll(questionsIn(st, i(cat, "id")));
            }
        }
        return out;
    }

    /** The daily set: 5 chapter questions of the project, rotating with the date. */
    static List<Integer> daily(Store st, int project, LocalDate day) {
        List<Integer> pool = new ArrayList<>();
        for (JsonObject c : st.list("chapters")) {
            if (i(c, "projectid") == project) {
                pool.addAll(questionsIn(st, i(c, "id")));
            }
        }
        List<Integer> out = new ArrayList<>();
        for (int k = 0; k < Math.min(5, pool.size()); k++) {
            out.add(pool.get((int) ((day.toEpochDay() * 5 + k) % pool.size())));
        }
        return out;
    }

    /** Day stamps of today and the 6 days before, newest first. */
    static List<String> lastDays() {
        List<String> out = new ArrayList<>();
        for (int k = 0; k < 7; k++) {
            out.add(Store.dayStamp(LocalDate.now().minusDays(k)));
        }
        return out;
    }

    static String norm(String answer) {
        char[] cs = answer.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(cs);
        return new String(cs);
    }

    static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }

    private static void count(Store st, int qid, boolean right, Store.User u) {
        int[] c = st.questionStats.computeIfAbsent(qid, k -> new int[2]);
        c[0]++;
        c[1] += right ? 1 : 0;
        if (u != null) {
            st.questionPeople.computeIfAbsent(qid, k -> new HashSet<>()).add(u.uid);
        }
    }

    private static String node(Store st, int fid) {
        for (JsonObject c : st.list("chapters")) {
            if (i(c, "id") == fid) {
                return s(c, "name");
            }
            for (JsonObject sub : Store.objects(c, "children")) {
                if (i(sub, "id") == fid) {
                    return s(sub, "name");
                }
            }
        }
        JsonObject p = st.byId("papers", fid);
        return p != null ? s(p, "name") : s(st.byId("paperCats", fid), "name");
    }

    private static Store.Group newGroup(Store st, Store.User u, String kind, String fid, List<Integer> qs, String day, int project) {
        Store.Group g = new Store.Group();
        g.id = st.newId();
        g.uid = u == null ? "" : u.uid;
        g.kind = kind;
        g.fid = fid;
        g.day = day;
        g.projectid = project;
        g.title = "daily".equals(kind) ? "每日一练" : node(st, num(fid));
        g.questions = qs;
        g.time = System.currentTimeMillis();
        st.groups.put(g.id, g);
        return g;
    }

    /** AnswerListBean: a new group of the given questions. */
    private static JsonObject handOut(Server.Req r, Store.User u, String kind, String fid, List<Integer> qs, String day) {
        Store.Group g = newGroup(r.s, u, kind, fid, qs, day, r.project());
        List<JsonObject> options = new ArrayList<>();
        for (int qid : qs) {
            JsonObject q = r.s.byId("questions", qid);
            int[] c = r.s.questionStats.getOrDefault(qid, new int[2]);
            options.add(o("id", s(q, "id"), "fid", s(q, "fid"), "questions", s(q, "q"),
                    "easy_wrong", c[0] >= 3 && c[1] * 2 < c[0] ? "易错题" : "",
                    "favorites", u != null && u.favQuestions.contains(qid) ? 1 : 0,
                    "option_type", i(q, "t"), "option_info", optionInfo(q)));
        }
        return o("group_id", g.id, "options", options);
    }

    private static List<JsonObject> optionInfo(JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        List<String> opts = strings(q, "o");
        for (int k = 0; k < opts.size(); k++) {
            out.add(o("label", LABELS[k], "desciption", opts.get(k)));
        }
        return out;
    }

    /** Scores answer_info ([{tid, answer, time_log}]) against the right answers: AnswerSubmitBean. */
    private static JsonObject score(Store st, Store.User u, Store.Group g, String answerInfo) {
        if (!g.submitted) {
            JsonArray given;
            try {
                given = Server.GSON.fromJson(answerInfo, JsonArray.class);
            } catch (RuntimeException e) {
                given = null;
            }
            if (given != null) {
                for (JsonElement e : given) {
                    JsonObject a = e.getAsJsonObject();
                    int qid = num(s(a, "tid"));
                    if (g.questions.contains(qid)) {
                        g.answers.put(qid, norm(s(a, "answer")));
                        g.times.put(qid, s(a, "time_log"));
                        g.seconds += Math.max(0, num(s(a, "time_log")));
                    }
                }
            }
            for (int qid : g.questions) {
                String answer = g.answers.getOrDefault(qid, "");
                if (answer.isEmpty()) {
                    continue;
                }
                boolean right = answer.equals(norm(s(st.byId("questions", qid), "a")));
                count(st, qid, right, u);
                u.answered.put(qid, right);
                if (right && "wrong".equals(g.kind)) {
                    u.wrong.remove(qid);
                } else if (!right) {
                    u.wrong.add(qid);
                    u.wrongEver.add(qid);
                }
            }
            g.submitted = true;
            g.time = System.currentTimeMillis();
        }
        List<String> roe = new ArrayList<>();
        int right = 0, wrong = 0;
        for (int qid : g.questions) {
            String answer = g.answers.getOrDefault(qid, "");
            if (answer.isEmpty()) {
                roe.add("2");
            } else if (answer.equals(norm(s(st.byId("questions", qid), "a")))) {
                roe.add("1");
                right++;
            } else {
                roe.add("0");
                wrong++;
            }
        }
        return o("group_id", g.id, "roe", roe, "right_all", right, "wrong_all", wrong, "all", g.questions.size(),
                "all_time", String.format("%02d:%02d", g.seconds / 60, g.seconds % 60),
                "percent", percent(right, g.questions.size()));
    }

    /** AnswerAnalysisBean of one question with the user's answer; video_analysisd from the question's "v" file. */
    private static JsonObject analysis(Server.Req r, Store.User u, JsonObject q, String answer, boolean right, String time) {
        Store st = r.s;
        int qid = i(q, "id");
        int[] c = st.questionStats.getOrDefault(qid, new int[2]);
        List<String> opts = strings(q, "o");
        JsonObject out = o("id", qid, "fid", i(q, "fid"), "questions", s(q, "q"), "analysisd", s(q, "x"),
                "roption", norm(s(q, "a")), "option_type", i(q, "t"), "count", String.valueOf(c[0]),
                "percent", String.valueOf(percent(c[1], c[0])), "worng_optoin", "", "is_right", right ? 1 : 0,
                "time_log", time, "answer", answer, "video_analysisd", s(q, "v").isEmpty() ? "" : r.file(s(q, "v")), "option_info", optionInfo(q),
                "favorites", u != null && u.favQuestions.contains(qid) ? 1 : 0, "addtime", 0,
                "projectid", projectOf(st, q));
        for (int k = 0; k < opts.size() && k < 6; k++) {
            out.addProperty(LABELS[k].toLowerCase() + "option", opts.get(k));
        }
        return out;
    }

    private static int projectOf(Store st, JsonObject q) {
        int fid = i(q, "fid");
        for (JsonObject c : st.list("chapters")) {
            if (questionsIn(st, i(c, "id")).contains(i(q, "id"))) {
                return i(c, "projectid");
            }
        }
        JsonObject p = st.byId("papers", fid);
        return p == null ? 0 : i(st.byId("paperCats", i(p, "cat")), "projectid");
    }

    /** OnlinePracticeBean of a practice node: answered / total, accuracy, how many people practised. */
    private static JsonObject practiceNode(Store st, Store.User u, int id, String name, List<JsonObject> children) {
        List<Integer> qs = questionsIn(st, id);
        int answered = 0, right = 0;
        Set<String> people = new HashSet<>();
        for (int q : qs) {
            people.addAll(st.questionPeople.getOrDefault(q, new HashSet<>()));
            if (u != null && u.answered.containsKey(q)) {
                answered++;
                right += u.answered.get(q) ? 1 : 0;
            }
        }
        return o("id", String.valueOf(id), "name", name, "quantityBefor", answered, "quantityAfter", qs.size(),
                "percent", percent(right, answered), "people_uids", people.size(), "is_share", 1, "children", children);
    }

    private static JsonObject paperNode(Store st, Store.User u, JsonObject paper) {
        JsonObject node = practiceNode(st, u, i(paper, "id"), s(paper, "name"), new ArrayList<>());
        boolean locked = i(paper, "share") == 1 && (u == null || !u.unlocked.contains(i(paper, "id")));
        node.addProperty("is_share", locked ? 0 : 1);
        return node;
    }

    /** Tree of chapters / paper categories holding questions of the set (favourites or wrong book). */
    private static List<JsonObject> countTree(Store st, int project, Set<Integer> set, Set<Integer> ever) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> parents = new ArrayList<>();
        for (JsonObject c : st.list("chapters")) {
            if (i(c, "projectid") == project) {
                parents.add(o("id", i(c, "id"), "name", s(c, "name"), "children", c.get("children")));
            }
        }
        for (JsonObject cat : st.list("paperCats")) {
            if (i(cat, "projectid") == project) {
                parents.add(o("id", i(cat, "id"), "name", s(cat, "name"), "children", Server.j(papersOf(st, i(cat, "id")))));
            }
        }
        for (JsonObject parent : parents) {
            int n = counted(st, i(parent, "id"), set);
            if (n == 0) {
                continue;
            }
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject child : Store.objects(parent, "children")) {
                int m = counted(st, i(child, "id"), set);
                if (m > 0) {
                    children.add(o("id", s(child, "id"), "name", s(child, "name"), "quantityBefor", m,
                            "quantityAfter", ever == null ? m : counted(st, i(child, "id"), ever), "percent", 0));
                }
            }
            out.add(o("id", s(parent, "id"), "name", s(parent, "name"), "quantityBefor", n,
                    "quantityAfter", ever == null ? n : counted(st, i(parent, "id"), ever), "percent", 0,
                    "people_uids", 0, "is_share", 1, "children", children));
        }
        return out;
    }

    private static int counted(Store st, int fid, Collection<Integer> set) {
        List<Integer> qs = questionsIn(st, fid);
        qs.retainAll(set);
        return qs.size();
    }

    /** EveryDayBean: today's set, the last 7 days, the user's streak. */
    private static Object everyDay(Server.Req r) {
        Store.User u = r.user();
        int project = r.project();
        List<JsonObject> data = new ArrayList<>();
        List<String> days = lastDays();
        JsonObject today = null;
        for (int k = 0; k < days.size(); k++) {
            String day = days.get(k);
            LocalDate date = LocalDate.now().minusDays(k);
            int right = 0, wrong = 0, people = 0;
            for (Store.User x : r.s.users.values()) {
                people += x.checkins.contains(project + ":" + day) ? 1 : 0;
            }
            for (Store.Group g : r.s.groups.values()) {
                if (u != null && "daily".equals(g.kind) && g.submitted && u.uid.equals(g.uid) && day.equals(g.day) && g.projectid == project) {
                    right = 0;
                    wrong = 0;
                    for (int qid : g.questions) {
                        String a = g.answers.getOrDefault(qid, "");
                        if (!a.isEmpty()) {
                            if (a.equals(norm(s(r.s.byId("questions", qid), "a")))) {
                                right++;
                            } else {
                                wrong++;
                            }
                        }
                    }
                }
            }
            int logs = u != null && u.checkins.contains(project + ":" + day) ? 1 : 0;
            String title = "每日一练 " + date.getMonthValue() + "月" + date.getDayOfMonth() + "日";
            data.add(o("day", String.format("%02d-%02d", date.getMonthValue(), date.getDayOfMonth()), "title", title, "id", day,
                    "is_logs", logs, "all_count", daily(r.s, project, date).size(), "wrong_count", wrong, "right_count", right,
                    "people_count", people, "day_time_stamp", day));
            if (k == 0) {
                today = o("title", title, "logs", logs, "people_count", String.valueOf(people), "right_count", right,
                        "wrong_count", wrong, "day_time_stamp", day);
            }
        }
        int mine = 0, fewer = 0;
        if (u != null) {
            mine = streak(u, project);
            for (Store.User x : r.s.users.values()) {
                fewer += streak(x, project) < mine ? 1 : 0;
            }
        }
        return ok(o("all_logs", mine, "today", today, "before", percent(fewer, r.s.users.size()) + "%",
                "reward_status", 0, "data", data));
    }

    private static int streak(Store.User u, int project) {
        int n = 0;
        for (String c : u.checkins) {
            n += c.startsWith(project + ":") ? 1 : 0;
        }
        return n;
    }

    // ---- knowledge points ----

    private static void registerKnowledge() {
        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : r.s.list("knowledge")) {
                if (i(k, "projectid") == r.project() && (r.get("type").isEmpty() || s(k, "type").equals(r.get("type")))) {
                    list.add(knowledge(r, k, null));
                }
            }
            return ok(page(list, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppDefinitions/getDefonsList.html");

        route(r -> {
            JsonObject k = r.s.byId("knowledge", r.get("id"));
            if (k == null) {
                return fail("知识点不存在");
            }
            r.s.browse.merge(i(k, "id"), 1, Integer::sum);
            return ok(knowledge(r, k, r.user()));
        }, "Index/AppDefinitions/DefonsFind.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject k = r.s.byId("knowledge", r.get("did"));
            if (u == null) {
                return fail("请先登录");
            }
            if (k == null) {
                return fail("知识点不存在");
            }
            boolean now = !u.kpFav.remove(i(k, "id")) && u.kpFav.add(i(k, "id"));
            return o("code", 1, "msg", now ? "收藏成功" : "取消收藏", "list", o("id", s(k, "id"), "iscollection", now ? 1 : 0));
        }, "Index/AppDefinitions/setDefonsCollection.html");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            for (int id : u.kpFav) {
                list.add(knowledge(r, r.s.byId("knowledge", id), u));
            }
            return ok(page(list, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppDefinitions/getDefonsConList.html");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : r.s.list("searchHot")) {
                if (i(h, "pid") == r.project()) {
                    list.add(o("id", i(h, "id"), "search_title", s(h, "title"), "numbers", i(h, "numbers")));
                }
            }
            return ok(list);
        }, "Index/AppDefinitions/getSearchHotspot.html");

        route(r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            if (u != null) {
                for (int k = u.kpSearches.size() - 1; k >= 0 && list.size() < r.num("limit", 20); k--) {
                    list.add(o("id", k + 1, "search_title", u.kpSearches.get(k), "numbers", 1));
                }
            }
            return ok(list);
        }, "Index/AppDefinitions/getSearchHistory.html");

        route(r -> {
            String word = r.get("search_title");
            Store.User u = r.user();
            if (u != null && !word.isEmpty()) {
                u.kpSearches.remove(word);
                u.kpSearches.add(word);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : r.s.list("knowledge")) {
                if (i(k, "projectid") == r.project() && !word.isEmpty()
                        && (s(k, "title") + s(k, "vice_title") + s(k, "brief")).contains(word)) {
                    list.add(knowledge(r, k, u));
                }
            }
            return ok(page(list, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppDefinitions/getSearchDefons.html");
    }

    /** KnowledgeBean; videourl / audiourl are set by the point's medium. */
    private static JsonObject knowledge(Server.Req r, JsonObject k, Store.User u) {
        int id = i(k, "id");
        String media = s(k, "media");
        return o("id", id, "tid", i(k, "type"), "pid", i(k, "projectid"), "title", s(k, "title"),
                "vice_title", s(k, "vice_title"), "imgurl", r.img("kp" + id), "browse", i(k, "browse") + r.s.browse.getOrDefault(id, 0),
                "videourl", "video".equals(media) ? r.file("kp" + id + ".mp4") : "",
                "audiourl", "audio".equals(media) ? r.file("kp" + id + ".mp3") : "",
                "create_time", "2024-05-01", "status", 1, "name", s(k, "name"),
                "briefurl", r.file("kp" + id + ".html"), "brief_content", s(k, "brief"),
                "iscollect", u != null && u.kpFav.contains(id) ? 1 : 0);
    }
}
