/*
 * Static helpers for the window's system bars: a solid or darkened status bar colour, dark status
 * bar icons, transparent status or navigation bars with content drawn underneath, and extra
 * status-bar space for title bars. System UI flags are ORed onto the existing ones, so these calls
 * can be combined on one activity.
 */
package com.melsatia.zxxx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏/导航栏设置（最低 API 21）。
 */
public class StatusBarUtil {

    /**
     * 状态栏设为纯色。
     */
    public static void setColor(Activity activity, int color) {
        // An alpha of 0 leaves the colour unchanged.
        setColor(activity, color, 0);
    }

    /**
     * 状态栏设为颜色 color，再按 statusBarAlpha（0-255）加深。
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds and
        // FLAG_TRANSLUCENT_STATUS is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 状态栏文字、图标为深色（API 23 起）。
     */
    public static void setDarkMode(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 状态栏全透明，内容延伸到状态栏下（标题栏用 setTitleBar 让出状态栏高度）。
     */
    public static void setTransparent(Activity activity) {
        // Goes through the same path as setTransparentForWindow.
        transparentStatusBar(activity);
    }

    /**
     * 整个窗口延伸到透明状态栏下。
     */
    public static void setTransparentForWindow(Activity activity) {
        transparentStatusBar(activity);
    }

    /**
     * 导航栏透明，内容延伸到导航栏下。
     */
    public static void setTransparentForNavigation(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // LAYOUT_HIDE_NAVIGATION lays content out under the navigation bar, and LAYOUT_STABLE
        // keeps the reported insets steady while bars change.
        addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * 给延伸到状态栏下的标题栏增加状态栏高度（高度和上内边距各加一次）。
     */
    public static void setTitleBar(Activity activity, View... views) {
        if (activity == null) {
            return;
        }
        // Read once and applied to every view.
        int statusBarHeight = getStatusBarHeight(activity);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                continue;
            }
            // WRAP_CONTENT and MATCH_PARENT are negative constants, so adding to them would give a
            // wrong size; the measured height is used after layout instead.
            if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // 高度未定时等测量完成后再加
                view.post(() -> {
                    // For example, a measured height of 144 with a 72 px status bar becomes a
                    // fixed 216, and the top padding grows by 72, so the content sits below the
                    // bar. Each call adds again, so two calls on one view add the height twice.
                    lp.height = view.getHeight() + statusBarHeight;
                    addTopPadding(view, statusBarHeight);
                    view.setLayoutParams(lp);
                });
            } else {
                // A fixed height of 100 with a 72 px status bar becomes 172.
                lp.height += statusBarHeight;
                addTopPadding(view, statusBarHeight);
                view.setLayoutParams(lp);
            }
        }
    }

    private static void addTopPadding(View view, int top) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content draw under the now transparent status bar.
        addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 在已有的 systemUiVisibility 上追加，不覆盖先前设置的深色模式等标志。
     */
    private static void addSystemUiFlags(Activity activity, int flags) {
        View decorView = activity.getWindow().getDecorView();
        // ORs onto the current flags so earlier ones, such as the light status bar flag, are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension; if it is missing the height is 0
        // and setTitleBar adds nothing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * color 按 alpha 加深：alpha 为 0 时不变，255 时为黑色。
     */
    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Scales each channel by 1 - alpha/255 and rounds with +0.5. For example, with alpha 51
        // the factor is 0.8, so red 255 becomes 204 and green 51 becomes 41.
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        // The alpha of the input colour is dropped, and the result is always opaque.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
