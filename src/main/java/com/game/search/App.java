/*
 * Connects the engine's lifecycle callbacks to the game: onCreate and onSuspend are final and
 * forward to onStart and onPause. Each update measures elapsed time from the renderer clock and
 * passes it to the current screen. Screens read the back flag through checkBack before the update
 * ends and clears it.
 */
package com.game.search;

/**
 * The game's app: registers itself with the engine, creates the audio settings, runs pending async
 * work, steps time for the actions, routes input to the current screen and updates and draws it,
 * and keeps the back-key flag for the screens. onStart and onPause are the start and suspend hooks
 * a subclass overrides.
 */
abstract class App extends Game {
    boolean backPressed;
    boolean paused;
    boolean rendering;
    /**
     * -1 means no earlier frame yet, so the first update after start or resume gets a delta of 0.
     */
    int lastMillis = -1;

    public final App initApp() {
        self();
        return this;
    }

    /**
     * Replaces GameState.assets with new audio settings and sends GameState.frameCount to the
     * renderer as the update rate.
     */
    public int onStart() {
        GameState.assets = new AudioSettings().self();
        AppGlobals.setUpdateRate(GameState.frameCount);
        return 0;
    }

    public int onPause() {
        return 0;
    }

    @Override
    public final int onCreate() {
        return onStart();
    }

    @Override
    public final int onSuspend() {
        return onPause();
    }

    @Override
    public int onResume() {
        // Without this reset, the first update after a resume would get the whole suspended span
        // as its delta.
        lastMillis = -1;
        return 0;
    }

    @Override
    public int onUpdate() {
        AsyncRequestManager.runPending();
        int now = AppGlobals.millisecs();
        // Example: with the last frame at 1000 ms and now at 1016 ms, delta is 16.
        int delta = lastMillis < 0 ? 0 : now - lastMillis;
        // The clock advances even while paused, so unpausing gives a normal delta rather than the
        // paused span.
        lastMillis = now;
        BaseScene screen = GameState.screen;
        if (screen != null && !paused) {
            // Order matters: bonus check, then input, then the timed update that uses the input.
            screen.checkBonus();
            screen.handleInput();
            screen.update(delta);
        }
        // Like a key hit, a back press lasts one update.
        backPressed = false;
        return 0;
    }

    @Override
    public int onRender() {
        // Clears to black before the screen draws, so a null screen leaves a black frame.
        Gfx.cls(0.0f, 0.0f, 0.0f);
        if (GameState.screen != null) {
            GameState.screen.render();
        }
        return 0;
    }

    @Override
    public int onBack() {
        backPressed = true;
        return 0;
    }

    /**
     * The close key never arrives on Android; it is taken as back.
     */
    @Override
    public int onClose() {
        return onBack();
    }

    @Override
    public int onResize() {
        if (GameState.screen != null) {
            GameState.screen.onResize();
        }
        return 0;
    }

    /**
     * Whether back was pressed in this update; clear consumes it.
     */
    public final boolean checkBack(boolean clear) {
        boolean pressed = backPressed;
        if (clear) {
            backPressed = false;
        }
        return pressed;
    }

    public final void clearBack() {
        backPressed = false;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void setRendering(boolean rendering) {
        this.rendering = rendering;
    }
}
