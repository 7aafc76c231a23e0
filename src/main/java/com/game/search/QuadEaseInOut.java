/*
 * Quadratic ease-in-out: the first half rises as change/2 * p², and the second half mirrors it,
 * slowing into start + change.
 */
package com.game.search;

class QuadEaseInOut implements EasingFunction {
    QuadEaseInOut() {
    }

    @Override
    public final float ease(float time, float start, float change, float duration) {
        float progress = time / (duration / 2.0F);
        float factor;
        // At time = duration/2, progress is 1, so the second branch gives start + change/2.
        if (progress < 1.0F) {
            factor = change / 2.0F * progress;
        } else {
            float shifted = progress - 1.0F;
            factor = -change / 2.0F;
            progress = shifted * (shifted - 2.0F) - 1.0F;
        }

        return factor * progress + start;
    }

    public final QuadEaseInOut self() {
        return this;
    }
}
