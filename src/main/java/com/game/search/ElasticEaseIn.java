/*
 * Elastic easing that swings with growing amplitude before reaching b + c. Period and amplitude
 * live in static fields shared across calls.
 */
package com.game.search;

class ElasticEaseIn implements EasingFunction {
    @Override
    public final float ease(float t, float b, float c, float d) {
        // The ends return exactly b and b + c, so the curve hits them without rounding error.
        if (t == 0.0f) return b;
        t /= d;
        if (t == 1.0f) return b + c;
        float s;
        // Period and amplitude are the shared static fields ElasticEaseOut uses.
        if (Easing.savedB == 0.0f) Easing.savedB = 0.3f * d;
        // The amplitude grows to at least |c|; when it is reset, the phase shift is a quarter
        // period.
        if (Easing.savedC == 0.0f || Easing.savedC < MathUtil.absF(c)) {
            Easing.savedC = c;
            s = Easing.savedB / 4.0f;
        } else {
            s = (Easing.savedB / 6.2831855f) * ((float) (Math.asin(c / Easing.savedC) * Util.radToDeg));
        }
        t -= 1.0f;
        return -(Easing.savedC * ((float) Math.pow(2.0d, 10.0f * t)) * ((float) Math.sin((((t * d) - s) * 6.2831855f) / Easing.savedB * Util.degToRad))) + b;
    }

    public final ElasticEaseIn self() {
        return this;
    }
}
