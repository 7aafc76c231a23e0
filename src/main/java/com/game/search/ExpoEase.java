/*
 * Exponential ease-in returning start + change * 2^(10 * (time / duration - 1)), which reaches
 * start + change when time equals duration.
 */
package com.game.search;

class ExpoEase implements EasingFunction
{
    @Override
    public final float ease(float time, float start, float change, float duration)
    {
        return start + change * (float)Math.pow(2.0D, (double)((time / duration - 1.0F) * 10.0F));
    }

    public final ExpoEase self()
    {
        return this;
    }
}
