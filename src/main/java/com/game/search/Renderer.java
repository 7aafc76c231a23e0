/*
 * Every game event passes a guard on started and suspended, then goes through dispatch. dispatch
 * calls the GameDelegate while holding its monitor and routes any RuntimeException to reportError.
 * startGame does nothing until a controller is set, and until it succeeds every other event is
 * dropped. Subclasses supply the screen size, saved state, files, URLs and error reporting.
 */
package com.game.search;

import android.util.Log;

import java.util.Calendar;

/**
 * The platform game base: hands start, suspend, resume, update, render, key, touch, motion and
 * discard events to the controller, and answers the device queries (size, date, millis, saved
 * state, text files, URLs). There is one instance, made by the activity before the settings run.
 */
abstract class Renderer {
    static Renderer instance;
    GameDelegate delegate;
    boolean started;
    boolean suspended;
    int updateRate;
    long startNanos = System.nanoTime();

    Renderer() {
        // Each construction replaces the shared instance, so create and getInstance return the
        // latest one and never build a new one.
        instance = this;
    }

    public static Renderer create() {
        return instance;
    }

    public static Renderer getInstance() {
        return instance;
    }

    public void setController(GameDelegate controller) {
        delegate = controller;
    }

    public GameDelegate getDelegate() {
        return delegate;
    }

    /**
     * No display modes are listed on this platform.
     */
    public NativeDisplayMode[] getDisplayModes() {
        return new NativeDisplayMode[0];
    }

    public Object layout() {
        return null;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract String loadState();

    public abstract void saveState(String state);

    public abstract void openUrl(String url);

    public abstract String loadString(String path);

    public abstract void reportError(RuntimeException e);

    /**
     * Fills year, month (1-12), day, hour, minute, second and millisecond, as far as the array
     * holds.
     */
    public void fillDate(int[] date) {
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, hence the + 1.
        int[] parts = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND)};
        // Filling stops at the shorter array; for example, a length 3 array gets only year, month
        // and day.
        for (int i = 0; i < date.length && i < parts.length; i++) {
            date[i] = parts[i];
        }
    }

    public int millisecs() {
        // Counts from construction, and the int cast wraps after 2^31 ms, about 24.8 days.
        return (int) ((System.nanoTime() - startNanos) / 1000000L);
    }

    public void setUpdateRate(int hz) {
        // The rate is only stored here.
        updateRate = hz;
    }

    public boolean pollJoystick(int port, float[] x, float[] y, float[] z, boolean[] buttons) {
        return false;
    }

    public void startGame() {
        // A second call, or a call with no controller, does nothing, so startGame reaches the
        // delegate at most once.
        if (started || delegate == null) {
            return;
        }
        started = true;
        dispatch(() -> delegate.startGame());
    }

    public void suspendGame() {
        if (!started || suspended) {
            return;
        }
        suspended = true;
        dispatch(() -> delegate.suspendGame());
    }

    public void resumeGame() {
        if (!started || !suspended) {
            return;
        }
        suspended = false;
        dispatch(() -> delegate.resumeGame());
    }

    public void updateGame() {
        // Updates stop while suspended, but render, key, touch and discard events still pass once
        // started.
        if (!started || suspended) {
            return;
        }
        dispatch(() -> delegate.updateGame());
    }

    public void renderGame() {
        if (!started) {
            return;
        }
        dispatch(() -> delegate.renderGame());
    }

    public void keyEvent(int event, int key) {
        if (!started) {
            return;
        }
        dispatch(() -> delegate.keyEvent(event, key));
    }

    public void touchEvent(int event, int id, float x, float y) {
        if (!started) {
            return;
        }
        dispatch(() -> delegate.touchEvent(event, id, x, y));
    }

    public void discardGraphics() {
        if (!started) {
            return;
        }
        dispatch(() -> delegate.discardGraphics());
    }

    /**
     * Runs one callback of the controller under its lock; a RuntimeException is reported.
     */
    void dispatch(Runnable callback) {
        try {
            // While a callback runs, other code that synchronizes on the same controller is kept
            // out.
            synchronized (delegate) {
                callback.run();
            }
        } catch (RuntimeException e) {
            reportError(e);
        }
    }

    static void log(String message, Throwable e) {
        Log.e("[MONKEY]", message, e);
    }
}
