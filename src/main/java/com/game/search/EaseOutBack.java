/*
 * Back-out easing: it returns start at elapsed 0 and start+distance at elapsed equal to duration,
 * overshooting in between by an amount set by Easing.savedA.
 */
package com.game.search;

class EaseOutBack implements EasingFunction {
    @Override
    public final float ease(float elapsed, float start, float distance, float duration) {
        float elapsed3 = (elapsed / duration) - 1.0f;
        float overshoot = Easing.savedA;
        return distance * (elapsed3 * elapsed3 * ((overshoot + 1.0f) * elapsed3 + overshoot) + 1.0f) + start;
    }

    public final EaseOutBack init() {
        return this;
    }
}
