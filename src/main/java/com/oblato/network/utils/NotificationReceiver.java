/*
 * A broadcast receiver whose onReceive ignores every intent; its body is empty.
 */
package com.oblato.network.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
