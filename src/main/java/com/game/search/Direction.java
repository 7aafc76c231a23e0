/*
 * Grid cell or step whose init sets both coordinates and returns itself for chaining.
 */
package com.game.search;

/**
 * A grid cell or a grid step: x is the column, y the row.
 */
class Direction extends IntPoint {
    public final Direction init(int x, int y) {
        set(x, y);
        return this;
    }
}
