/*
 * The game object's sample loading, as the sound code sees it, reached through the renderer's
 * single instance.
 */
package com.game.search;

import android.media.SoundPool;

/**
 * The game object as the sound code sees it.
 */
interface Engine {
    int loadSample(String path, SoundPool pool);

    static Engine getInstance() {
        // The cast throws ClassCastException if the renderer instance does not implement Engine.
        return (Engine) Renderer.getInstance();
    }
}
