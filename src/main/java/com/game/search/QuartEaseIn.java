/*
 * Quartic ease-in: start + delta × (time / duration)⁴. Halfway through, it reaches only 1/16 of
 * delta, so most of the change comes late.
 */
package com.game.search;

class QuartEaseIn implements EasingFunction {
    @Override
    public final float ease(float time, float start, float delta, float duration) {
        float t2 = time / duration;
        return start + delta * t2 * t2 * t2 * t2;
    }

    public final QuartEaseIn self() {
        return this;
    }
}
