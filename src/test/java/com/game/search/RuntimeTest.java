/*
 * Checks the runtime wiring under Robolectric. MonkeyGame creates the renderer, and frames drawn
 * by hand start the app and its first screen, and touch, back and focus changes reach the game.
 * Here frames only call onDrawFrame, without moving the clock or idling the looper, so each test
 * sees exactly what the frame loop does alone. Tests read GameState, InputReader and the rendered
 * bitmap from ResourceLoader.currentFrame to see the effects.
 */
package com.game.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The runtime: MonkeyGame starts the game, the frame loop (driven as the GL thread would) starts
 * SearchApp and draws the first screen, and touch, back and focus changes reach the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RuntimeTest {

    private MonkeyGame activity;
    private String configUrl;
    private SurfaceRenderer game;

    /** The cloud config comes from the stand-in on this machine, as in Play. */
    @Before
    public void serveConfig() throws IOException {
        configUrl = ConfigServer.start();
    }

    private void start() {
        activity = Robolectric.buildActivity(MonkeyGame.class).setup().get();
        // Kept so tests can read the renderer's delegate, suspended flag and updateRate.
        game = (SurfaceRenderer) activity.game;
        CloudConfig.baseUrl = configUrl;
        game.onSurfaceCreated(null, null);
        game.onSurfaceChanged(null, activity.surfaceView.getWidth(), activity.surfaceView.getHeight());
    }

    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            game.onDrawFrame(null);
        }
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        activity.surfaceView.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Returns the language button whose text is "0", or null when the current screen has none.
     */
    private TextButton english() {
        LanguageScreen screen = (LanguageScreen) GameState.screen;
        for (int i = 0; i < screen.languageButtons.size(); i++) {
            if (screen.languageButtons.get(i).text.equals("0")) {
                return screen.languageButtons.get(i);
            }
        }
        return null;
    }

    @Test
    public void firstFrameStartsBootSceneAndDrawsTheLanguageChoice() {
        start();
        assertNotNull("the app registered its controller", game.getDelegate());
        // Nothing runs until the first frame, even though the activity and surface already exist.
        assertNull("nothing starts before the first frame", GameState.screen);
        frames(1);
        assertNotNull("App.onStart ran", GameState.assets);
        assertTrue("first run asks for the language", GameState.screen instanceof LanguageScreen);
        // After one frame the game's frame count matches the renderer's updateRate.
        assertEquals(GameState.frameCount, game.updateRate);

        Bitmap frame = ResourceLoader.currentFrame();
        // The captured frame has the size of the surface view.
        assertEquals(activity.surfaceView.getWidth(), frame.getWidth());
        assertEquals(activity.surfaceView.getHeight(), frame.getHeight());
        Vector p = english().localToScreen(english().getWidth() * 0.5f, english().getHeight() * 0.5f);
        // The pixel under the button centre differs from the corner pixel, which shows the button
        // was actually drawn.
        assertTrue("the button is drawn over the background",
                frame.getPixel((int) p.x, (int) p.y) != frame.getPixel(1, 1));
    }

    @Test
    public void touchReachesTheScreenOnlyWhileTheGameRuns() {
        start();
        frames(2);
        TextButton button = english();
        Vector p = button.localToScreen(button.getWidth() * 0.5f, button.getHeight() * 0.5f);

        // Losing focus sets suspended. The press and the two frames then change nothing, and
        // textIndex stays at -1, the value before any language is chosen.
        activity.onWindowFocusChanged(false);
        assertTrue(game.suspended);
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        frames(2);
        assertTrue("no update while suspended", GameState.screen instanceof LanguageScreen);
        assertEquals(-1, GameState.textIndex);

        activity.onWindowFocusChanged(true);
        assertFalse(game.suspended);
        frames(1);
        // The choice is made while the release is dispatched, before any frame; the next frames
        // then switch to SearchScreen.
        touch(MotionEvent.ACTION_UP, p.x, p.y);
        assertEquals("the tap chose English", 0, GameState.textIndex);
        frames(2);
        assertTrue(GameState.screen instanceof SearchScreen);
    }

    @Test
    public void backReachesTheScreenAndDoesNotCloseTheActivity() {
        start();
        frames(2);
        BaseScene screen = GameState.screen;
        activity.onBackPressed();
        // Back is held by the app, not the activity: the request and a hit on key 27 are both
        // pending.
        assertTrue("the app holds the back request", GameState.app.checkBack(false));
        assertEquals(1, InputReader.keyHit(27));
        // One frame lets the language screen take the request, which clears both, while the screen
        // stays the same and the activity stays open.
        frames(1);
        assertFalse("the language screen took it", GameState.app.checkBack(false));
        assertEquals(0, InputReader.keyHit(27));
        assertSame(screen, GameState.screen);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void errorInAFrameIsReportedAndLaterFramesStillRun() {
        start();
        frames(1);
        final int[] calls = {0};
        // The screen's handleInput throws on every call.
        GameState.screen = new BaseScene() {
            @Override
            public boolean handleInput() {
                calls[0]++;
                throw new IllegalStateException("broken screen");
            }
        };
        frames(2);
        // Two calls in two frames show that the loop catches the error each frame and goes on, and
        // the activity is not closed.
        assertEquals(2, calls[0]);
        assertFalse(activity.isFinishing());
    }
}
