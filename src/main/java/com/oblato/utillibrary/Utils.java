/*
 * Creates or deletes a notification channel by id at default importance; below Android 8.0 both
 * methods return without doing anything.
 */
package com.oblato.utillibrary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 通知渠道（Android 8.0 及以上才有，以下版本不做处理）。
 */
public class Utils {

    public static void createNotificationChannel(String channelId, String channelName, Context context) {
        // NotificationChannel and the matching NotificationManager methods exist only from API 26,
        // so this check keeps older devices from reaching them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService may return null, in which case no channel is created.
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }
    }

    public static void deleteNotificationChannel(String channelId, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.deleteNotificationChannel(channelId);
            }
        }
    }
}
