/*
 * Cubic easing that starts fast and slows to a stop at b + c.
 */
package com.game.search;

class CubicEaseOut implements EasingFunction {
    @Override
    public final float ease(float t, float b, float c, float d) {
        t = t / d - 1.0f;
        // Example: at t = d/2, t becomes -0.5, and -0.125 + 1 gives b + 0.875c.
        return c * (t * t * t + 1.0f) + b;
    }

    public final CubicEaseOut self() {
        return this;
    }
}
