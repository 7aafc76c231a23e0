/*
 * Quadratic ease-out from b at a = 0 to b + c at a = d.
 */
package com.game.search;

class EaseOutQuad implements EasingFunction {

    @Override
    public final float ease(float a, float b, float c, float d) {
        a /= d;
        return (-c * a * (a - 2.0f) + b);
    }

    public final EaseOutQuad self() {
        return this;
    }
}
