/*
 * Shared form of the easing curves: elapsed time, start, change and duration map to a value.
 */
package com.game.search;

interface EasingFunction {
    /**
     * Parameters follow the order QuarticEaseInOut uses: elapsed, start, change, duration.
     */
    float ease(float f, float f2, float f3, float f4);
}
