/*
 * Sine ease: target plus distance times the sine of elapsed/duration times 90 times
 * Util.sineScale.
 */
package com.game.search;

class SineEase implements EasingFunction {
    @Override
    public final float ease(float elapsed, float target, float distance, float duration) {
        return distance * (float) Math.sin(elapsed / duration * 1.5707964F * 57.29578F * Util.sineScale) + target;
    }

    public final SineEase init() {
        return this;
    }
}
