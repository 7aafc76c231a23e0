/*
 * Tests the scene graph: tweens and timers run through Widget.update, hit tests follow the parent
 * chain, and children keep layer order. It also drives the hint menu and level list with real
 * touches after starting the game. Widget-only tests build no activity and call update with exact
 * millisecond steps, so positions and callbacks can be checked at known times. Touch tests use the
 * same frame stepping as GameTest: 17 ms on the shadow clock, then the looper, then one draw. Each
 * touch gets two frames and each press 30 more.
 */
package com.game.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The scene graph: actions and tweens, hit tests, layers, and popups and the level list driven
 * from the game's start with real touches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SceneTest {

    private MonkeyGame activity;

    private void start() throws IOException {
        activity = Robolectric.buildActivity(MonkeyGame.class).setup().get();
        SurfaceRenderer game = (SurfaceRenderer) activity.game;
        // the cloud config comes from the stand-in on this machine, as in Play
        CloudConfig.baseUrl = ConfigServer.start();
        game.onSurfaceCreated(null, null);
        game.onSurfaceChanged(null, activity.surfaceView.getWidth(), activity.surfaceView.getHeight());
        frames(3);
    }

    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(17));
            shadowOf(Looper.getMainLooper()).idle();
            ((SurfaceRenderer) activity.game).onDrawFrame(null);
        }
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        activity.surfaceView.dispatchTouchEvent(e);
        e.recycle();
        // Two frames after every event let the game handle it before the next one is sent.
        frames(2);
    }

    private static Vector center(Widget w) {
        return w.localToScreen(w.getWidth() * 0.5f, w.getHeight() * 0.5f);
    }

    /** A press, a move of dy, a release. */
    private void press(Widget w, float dy) {
        // A dy of 0 is a tap. A dy larger than the list's tap tolerance becomes a drag, as the
        // level-list test shows.
        Vector p = center(w);
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(MotionEvent.ACTION_MOVE, p.x, p.y + dy);
        touch(MotionEvent.ACTION_UP, p.x, p.y + dy);
        frames(30);
    }

    /** From the first run to the level list, in English. */
    private SearchScene levelList() throws IOException {
        start();
        LanguageScreen languages = (LanguageScreen) GameState.screen;
        for (int i = 0; i < languages.languageButtons.size(); i++) {
            if (languages.languageButtons.get(i).text.equals("0")) {
                // Presses every button whose text is "0", without stopping at the first.
                press(languages.languageButtons.get(i), 0.0f);
            }
        }
        press(((SearchScreen) GameState.screen).titleLabel, 0.0f);
        return (SearchScene) GameState.screen;
    }

    /**
     * Resets Easing's static table before the widget-only tween test, which never starts the game
     * and so never runs GameSettings.initialize.
     */
    private static void easings() {
        // as GameSettings.initialize leaves them
        Easing.easings = new EasingFunction[31];
        Easing.initialized = false;
        Easing.savedA = 1.70158f;
    }

    /**
     * Serves as both an action listener and a popup listener. It counts every callback and keeps
     * the last sender, target and reported option; option starts at -2, so a report of any row,
     * even -1, shows.
     */
    static class Recorder implements ActionListener, PopupListener {
        int calls;
        Object sender;
        Widget target;
        int option = -2;

        @Override
        public void onAction(ChainedAction action, Widget target) {
            calls++;
            sender = action;
            this.target = target;
        }

        @Override
        public void onCellChanged(PopupPanel panel, int i) {
            calls++;
            sender = panel;
            option = i;
        }

        @Override
        public void onLockChanged(boolean locked) {
        }
    }

    @Test
    public void aTweenMovesTheWidgetToItsTargetCallsBackOnceAndRunsTheNextAction() {
        easings();
        Widget w = new Widget().init();
        Recorder done = new Recorder();
        // Moves w to (100, 50) over 500 ms; the chained tween doubles the size over 100 ms.
        TweenPositionAction move = new TweenPositionAction().init(100.0f, 50.0f, 500, done, 0, -1);
        Tween grow = new Tween().initAnimation(2.0f, 100, null, 0);
        w.setSize(10.0f, 10.0f, true, true);
        // The grow tween is set to run on w after the move ends.
        move.chain(grow, w);
        w.addAction(move);
        // 250 of 500 ms gives (50, 25), halfway from (0, 0), with no callback yet.
        w.update(250);
        assertEquals(50.0f, w.getX(), 0.001f);
        assertEquals(25.0f, w.getY(), 0.001f);
        assertEquals(0, done.calls);
        // At 500 ms the widget is exactly on target, and the callback fires once with the move and
        // the widget.
        w.update(250);
        assertEquals(100.0f, w.getX(), 0.0f);
        assertEquals(50.0f, w.getY(), 0.0f);
        assertEquals(1, done.calls);
        assertSame(move, done.sender);
        assertSame(w, done.target);
        // the chained tween starts from the size it finds, and ends doubled
        w.update(50);
        assertTrue(w.getWidth() > 10.0f && w.getWidth() < 20.0f);
        w.update(50);
        // The third 50 ms update runs past the tween's end, yet the width stays at 20 and the
        // callback stays at one call.
        w.update(50);
        assertEquals(20.0f, w.getWidth(), 0.001f);
        assertEquals(1, done.calls);
        // Both actions have ended and been removed from the widget.
        assertEquals(0, w.actions.size());
    }

    @Test
    public void aRepeatingTimerStoppedFromItsOwnCallbackFiresOnce() {
        final Widget w = new Widget().init();
        final int[] fired = {0};
        ActionListener stop = new ActionListener() {
            @Override
            public void onAction(ChainedAction action, Widget target) {
                fired[0]++;
                // Removing the timer from inside its own callback must stop the repeat.
                target.removeAnimation(action);
                // and a new action added meanwhile runs from the next update
                target.addAction(new TimerAction().init(10, 0, null, false));
            }
        };
        // A 100 ms repeating timer. Ten 50 ms updates would fire it five times, but it fires once
        // at 100 ms.
        w.addAction(new TimerAction().init(100, 0, stop, true));
        for (int i = 0; i < 10; i++) {
            w.update(50);
        }
        assertEquals(1, fired[0]);
        // The 10 ms one-shot added in the callback ran and was removed as well.
        assertEquals(0, w.actions.size());
    }

    @Test
    public void hitTestsFollowHandleRotationScaleAndPadding() {
        Widget parent = new Widget().init();
        parent.setSize(200.0f, 100.0f, true, true);
        // Position is the box centre: a 200x100 parent at (300, 300) spans x 200 to 400 and y 250
        // to 350.
        parent.setPosition(300.0f, 300.0f);
        Widget child = new Widget().init();
        child.setSize(20.0f, 20.0f, true, true);
        // In parent space (190, 50) is 90 right of the parent's centre, so the child centre is at
        // screen (390, 300).
        child.setPosition(190.0f, 50.0f);
        parent.addChild(child);
        // the child's centre: parent box from (200,250), child at its right end
        assertTrue(child.contains(390.0f, 300.0f));
        assertFalse(child.contains(300.0f, 300.0f));
        // a quarter turn counter-clockwise brings the right end to the top
        parent.setRotation(90.0f);
        // After the turn the 90 offset points up: (300, 300 - 90) = (300, 210).
        assertTrue(child.contains(300.0f, 210.0f));
        assertFalse(child.contains(390.0f, 300.0f));
        Vector p = child.localToScreen(10.0f, 10.0f);
        assertEquals(300.0f, p.x, 0.01f);
        assertEquals(210.0f, p.y, 0.01f);
        // halving the parent halves the child and pulls it in towards the handle
        parent.setScale(0.5f, true, true);
        assertEquals(10.0f, child.getWidth(), 0.0f);
        assertFalse(child.contains(300.0f, 210.0f));
        assertTrue(child.contains(300.0f, 255.0f));
        // padding grows the box along its own (here turned) axes
        assertFalse(child.hitTest(300.0f, 263.0f));
        assertFalse(child.hitTest(300.0f, 263.0f, 0.0f, 5.0f));
        assertTrue(child.hitTest(300.0f, 263.0f, 5.0f, 0.0f));
    }

    @Test
    public void childrenKeepLayerOrderAndAddingOrderWithinALayer() {
        Widget root = new Widget().init();
        Widget a = new Widget().init();
        Widget b = new Widget().init();
        Widget border = new Widget().init();
        Widget top = new Widget().init();
        Widget c = new Widget().init();
        root.addChild(a);
        // Layer 5 sorts top after everything added on the default layer, even things added later.
        root.addAt(top, 5);
        root.addChild(b);
        // Layer -1 puts border before a, which was added earlier.
        root.addChildAt(border, -1);
        root.addChild(c);
        Widget[] order = {border, a, b, c, top};
        for (int i = 0; i < order.length; i++) {
            assertSame(order[i], root.children.get(i));
        }
        // moved to another parent, a widget leaves the first
        Widget other = new Widget().init();
        // Adding to another parent takes b out of root, leaving four children.
        other.addChild(b);
        assertEquals(4, root.children.size());
        assertSame(other, b.parent);
    }

    @Test
    public void theHintMenuOpensAndReportsTheTappedRow() throws IOException {
        levelList();
        press(((SearchScene) GameState.screen).resultList.items.get(0), 0.0f);
        GameScreen g = (GameScreen) GameState.screen;
        if (g.welcomeDialog != null && g.welcomeDialog.isVisible()) {
            press(g.welcomeDialog.difficultyButton, 0.0f);
        }
        Recorder recorder = new Recorder();
        ChoicePanel menu = g.numberPad;
        // The width is read before the menu opens, to compare with after the opening and closing
        // tweens.
        float fullWidth = menu.getWidth();
        press(g.messageBar.helpButton, 0.0f);
        assertTrue(menu.isVisible());
        // the opening tween has grown it back to its full size
        assertEquals(fullWidth, menu.getWidth(), 0.01f);
        // The listener is replaced after the menu opens, so the tapped row is reported to the
        // recorder.
        menu.listener = recorder;
        // Row 2 is reported as option 2 with the menu as sender, and the menu closes back at full
        // width.
        press(menu.rows[2], 0.0f);
        assertSame(menu, recorder.sender);
        assertEquals(2, recorder.option);
        assertFalse(menu.isVisible());
        assertEquals(fullWidth, menu.getWidth(), 0.01f);
    }

    @Test
    public void aDragScrollsTheLevelListAndATapSelectsTheCard() throws IOException {
        SearchScene list = levelList();
        DraggableList cards = list.resultList;
        float before = cards.getScrollPosition();
        // Two card heights, so the drag clearly exceeds any tap tolerance.
        float step = cards.items.get(0).getHeight() * 2.0f;
        // Dragging up by step lowers the scroll position by step, within a pixel, and opens no
        // card.
        press(cards.items.get(3), -step);
        assertSame(list, GameState.screen);
        assertEquals(before - step, cards.getScrollPosition(), 1.0f);
        // Dragging back by the same amount returns the list to where it was.
        press(cards.items.get(3), step);
        assertSame(list, GameState.screen);
        assertEquals(before, cards.getScrollPosition(), 1.0f);
        // a finger that shakes by a few pixels still taps
        press(cards.items.get(0), 3.0f);
        assertTrue(GameState.screen instanceof GameScreen);
        assertEquals(0, ((GameScreen) GameState.screen).level);
    }
}
