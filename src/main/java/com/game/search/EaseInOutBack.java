/*
 * Back easing over both halves: it overshoots below b at the start and past b + c near the end.
 */
package com.game.search;

class EaseInOutBack implements EasingFunction {
    @Override
    public final float ease(float t, float b, float c, float d) {
        // The overshoot is Easing.savedA, widened by 1.525 as both halves share it.
        float s = Easing.savedA * 1.525f;
        // Time is measured in half-durations, so t < 1 is the first half.
        t /= d / 2.0f;
        if (t < 1.0f) {
            return c / 2.0f * (t * t * ((s + 1.0f) * t - s)) + b;
        }
        t -= 2.0f;
        // At the midpoint t is 1, then -1, and the bracket gives 1, so the result is b + c/2.
        return c / 2.0f * (t * t * ((s + 1.0f) * t + s) + 2.0f) + b;
    }

    public final EaseInOutBack self() {
        return this;
    }
}
