/*
 * Drives the game from GLSurfaceView's render thread. nextUpdate holds the System.nanoTime target
 * of the next fixed-rate update, and 0 means none is scheduled. setUpdateRate and suspendGame
 * clear it, so the next frame starts a fresh schedule instead of running the updates it missed.
 */
package com.game.search;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The frame loop, run by the view's render thread: the first frame starts the game; each frame
 * then runs the updates due at the update rate (every frame when the rate is 0, at most 4 to
 * catch up) and one render.
 */
abstract class SurfaceRenderer extends GameRunner implements GLSurfaceView.Renderer {
    long nextUpdate;

    SurfaceRenderer(SearchActivity activity, SearchActivity.GameSurfaceView view) {
        super(activity, view);
    }

    @Override
    public void setUpdateRate(int hz) {
        super.setUpdateRate(hz);
        nextUpdate = 0;
    }

    @Override
    public void suspendGame() {
        super.suspendGame();
        nextUpdate = 0;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs whenever the render thread creates or recreates the surface, as after a lost EGL
        // context.
        discardGraphics();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        startGame();
        if (updateRate == 0) {
            updateGame();
            renderGame();
            return;
        }
        // Nanoseconds per update: at 60 Hz, 1000000000 / 60 = 16,666,666.
        long period = 1000000000L / updateRate;
        long now = System.nanoTime();
        if (nextUpdate == 0) {
            nextUpdate = now;
        }
        if (nextUpdate > now) {
            try {
                // Splits the wait into milliseconds and a nanosecond remainder below 1,000,000, as
                // Thread.sleep requires: a wait of 5,300,000 ns becomes 5 ms and 300,000 ns.
                Thread.sleep((nextUpdate - now) / 1000000L, (int) ((nextUpdate - now) % 1000000L));
            } catch (InterruptedException e) {
                // Catching the exception clears the interrupt flag, so it is set again here.
                Thread.currentThread().interrupt();
            }
        }
        int i = 0;
        while (i < 4) {
            updateGame();
            nextUpdate += period;
            i++;
            // Stops once the schedule is ahead of the clock; while the schedule is still behind,
            // at most 4 updates run in this frame.
            if (nextUpdate > System.nanoTime()) {
                break;
            }
        }
        // A backlog of more than 4 updates is dropped.
        if (i == 4 && nextUpdate <= System.nanoTime()) {
            nextUpdate = System.nanoTime();
        }
        renderGame();
    }
}
