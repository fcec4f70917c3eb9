package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.adapter.HomeAdapter;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.HomeFragment2;
import com.melsatia.zxxx.fragment.MyFragment;
import com.melsatia.zxxx.net.NetWorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.oblato.utillibrary.ActivityUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.Server;
import server.TestServer;

/**
 * Runs the app under Robolectric against the stand-in server, started once on a free loopback
 * port; the app finds it through the "zxxx.api.base" setting. Also the helpers the job tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    private static Server server;
    /** Numbers the phones of the accounts the tests make, so each is new to the server. */
    private static int phones;
    /** The screens this test made, closed after it. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    protected static Server server() throws Exception {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("zxxx.api.base", server.baseUrl());
        }
        return server;
    }

    @Before
    public void startServer() throws Exception {
        server();
    }

    /**
     * Screens of earlier tests stay in ActivityUtils' stack (a static of the app): each test starts with none,
     * so login opens a new MainActivity (LoginActivity looks for one in the stack).
     */
    @Before
    public void forgetEarlierScreens() throws Exception {
        Field stack = ActivityUtils.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        ((List<?>) stack.get(ActivityUtils.create())).clear();
    }

    /**
     * Screens outlive a test unless closed: they stay on EventBus's default bus (a static) and answer
     * later tests' events, and their replies would lay them out while the next test sets up. So each test
     * ends with its screens destroyed and no request of the app still running.
     */
    @After
    public void closeScreens() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).close();
            } catch (RuntimeException e) {
                // a screen that failed to start
            }
        }
        screens.clear();
        awaitRequests();
    }

    /** Waits until no request of the app is running and the replies have reached the screens. */
    protected static void awaitRequests() throws Exception {
        Field client = NetWorkManager.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = requests.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 5);
    }

    // ---- time and waiting ----

    /** Runs the main looper until the condition holds; replies come in on background threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Like waitFor, but lets the screens' clock move on too, for their delayed work (SmartRefreshLayout's
     * autoRefresh, lazy tabs, animations, FileDownloader's callbacks).
     */
    protected static void await(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Lets a second of the screens' own time pass (delayed starts such as autoRefresh, lazy loads, animations). */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // ---- screens ----

    /** Clicks like a user and lets the screen react. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen to drive through its lifecycle; it is closed after the test. */
    protected static <T extends Activity> ActivityController<T> build(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller;
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return build(screen, intent).setup().get();
    }

    /** Like follow, but keeps the controller to drive the screen's lifecycle. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return build(screen, next[0]).setup();
    }

    /** Waits for the screen that the activity starts, checks it is the expected one and opens it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(from, screen).get();
    }

    /** Logs in through LoginActivity, as a user does, and returns the MainActivity it opens. */
    protected static MainActivity login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.tv_button));
        return follow(login, MainActivity.class);
    }

    /** Opens an entry of the My tab. */
    protected static <T extends Activity> T openMy(MainActivity main, int entry, Class<T> screen) {
        click(main.findViewById(R.id.rb_my));
        click(fragment(main, MyFragment.class).getView().findViewById(entry));
        return follow(main, screen);
    }

    // ---- fragments ----

    /** The activity's fragment of this type; fails when there is none. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragmentOrNull(activity, type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /** The activity's fragment of this type, or null. */
    protected static <T extends Fragment> T fragmentOrNull(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits for a child fragment of this type, with its view, under the fragment. */
    protected static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return awaitFragment(() -> parent.getChildFragmentManager().getFragments(), type);
    }

    /** Waits for a fragment of this type, with its view, in the activity (lazy tabs make theirs late). */
    protected static <T extends Fragment> T awaitFragment(FragmentActivity activity, Class<T> type) {
        return awaitFragment(() -> activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T awaitFragment(Supplier<List<Fragment>> fragments, Class<T> type) {
        List<Fragment>[] all = new List[1];
        await(() -> (all[0] = fragments.get()).stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(all[0].stream().filter(f -> type.isInstance(f) && f.getView() != null).findFirst().get());
    }

    /** The Home tab of the main screen. */
    protected static HomeFragment2 home(MainActivity main) {
        return fragment(main, HomeFragment2.class);
    }

    // ---- lists ----

    @SuppressWarnings("unchecked")
    protected static <T> BaseQuickAdapter<T, ?> adapter(View recyclerView) {
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) recyclerView).getAdapter();
    }

    /** The view holder at an adapter position, scrolled to and laid out as on a phone screen. */
    protected static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The row at an adapter position, scrolled to and laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** The position in the Home feed of the first item of the type (and, when given, of the section title). */
    protected static int indexOf(HomeAdapter feed, Class<?> type, String title) {
        for (int i = 0; i < feed.getData().size(); i++) {
            Object item = feed.getData().get(i);
            if (type.isInstance(item) && (title == null || title.equals(((HomeListTitle) item).getTitle()))) {
                return i;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + title);
    }

    // ---- views ----

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the TextView with the id under the view, or null when there is none. */
    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The text of the screen's TextView with the id, or null when there is none. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first TextView under the view that shows exactly the text. */
    protected static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            try {
                return withText(((ViewGroup) view).getChildAt(i), text);
            } catch (AssertionError e) {
                // not under this child
            }
        }
        throw new AssertionError("no view with " + text);
    }

    /** A picture in the phone's storage, as the gallery hands it back (already compressed). */
    protected static LocalMedia photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        return media;
    }

    // ---- answering questions ----

    /** Shows a page (question or answer card) of the answering screen. */
    protected static BaseFragment showPage(AnswerActivity answer, int page) {
        answer.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return answer.getFragments().get(page);
    }

    /** Taps an option of the question on the given page. */
    protected static void pick(AnswerActivity answer, int page, int option) {
        RecyclerView options = showPage(answer, page).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = adapter(options);
        adapter.getOnItemClickListener().onItemClick(adapter, options, option);
    }

    // ---- the stand-in server, asked directly (set-up, and what no screen shows) ----

    /** Posts a ready-made form ("a=1&b=2", values already encoded) and returns the JSON reply. */
    protected static JsonObject post(String path, String form) {
        try {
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
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a form of name, value pairs (the values are encoded here) and returns the JSON reply. */
    protected static JsonObject post(String path, String... fields) {
        StringBuilder form = new StringBuilder();
        try {
            for (int k = 0; k + 1 < fields.length; k += 2) {
                form.append(k == 0 ? "" : "&").append(fields[k]).append('=').append(URLEncoder.encode(fields[k + 1], "UTF-8"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return post(path, form.toString());
    }

    /** A phone number no account has yet. */
    protected static String uniquePhone() {
        return String.format("1360000%04d", ++phones);
    }

    /** The SMS code the server last sent to the phone (stands in for reading the SMS). */
    protected static String smsCode(String phone) {
        try {
            return TestServer.smsCode(server(), phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Makes an account through the server's own SMS and register paths; returns its uid. */
    protected static String registerOnServer(String phone, String password, String projectid) {
        post("Index/ApplrAPI/checkMobile.html", "phone", phone);
        JsonObject reply = post("Index/ApplrAPI/reguserinfo", "username", phone, "password", password,
                "projectid", projectid, "code", smsCode(phone));
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("uid").getAsString();
    }

    /** A fresh account of project 1, password 123456: its phone. */
    protected static String newUser() {
        String phone = uniquePhone();
        registerOnServer(phone, "123456", "1");
        return phone;
    }

    /** A fresh account of project 1, password 123456: {phone, uid}. */
    protected static String[] newUserWithUid() {
        String phone = uniquePhone();
        return new String[] {phone, registerOnServer(phone, "123456", "1")};
    }

    /** The uid of an account with password 123456, as logging in gives it. */
    protected static String uid(String phone) {
        return post("Index/ApplrAPI/checkuser.html", "username", phone, "password", "123456").get("uid").getAsString();
    }

    /** A paid order of the course for the user, paid the way only a test may; returns the order id. */
    protected static String paidOrder(String phone, int course) {
        String order = post("Index/AppMyorder/setGenerateOrder.html", "uid", uid(phone), "id", String.valueOf(course))
                .getAsJsonObject("list").get("id").getAsString();
        try {
            assertTrue(TestServer.markPaid(server(), order));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return order;
    }
}
