/*
 * Holds a mutable x and y offset, both starting at zero.
 */
package com.game.search;

class Offset {
    float offsetX = 0.0f;
    float offsetY = 0.0f;

    public final Offset self() {
        return this;
    }
}
