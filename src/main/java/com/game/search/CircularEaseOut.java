/*
 * Eases from b at t=0 to b+c at t=d along a quarter circle: b + c·sqrt(1−(t/d−1)²).
 */
package com.game.search;

class CircularEaseOut implements EasingFunction {
    @Override
    public final float ease(float t, float b, float c, float d) {
        t = t / d - 1.0f;
        return c * (float) Math.sqrt(1.0f - t * t) + b;
    }

    public final CircularEaseOut self() {
        return this;
    }
}
