package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.oblato.utillibrary.ActivityUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Runs the app under Robolectric against the stand-in server, started once on a free loopback
 * port; the app finds it through the "zxxx.api.base" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    private static Server server;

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

    /** Screens of earlier tests stay in ActivityUtils' stack (a static of the app): each test starts with none. */
    @Before
    public void forgetEarlierScreens() throws Exception {
        Field stack = ActivityUtils.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        ((List<?>) stack.get(ActivityUtils.create())).clear();
    }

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

    /** Clicks like a user and lets the screen react. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen that the activity starts, checks it is the expected one and opens it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return launch(screen, next[0]);
    }

    /** Logs in through LoginActivity, as a user does, and returns the MainActivity it opens. */
    protected static MainActivity login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.tv_button));
        return follow(login, MainActivity.class);
    }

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
}
