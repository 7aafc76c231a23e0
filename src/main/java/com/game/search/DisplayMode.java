/*
 * Size of a display mode in pixels; init sets both dimensions and returns the same object.
 */
package com.game.search;

/**
 * A display mode: its size in pixels.
 */
class DisplayMode {
    int width;
    int height;

    public final DisplayMode init(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
