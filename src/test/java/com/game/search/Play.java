/*
 * Runs a text script of player steps against one MonkeyGame under Robolectric with native
 * graphics, printing each step and the class of the screen it leads to. Each line is trimmed,
 * split on whitespace and passed to step, which turns it into MotionEvents on the surface view,
 * activity calls or renderer frames. The activity, controller and renderer are shared fields;
 * start sets them and restart replaces them, reusing the URL from ConfigServer.start. Frames here
 * draw before idling the main looper and never move the shadow clock.
 */
package com.game.search;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: plays the game as a player would, on Robolectric as the host, from the script
 * given by -Dscript=PATH (one step a line; blank lines and lines starting with # are skipped):
 * frames N, tap X Y, drag X1 Y1 X2 Y2, back, pause, resume, restart, shot NAME.
 * Not part of the plain test run; start it with mvn -q test -Dtest=Play -Dscript=PATH.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    private String configUrl;
    private ActivityController<MonkeyGame> controller;
    private MonkeyGame activity;
    private SurfaceRenderer game;

    @Test
    public void play() throws Exception {
        // The config server starts once per run; restart steps reuse its URL.
        configUrl = ConfigServer.start();
        start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            step(line.split("\\s+"));
            BaseScene screen = GameState.screen;
            // Prints "none" when no screen is set yet, for example before the first frames step.
            System.out.println(line + "  -> " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        }
    }

    private void step(String[] s) throws Exception {
        switch (s[0]) {
            case "frames":
                frames(Integer.parseInt(s[1]));
                break;
            case "tap":
                // Two frames after the press and two after the release make the game see down and
                // up in separate frames.
                touch(MotionEvent.ACTION_DOWN, f(s[1]), f(s[2]));
                frames(2);
                touch(MotionEvent.ACTION_UP, f(s[1]), f(s[2]));
                frames(2);
                break;
            case "drag":
                float x1 = f(s[1]), y1 = f(s[2]), x2 = f(s[3]), y2 = f(s[4]);
                touch(MotionEvent.ACTION_DOWN, x1, y1);
                frames(2);
                // Five evenly spaced moves, for example x 0 to 100 gives 20, 40, 60, 80, 100, so
                // the last move lands on the end point where the release happens.
                for (int i = 1; i <= 5; i++) {
                    touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
                    frames(2);
                }
                touch(MotionEvent.ACTION_UP, x2, y2);
                frames(2);
                break;
            case "back":
                // Runs no frames; the script must follow with a frames step for the game to act on
                // it.
                activity.onBackPressed();
                break;
            case "pause":
                // Losing window focus suspends the game's updates; resume gives it back.
                activity.onWindowFocusChanged(false);
                break;
            case "resume":
                activity.onWindowFocusChanged(true);
                break;
            case "restart":
                controller.pause().stop().destroy();
                start();
                break;
            case "shot":
                new File("target/screens").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/screens/" + s[1] + ".png")) {
                    // The PNG is written at quality 100 to target/screens under the name from the
                    // script, replacing any earlier shot of that name.
                    ResourceLoader.currentFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default:
                // An unknown word stops the whole run with this exception.
                throw new IllegalArgumentException("unknown step: " + s[0]);
        }
    }

    /** Starts the activity, points the cloud config at the stand-in and creates the surface. */
    private void start() {
        controller = Robolectric.buildActivity(MonkeyGame.class).setup();
        activity = controller.get();
        game = (SurfaceRenderer) activity.game;
        CloudConfig.baseUrl = configUrl;
        game.onSurfaceCreated(null, null);
        game.onSurfaceChanged(null, activity.surfaceView.getWidth(), activity.surfaceView.getHeight());
    }

    /** Frames as the GL thread draws them; the UI thread runs what was posted to it in between. */
    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Drawing comes before the looper runs, the reverse of GameTest's frames, and no clock
            // advance happens here.
            game.onDrawFrame(null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        activity.surfaceView.dispatchTouchEvent(e);
        e.recycle();
    }

    private static float f(String s) {
        // A malformed number ends the run with NumberFormatException.
        return Float.parseFloat(s);
    }
}
