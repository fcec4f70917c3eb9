// Stand-in for cn.jzvd.JZUtils (JiaoZiVideoPlayer; the served 7.7.0 lacks members the app calls,
// so cn.jzvd is replaced whole): the playing position kept per url, so a video started again goes
// on from where it was left.
package cn.jzvd;

import android.content.Context;
import android.content.SharedPreferences;

public class JZUtils {

    private static SharedPreferences progressPreferences(Context context) {
        return context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
    }

    /**
     * Stores the position (milliseconds) of url; 0 clears it.
     */
    public static void saveProgress(Context context, String url, long progress) {
        progressPreferences(context).edit().putLong(url, progress).apply();
    }

    public static long getSavedProgress(Context context, String url) {
        return progressPreferences(context).getLong(url, 0);
    }
}
