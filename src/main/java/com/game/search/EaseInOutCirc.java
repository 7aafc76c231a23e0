/*
 * Circular ease-in-out: the first half of the duration follows a lower quarter circle up to
 * change/2, and the second half follows an upper one up to change.
 */
package com.game.search;

class EaseInOutCirc implements EasingFunction {
    @Override
    public final float ease(float time, float start, float change, float duration) {
        float progress = time / (duration / 2.0F);
        float scale;
        float curve;
        if (progress < 1.0F) {
            scale = -change / 2.0F;
            curve = (float) Math.sqrt((1.0F - progress * progress)) - 1.0F;
        } else {
            // The time parameter is reused as the offset from the end; with duration 2 and time 2,
            // progress is 2, time becomes 0, curve 2, and the result is start + change.
            time = progress - 2.0F;
            scale = change / 2.0F;
            curve = (float) Math.sqrt((1.0F - time * time)) + 1.0F;
        }

        curve = scale * curve;

        return curve + start;
    }

    public final EaseInOutCirc instance() {
        return this;
    }
}
