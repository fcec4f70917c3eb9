/*
 * Starts the app from its launcher entry against the test server, lets it run for three seconds,
 * then prints which screen was reached along with that screen's visible texts and saves a PNG
 * screenshot of it. If a dialog is showing, the dialog is what gets printed and captured;
 * otherwise the activity's window is.
 */
package com.melsatia.zxxx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The run command (README): starts the app from the manifest's launcher against the stand-in
 * server, prints the screen reached with its visible texts and saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun extends AppTestSupport {

    @Test
    public void run() throws Exception {
        System.out.println("stand-in server: " + server().baseUrl());
        // The launch intent comes from the package manager, so whichever activity the manifest
        // marks as launcher is started, under the package named here rather than the test's own.
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.melsatia.lxjy");
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // build records the controller so closeScreens destroys this screen after the test.
        Activity activity = build(screen, launch).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // This is a fixed three-second real-time wait; waitFor keeps idling the main looper
        // meanwhile, so replies arriving on background threads reach the screen.
        waitFor(() -> System.currentTimeMillis() > end);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName() + (shown != activity.getWindow().getDecorView() ? " (dialog)" : ""));
        for (String text : texts(shown)) {
            System.out.println("  " + text);
        }
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(shown.getWidth(), 1), Math.max(shown.getHeight(), 1), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in, and mkdirs creates the
        // target folder if it is missing.
        File file = new File("target/screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
