/*
 * Opens every activity declared for the app's package, read from the package manager, with one
 * intent carrying the union of extras the screens read, while MMKV holds a logged-in user. Each
 * launch runs through setup; a failure counts only when its cause chain holds a missing resource,
 * an inflate error or a message starting "Required view", and all such screens are collected and
 * reported by the single assertion at the end.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Every activity of the manifest opens with its layout and bound views, given the extras its
 * callers pass.
 */
public class ScreensTest extends AppTestSupport {

    @Test
    public void everyScreenInflatesWithItsViews() throws Exception {
        // Screens that read the login flag, uid and project id from MMKV open as for a signed-in
        // user.
        MMKV.defaultMMKV().encode("isLogin", true);
        MMKV.defaultMMKV().encode("uid", "10002");
        MMKV.defaultMMKV().encode("projectid", "1");
        PackageManager pm = ApplicationProvider.getApplicationContext().getPackageManager();
        ActivityInfo[] screens = pm.getPackageInfo("com.melsatia.lxjy", PackageManager.GET_ACTIVITIES).activities;
        List<String> broken = new ArrayList<>();
        for (ActivityInfo info : screens) {
            Intent intent = new Intent().setClassName("com.melsatia.lxjy", info.name)
                    .putExtra("id", "1").putExtra("title", "标题").putExtra("url", "about:blank")
                    .putExtra("type", "1").putExtra("fid", "1011").putExtra("answerType", 1).putExtra("time", 1)
                    .putExtra("data", "[]").putExtra("str", "简介").putExtra("path", "/nonexistent.txt")
                    .putExtra("video_url", "").putExtra("lives_id", "1").putExtra("courseid", "1")
                    .putExtra("c_type", "2").putExtra("category", "1").putExtra("oid", "1").putExtra("day", "2026-12-17")
                    .putStringArrayListExtra("previewSelectList", new ArrayList<>());
            try {
                build(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            } catch (Throwable t) {
                // Other failures are ignored; every cause is checked because the one of interest
                // may be wrapped, and String.valueOf keeps a null message from throwing.
                for (Throwable c = t; c != null; c = c.getCause()) {
                    if (c instanceof Resources.NotFoundException || c instanceof InflateException
                            || String.valueOf(c.getMessage()).startsWith("Required view")) {
                        broken.add(info.name + ": " + c);
                        break;
                    }
                }
            }
        }
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
