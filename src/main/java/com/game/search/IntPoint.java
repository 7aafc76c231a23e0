/*
 * Mutable integer x,y pair; set assigns both and returns this for chaining.
 */
package com.game.search;

class IntPoint {
    public final IntPoint set(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    int x = 0;
    int y = 0;
}
