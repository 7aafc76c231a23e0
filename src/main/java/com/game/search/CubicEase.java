/*
 * Cubic ease-in: start plus change times (t/duration) cubed, so halfway through gives start plus
 * change/8.
 */
package com.game.search;

class CubicEase implements EasingFunction {
    @Override
    public final float ease(float t, float start, float change, float duration) {
        return change * (t / duration) * (t / duration) * (t / duration) + start;
    }

    public final CubicEase init() {
        return this;
    }
}
