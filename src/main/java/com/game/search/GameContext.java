/*
 * Gives notification code the game singleton's activity and handler; instance() casts the Renderer
 * singleton to this interface.
 */
package com.game.search;

import android.app.Activity;
import android.os.Handler;

/**
 * The game object as the notification code sees it.
 */
interface GameContext {
    Activity activity();

    Handler handler();

    static GameContext instance() {
        return (GameContext) Renderer.getInstance();
    }
}
