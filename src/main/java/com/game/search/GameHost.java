/*
 * Plays the same role as GameContext under getter-style names and adds the view. getInstance()
 * casts the Renderer singleton, so that object must implement this interface.
 */
package com.game.search;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

/**
 * The game object as the consent and inset code sees it.
 */
interface GameHost {
    Activity getActivity();

    Handler getHandler();

    View getView();

    static GameHost getInstance() {
        return (GameHost) Renderer.getInstance();
    }
}
