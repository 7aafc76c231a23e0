/*
 * Quadratic ease-in: start + delta × (time / duration)². Halfway through, it reaches a quarter of
 * delta.
 */
package com.game.search;

class QuadEaseIn implements EasingFunction {
    @Override
    public final float ease(float time, float start, float delta, float duration) {
        float t2 = time / duration;
        return start + delta * t2 * t2;
    }

    public final QuadEaseIn self() {
        return this;
    }
}
