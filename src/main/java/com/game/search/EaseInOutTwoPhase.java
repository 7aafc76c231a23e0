package com.game.search;

class EaseInOutTwoPhase implements EasingFunction {
    @Override
    public final float ease(float time, float start, float change, float duration) {
        // First half uses easing 25, second half easing 26, each scaled to half the change.
        if (time < duration / 2.0F) {
            // Time is doubled, so each half runs its easing over the full duration. Example:
            // duration 10 and time 3 evaluate at 6.
            time = Easing.ease(25, (float) 2 * time, 0.0F, change, duration) * 0.5F;
        } else {
            // Shifts time back by one duration and adds half the change, so this half starts where
            // the first ended.
            time = Easing.ease(26, (float) 2 * time - duration, 0.0F, change, duration) * 0.5F + change * 0.5F;
        }

        return time + start;
    }

    public final EaseInOutTwoPhase instance() {
        return this;
    }
}
