/*
 * Bounce easing that ends at rest: time is normalized to 0..1 and mapped through four parabolic
 * arcs, each peaking lower than the one before.
 */
package com.game.search;

class BounceOutInterpolator implements EasingFunction {
    @Override
    public final float ease(float t, float b, float c, float d) {
        t /= d;
        if (t < 1.0f / 2.75f) {
            return c * (7.5625f * t * t) + b;
        } else if (t < 2.0f / 2.75f) {
            t -= 1.5f / 2.75f;
            return c * (7.5625f * t * t + 0.75f) + b;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return c * (7.5625f * t * t + 0.9375f) + b;
        }
        t -= 2.625f / 2.75f;
        // At t = d, t becomes 0.125/2.75, the square term gives 0.015625, and 0.015625 + 0.984375
        // = 1, so the result is exactly b + c.
        return c * (7.5625f * t * t + 0.984375f) + b;
    }

    public final BounceOutInterpolator self() {
        return this;
    }
}
