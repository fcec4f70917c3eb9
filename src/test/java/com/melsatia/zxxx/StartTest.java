/*
 * Starts the launcher screen of the app's package from its own launch intent, as the launcher
 * would, and checks that the latest dialog shown carries the user-agreement and privacy-policy
 * text.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestSupport {

    @Test
    public void firstStartFromTheLauncherShowsTheAgreement() throws Exception {
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.melsatia.lxjy");
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        build(screen, launch).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = String.join("\n", texts(dialog.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("《用户协议》和《隐私政策》"));
    }
}
