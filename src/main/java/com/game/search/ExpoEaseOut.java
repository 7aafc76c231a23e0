/*
 * Exponential ease-out from start toward start+distance; at elapsed = duration it reaches start
 * plus 1023/1024 of distance.
 */
package com.game.search;

class ExpoEaseOut implements EasingFunction {
    @Override
    public final float ease(float elapsed, float start, float distance, float duration) {
        return (distance * (-((float) Math.pow(2.0d, (double) ((-10.0f * elapsed) / duration))) + 1.0f)) + start;
    }

    public final ExpoEaseOut withDefaults() {
        return this;
    }
}
