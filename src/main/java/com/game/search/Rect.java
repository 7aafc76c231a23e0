/*
 * Stores a rectangle as four edge coordinates; init sets them through set and returns the same
 * object, so construction can be chained.
 */
package com.game.search;

class Rect {
    float left = 0.0f;
    float top = 0.0f;
    float right = 0.0f;
    float bottom = 0.0f;

    public final Rect init(float left, float top, float right, float bottom) {
        set(left, top, right, bottom);
        return this;
    }

    public final void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
