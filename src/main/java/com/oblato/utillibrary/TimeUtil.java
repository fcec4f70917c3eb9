package com.oblato.utillibrary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。
 */
public class TimeUtil {

    /**
     * @param time    Unix 时间戳（秒，后台返回的格式）
     * @param pattern 如 "MM-dd HH:mm"
     */
    public static String getFormatTime(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(time * 1000));
    }
}
