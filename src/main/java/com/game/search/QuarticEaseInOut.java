/*
 * Quartic ease-in-out: from start f2, by change f3, over duration f4, at elapsed time f.
 */
package com.game.search;

class QuarticEaseInOut implements EasingFunction {
    @Override // com.game.search.EasingFunction
    public final float ease(float f, float f2, float f3, float f4) {
        // At f = f4/2, f5 is 1, so the second branch gives f2 + 0.5·f3.
        float f5 = f / (f4 * 0.5f);
        float f6 = 0.0f;
        if (f5 < 1.0f) {
            f6 = 0.5f * f3 * f5 * f5 * f5 * f5;
        } else {
            float f7 = f5 - 2.0f;
            f6 = (-f3) * 0.5f * ((f7 * f7 * f7 * f7) - 2.0f);
        }
        return f6 + f2;
    }

    public final QuarticEaseInOut getInstance() {
        return this;
    }
}
