/*
 * A mutable 2D point; set returns the same object, so a new Vector can be created and filled in
 * one expression.
 */
package com.game.search;

class Vector {
    float x = 0.0f;
    float y = 0.0f;

    public final Vector set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
