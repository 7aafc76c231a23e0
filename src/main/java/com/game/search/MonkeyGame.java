/*
 * Game activity: onCreate inflates the layout, finds the GameView, hides system UI and creates a
 * GameRenderer, then initializes GameSettings and runs every delegate's onCreate before starting
 * the renderer. A RuntimeException during that setup is reported and closes the activity without
 * starting it. NotificationPublisher forwards each broadcast it receives, by reflection, to a
 * static buildAndNotify method.
 */
package com.game.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import java.util.List;

import res.Ids;
import res.Layouts;
import util.CutoutCompat;

public class MonkeyGame extends SearchActivity {
    private void hideSystemUi() {
        // Immersive sticky fullscreen with hidden navigation bar
        surfaceView.setSystemUiVisibility(4871);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.main);
        // The display cutout window attribute exists only from API level 28, so older devices skip
        // this call.
        if (Build.VERSION.SDK_INT >= 28) {
            CutoutCompat.setCutoutMode(getWindow().getAttributes(), 1);
        }

        // surfaceView must be assigned before hideSystemUi, which calls a method on it.
        this.surfaceView = (GameView) findViewById(Ids.gameView);
        hideSystemUi();
        this.game = new GameRenderer(this, this.surfaceView);
        try {
            GameSettings.initialize();
            GameSettings.resetState();
            for (ActivityDelegate delegate : (List<ActivityDelegate>) this.game.delegates)
                delegate.onCreate(savedInstanceState);
        } catch (RuntimeException runtimeException) {
            // Setup failures go to the renderer, and the early return keeps game.start from
            // running.
            this.game.reportError(runtimeException);
            finish();
            return;
        }
        // finish() only schedules the activity to close and does not return from this method, so
        // game.start() still runs after this one.
        if (this.game.getDelegate() == null)
            finish();
        this.game.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume so the fullscreen flags are restored whenever the activity
        // comes back to the foreground.
        hideSystemUi();
    }

    public static class GameView extends SearchActivity.GameSurfaceView
    {
        public GameView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public static class NotificationPublisher extends BroadcastReceiver {
        public static String notificationHasSmallIconKey = "nuts_notification_has_small_icon";

        public static String notificationIdKey = "nuts_notification_id";

        public static String notificationTextKey = "nuts_notification_text";

        public static String notificationTitleKey = "nuts_notification_title";

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // LocalNotificationManager lives in this package and is resolved at runtime
                String str = MonkeyGame.class.getCanonicalName();
                // For example "com.game.search.MonkeyGame" becomes "com.game.search", then
                // "com.game.search.LocalNotificationManager".
                str = str.substring(0, str.lastIndexOf("."));
                str = str + ".LocalNotificationManager";
                Class clazz = Class.forName(str);
                // A null receiver means buildAndNotify is called as a static method; any
                // Exception, from a missing class to one thrown inside the method, lands in the
                // catch below and is only logged.
                clazz.getMethod("buildAndNotify", new Class[] { Context.class, Intent.class }).invoke(null, new Object[] {
                        context, intent
                    });
                return;
            } catch (Exception exception) {
                Log.d("[MONKEY]", "Failed to invoke LocalNotificationManager.buildAndNotify through reflection");
                return;
            }
        }
    }
}
