// Stand-in backend state (see Server.java): the seed data from seed.json plus everything users do
// (accounts, SMS codes, answers, favourites, orders, forum...). In memory only; one Store per Server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    /** One account and everything it did. */
    static class User {
        String uid, phone, password, nickname, headpic = "", introduce = "", realname = "", idcard = "";
        int projectid;
        double balance;
        int drawTimes = 2;          // free-course claims left (NAppFreeCurriculum)
        int watchTimes = 1;         // viewings of free live courses left (AppCourse/freetimes)
        final Set<Integer> favQuestions = new LinkedHashSet<>();
        final Set<Integer> wrong = new LinkedHashSet<>();      // wrong-answer book now
        final Set<Integer> wrongEver = new LinkedHashSet<>();  // every question ever in it
        final Map<Integer, Boolean> answered = new LinkedHashMap<>(); // question -> last answer right
        final Set<Integer> unlocked = new LinkedHashSet<>();   // shared-to-unlock papers
        final Set<Integer> kpFav = new LinkedHashSet<>();
        final List<String> kpSearches = new ArrayList<>();
        final Set<Integer> owned = new LinkedHashSet<>();      // courses bought or claimed
        final Set<Integer> claimedFc = new LinkedHashSet<>();
        final Set<String> checkins = new LinkedHashSet<>();    // daily-practice day stamps
        final Map<Integer, Integer> videoSeconds = new HashMap<>(); // video -> furthest second watched
        final Map<Integer, Double> liveSeconds = new LinkedHashMap<>(); // live -> seconds watched
        final Map<String, Integer> dataTimes = new HashMap<>();      // free-data class -> claims left
        final Set<Integer> dataClaimed = new LinkedHashSet<>();
        final Set<Integer> reminds = new LinkedHashSet<>();
        final Set<Integer> closedAds = new LinkedHashSet<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();    // {coupon:id, isuse:0/1}
        final Set<String> follows = new LinkedHashSet<>();     // uids this user follows
        final Set<String> praised = new LinkedHashSet<>(), collected = new LinkedHashSet<>(), praisedComments = new LinkedHashSet<>();
        final List<String> forumSearches = new ArrayList<>();
        final Map<Integer, Integer> lastVideo = new HashMap<>();    // course -> last video played
        JsonObject lastPlayed;      // home "continue" record
        String unionid;             // WeChat account bound by checkCodeUser
    }

    /** One set of questions handed out for answering (get_topic, wrong redo, daily). */
    static class Group {
        String id, uid, kind, fid, title, day;
        int projectid;
        List<Integer> questions = new ArrayList<>();
        Map<Integer, String> answers = new LinkedHashMap<>();
        Map<Integer, String> times = new HashMap<>();
        boolean submitted;
        int seconds;
        long time;
    }

    /** A course purchase or a wallet top-up. Status 0 unpaid, 1 paid, 9 cancelled. */
    static class Order {
        String id, tradeNo, uid, kind, title, payway = "", make = "", collect = "";  // make, collect: coupon and redeem code paid with
        int courseId, couponId, status, isSign;
        double price, payPrice;
        long created, finished;
        boolean invoiced;
    }

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, int[]> questionStats = new HashMap<>();  // question -> {answers, right}
    final Map<Integer, Set<String>> questionPeople = new HashMap<>();
    final List<JsonObject> invoices = new ArrayList<>();
    final List<JsonObject> contracts = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> posts = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Set<String> noticesWatched = new LinkedHashSet<>(), noticesDeleted = new LinkedHashSet<>(); // "<notice>_<uid>"
    final Map<String, byte[]> uploads = new HashMap<>();      // uploaded pictures served under /img/
    final Map<Integer, Integer> browse = new HashMap<>();     // knowledge point -> extra views
    final long started = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 20000;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject u : list("users")) {
            User user = newUser(s(u, "uid"), s(u, "phone"), s(u, "password"), i(u, "projectid"));
            user.nickname = s(u, "nickname");
            user.introduce = s(u, "introduce");
            user.realname = s(u, "realname");
            user.idcard = s(u, "idcard");
        }
        for (JsonObject p : list("posts")) {
            JsonObject post = p.deepCopy();
            post.addProperty("created", started - (long) (d(p, "hours_ago") * 3600_000L));
            post.add("praise", new JsonArray());
            post.addProperty("shares", 0);
            posts.add(post);
        }
        for (JsonObject c : list("comments")) {
            JsonObject copy = c.deepCopy();
            copy.addProperty("created", started - 3600_000L);
            copy.add("praise", new JsonArray());
            comments.add(copy);
        }
    }

    /** Loads seed.json: system property "server.seed", else stubs/server/seed.json, else the classpath. */
    static Store load() throws IOException {
        String prop = System.getProperty("server.seed");
        Path path = Paths.get(prop != null ? prop : "stubs/server/seed.json");
        if (Files.exists(path)) {
            try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return new Store(Server.GSON.fromJson(r, JsonObject.class));
            }
        }
        InputStream in = Store.class.getResourceAsStream("/server/seed.json");
        if (in == null) {
            in = Store.class.getResourceAsStream("seed.json");
        }
        if (in == null) {
            throw new IOException("seed.json not found (" + path.toAbsolutePath() + ")");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(Server.GSON.fromJson(r, JsonObject.class));
        }
    }

    // ---- seed access ----

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = seed.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject byId(String key, Object id) {
        String want = String.valueOf(id);
        for (JsonObject o : list(key)) {
            if (s(o, "id").equals(want)) {
                return o;
            }
        }
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k)) || "1".equals(s(o, k));
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    // ---- users ----

    User newUser(String uid, String phone, String password, int projectid) {
        User u = new User();
        u.uid = uid;
        u.phone = phone;
        u.password = password;
        u.projectid = projectid;
        u.nickname = "学员" + phone.substring(Math.max(0, phone.length() - 4));
        u.headpic = "head_" + uid;
        for (JsonObject c : list("coupons")) {
            if (b(c, "give")) {
                u.coupons.add(Server.o("coupon", i(c, "id"), "isuse", 0));
            }
        }
        users.put(uid, u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Makes an SMS code for the phone; the log line stands in for the SMS. */
    String sendSms(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, code);
        System.out.println("[sms] code for " + phone + ": " + code);
        return code;
    }

    /** True when code is the last one sent to phone; a code is used up once it matches. */
    boolean checkSms(String phone, String code) {
        String want = smsCodes.get(phone);
        if (want != null && want.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---- courses and orders ----

    boolean owns(User u, int courseId) {
        return u != null && u.owned.contains(courseId);
    }

    void paid(Order o, String payway) {
        if (o.status == 1) {
            return;
        }
        o.status = 1;
        o.payway = payway;
        o.finished = System.currentTimeMillis();
        User u = users.get(o.uid);
        if (u == null) {
            return;
        }
        if ("recharge".equals(o.kind)) {
            u.balance += o.payPrice;
        } else {
            u.owned.add(o.courseId);
            for (JsonObject c : u.coupons) {
                if (i(c, "coupon") == o.couponId) {
                    c.addProperty("isuse", 1);
                }
            }
        }
    }

    Order newOrder(User u, String kind, int courseId, String title, double price) {
        Order o = new Order();
        o.id = newId();
        o.tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.uid = u.uid;
        o.kind = kind;
        o.courseId = courseId;
        o.title = title;
        o.price = price;
        o.payPrice = price;
        o.created = System.currentTimeMillis();
        orders.put(o.id, o);
        return o;
    }

    // ---- time ----

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Start of today (server time zone) in epoch seconds, as text: the daily-practice day stamp. */
    static String dayStamp(LocalDate day) {
        return String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }

    /** Start time of a seeded live session, in epoch millis. */
    long liveStart(JsonObject live) {
        return started + (long) (d(live, "start_h") * 3600_000L);
    }

    long liveEnd(JsonObject live) {
        return liveStart(live) + i(live, "minutes") * 60_000L;
    }
}
