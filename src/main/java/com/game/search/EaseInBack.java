package com.game.search;

class EaseInBack implements EasingFunction {

    @Override
    public final float ease(float time1, float start, float min, float total) {
        float timeFixed = time1 / total;
        float p = Easing.savedA;
        // Overshoot p comes from Easing.savedA. At time1 = total the result is start + min.
        return min * timeFixed * timeFixed * ((p + 1.0f) * timeFixed - p) + start;
    }

    public final EaseInBack self() {
        return this;
    }
}
