/*
 * Android activity that forwards lifecycle callbacks, activity results, new intents and saved
 * state to every listener in game.listeners. It also ties window focus changes to pausing and
 * resuming the game and its surface view. game and surfaceView are used without null checks, so
 * both must be set before the first callback arrives.
 */
package com.game.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

abstract class SearchActivity extends Activity {
    /**
     * Adds nothing beyond passing the context and attributes to GameRunner.GameView.
     */
    public abstract static class GameSurfaceView extends GameRunner.GameView {
        public GameSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
    GameRunner game;
    GameSurfaceView surfaceView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleListener listener : this.game.listeners) {
            listener.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends sendEvent(1, 27) and sendEvent(2, 27), then the same pair with 416;
     * super.onBackPressed is not called, so back does not close the activity through the default
     * handling.
     */
    @Override
    public void onBackPressed() {
        this.game.sendEvent(1, 27);
        this.game.sendEvent(2, 27);
        this.game.sendEvent(1, 416);
        this.game.sendEvent(2, 416);
    }

    @Override
    protected void onDestroy() {
        // super runs before the listeners here, as in the other lifecycle methods.
        super.onDestroy();
        for (LifecycleListener listener : this.game.listeners) {
            listener.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (LifecycleListener listener : this.game.listeners) {
            listener.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (LifecycleListener listener : this.game.listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        for (LifecycleListener listener : this.game.listeners) {
            listener.onRestart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifecycleListener listener : this.game.listeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (LifecycleListener listener : this.game.listeners) {
            listener.onSaveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifecycleListener listener : this.game.listeners) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleListener listener : this.game.listeners) {
            listener.onStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On gaining focus the surface resumes before the game; on losing it the order reverses,
        // so the game pauses before its surface does.
        if (hasFocus) {
            this.surfaceView.onResume();
            this.game.resume();
        } else {
            this.game.pause();
            this.surfaceView.onPause();
        }
    }
}
