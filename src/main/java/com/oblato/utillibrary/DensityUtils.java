/*
 * Converts dp to pixels rounding to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which
 * truncates to 28.
 */
package com.oblato.utillibrary;

import android.content.Context;

/**
 * dp 与 px 换算。
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
