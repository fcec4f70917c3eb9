/*
 * Static state remembers the last accepted click's id and time; a click counts as repeated only
 * for the same id within 1000 ms.
 */
package com.oblato.utillibrary;

/**
 * 防止同一控件被快速重复点击。
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /**
     * 同一 id 在 1 秒内再次点击时返回 true。
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        if (lastButtonId == buttonId && lastClickTime > 0 && time - lastClickTime < DIFF) {
            return true;
        }
        // Rejected clicks do not update the time, so the window runs from the last accepted click.
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
