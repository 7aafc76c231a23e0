/*
 * Cubic ease-in-out: progress counts half-durations, so the first half rises as a cube to change/2
 * and the second mirrors it up to change.
 */
package com.game.search;

class EaseInOutCubic implements EasingFunction {
    @Override
    public final float ease(float time, float start, float change, float duration) {
        float progress = time / (duration / 2.0F);
        if (progress < 1.0F) {
            time = change / 2.0F * progress * progress * progress;
        } else {
            // At three quarters of the duration, progress 1.5 becomes -0.5, giving change/2 times
            // 1.875.
            progress -= 2.0F;
            time = change / 2.0F * (progress * progress * progress + 2.0F);
        }

        return time + start;
    }

    public final EaseInOutCubic instance() {
        return this;
    }
}
