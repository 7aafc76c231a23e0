package com.game.search;

/**
 * A display mode: its size in pixels.
 */
class Session {
    int width;
    int height;

    public final Session init(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
