/*
 * Turns an alarm intent's extras into a posted Android notification, reading its id, title, text
 * and small-icon flag. On Android 8.0 and later it first makes sure the "bonus" channel exists,
 * since builders there need a channel id. The tap action opens MonkeyGame, and the same id serves
 * as both the pending intent's request code and the notification id, so a later alarm with an
 * equal id replaces both.
 */
package com.game.search;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts the reminder an alarm carries. Reached by reflection from MonkeyGame.NotificationPublisher.
 */
public final class LocalNotificationManager {
    public static void buildAndNotify(Context context, Intent intent) {
        // A missing id extra falls back to 0.
        int id = intent.getIntExtra(MonkeyGame.NotificationPublisher.notificationIdKey, 0);
        boolean hasSmallIcon = intent.getBooleanExtra(MonkeyGame.NotificationPublisher.notificationHasSmallIconKey, false);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26; creating a channel whose id already exists does not
            // add a second one, so this runs on every call.
            manager.createNotificationChannel(new NotificationChannel("bonus", "Bonus", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "bonus");
        } else {
            builder = new Notification.Builder(context);
        }
        // A tap brings the game to the front.
        Intent launch = new Intent(context, MonkeyGame.class);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The icon falls through three choices: the app's notification_small_icon drawable when
        // flagged, then the app's own icon, then the system default, because a zero resource id
        // means nothing was found.
        int icon = hasSmallIcon ? context.getResources().getIdentifier("notification_small_icon", "drawable", context.getPackageName()) : 0;
        if (icon == 0) icon = context.getApplicationInfo().icon;
        if (icon == 0) icon = android.R.drawable.sym_def_app_icon;
        // setAutoCancel removes the notification once it is tapped.
        builder.setSmallIcon(icon)
                .setContentTitle(intent.getStringExtra(MonkeyGame.NotificationPublisher.notificationTitleKey))
                .setContentText(intent.getStringExtra(MonkeyGame.NotificationPublisher.notificationTextKey))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Posting with an id already shown replaces that notification.
        manager.notify(id, builder.build());
    }
}
