/*
 * Elastic ease-out curve mapping elapsed time t over duration d to a value running from b toward
 * b+c. Period and amplitude are cached in static Easing fields, so they persist between calls and
 * are shared with any other code using those fields.
 */
package com.game.search;

class ElasticEaseOut implements EasingFunction {
    @Override
    public final float ease(float t, float b, float c, float d) {
        if (t == 0.0f) return b;
        t /= d;
        if (t == 1.0f) return b + c;
        float s;
        if (Easing.savedB == 0.0f) Easing.savedB = 0.3f * d;
        if (Easing.savedC == 0.0f || Easing.savedC < MathUtil.absF(c)) {
            Easing.savedC = c;
            s = Easing.savedB / 4.0f;
        } else {
            s = (Easing.savedB / 6.2831855f) * ((float) (Math.asin(c / Easing.savedC) * Util.radToDeg));
        }
        return (Easing.savedC * ((float) Math.pow(2.0d, -10.0f * t)) * ((float) Math.sin((((t * d) - s) * 6.2831855f) / Easing.savedB * Util.degToRad))) + c + b;
    }

    public final ElasticEaseOut withDefaults() {
        return this;
    }
}
