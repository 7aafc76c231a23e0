/*
 * Schedules, cancels and clears local notifications through AlarmManager broadcasts to
 * MonkeyGame.NotificationPublisher. The id i serves as both the PendingIntent request code and an
 * extra, so cancelNotification with the same id finds the alarm that scheduleNotification set.
 */
package com.game.search;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

class NotificationScheduler {

    public void cancelNotification(int i) {
        Activity activity = GameContext.instance().activity();
        // FLAG_NO_CREATE returns null instead of creating an intent when no matching alarm exists,
        // so an unknown id changes nothing.
        PendingIntent broadcast = PendingIntent.getBroadcast(activity, i, new Intent(activity, MonkeyGame.NotificationPublisher.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (broadcast != null) {
            ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
            broadcast.cancel();
        }
    }

    public void cancelAllNotifications() {
        NotificationManager notificationManager = (NotificationManager) GameContext.instance().activity().getSystemService("notification");
        // Removes notifications already posted, not alarms still pending.
        notificationManager.cancelAll();
    }

    public void scheduleNotification(int i, int i2, int i3, int i4, int i5, String str, String str2, boolean z) {
        Activity activity = GameContext.instance().activity();
        // FLAG_CANCEL_CURRENT below replaces any earlier pending intent with the same id, so
        // scheduling an id again moves that alarm rather than adding a second one.
        Intent intent = new Intent(activity, MonkeyGame.NotificationPublisher.class);
        intent.putExtra(MonkeyGame.NotificationPublisher.notificationIdKey, i);
        intent.putExtra(MonkeyGame.NotificationPublisher.notificationHasSmallIconKey, z);
        intent.putExtra(MonkeyGame.NotificationPublisher.notificationTitleKey, str);
        intent.putExtra(MonkeyGame.NotificationPublisher.notificationTextKey, str2);
        // The delay is summed as long milliseconds. For example, 1 day 2 h 3 min 4 s gives
        // 93,784,000 ms.
        long currentTimeMillis = System.currentTimeMillis();
        // delay is given as days, hours, minutes and seconds
        ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).set(1, currentTimeMillis + (((i2 * 24) * 3600000L) + (i3 * 3600000L) + (i4 * 60000L) + (i5 * 1000L)), PendingIntent.getBroadcast(activity, i, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
