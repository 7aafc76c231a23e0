/*
 * Cosine easing in (t, b, c, d) form: at t 0 it yields b and moves toward b + c over duration d.
 */
package com.game.search;

class EaseInOutSine implements EasingFunction
{

    @Override
    public final float ease(float t, float b, float c, float d)
    {
        return -c / 2.0F * ((float) Math.cos(t * 3.1415927F / d * 57.29578F * ArrayUtil.degToRad) - 1.0F) + b;
    }

    public final EaseInOutSine self()
    {
        return this;
    }
}
