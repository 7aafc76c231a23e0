/*
 * Wraps a decoded Bitmap, reports its size, and prepares nothing.
 */
package com.game.search;

import android.graphics.Bitmap;

/*
 * Stand-in for the OpenGL texture surface of the drawing device (a decoded image uploaded to a
 * GL texture). Here it holds the decoded Bitmap that ResourceLoader draws with a Canvas.
 */
class TaskData {
    Bitmap bitmap;

    int getWidth() {
        return bitmap.getWidth();
    }

    int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * Called on the game thread after a background load; a GL device uploads the texture here,
     * a Canvas needs nothing.
     */
    void prepare() {
    }
}
