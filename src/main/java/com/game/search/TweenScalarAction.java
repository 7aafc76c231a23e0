/*
 * Fades widget alpha in equal increments from its value at begin to targetValue. When time runs
 * out it snaps to the target, queues the next chained action and notifies the listener.
 */
package com.game.search;

/**
 * Linear tween of a widget's alpha towards a target.
 */
class TweenScalarAction extends ChainedAction {
    @Override
    public final void step(Widget widget, int delta) {
        elapsedSteps += delta;
        widget.setAlpha(startValue + stepDelta * (float) elapsedSteps, true);
    }

    @Override
    public final boolean isFinished(Widget widget, int delta) {
        // The final delta can overshoot, so alpha is set to exactly targetValue.
        if (elapsedSteps >= steps) {
            widget.setAlpha(targetValue, true);
            if (getNext() != null) {
                getTarget().addAction(getNext());
            }

            if (onFinished != null) {
                onFinished.onAction(this, widget);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void begin(Widget widget) {
        elapsedSteps = 0;
        startValue = widget.getAlpha();
        // Computed at begin because it depends on the alpha at that moment; from 1 to 0 over 500
        // steps it is -0.002, so after 250 units alpha is 0.5.
        stepDelta = (targetValue - startValue) / (float) steps;
    }

    public final TweenScalarAction init(float target, float seconds, ActionListener listener) {
        super.self();
        configure(target, seconds, listener);
        return this;
    }

    public final void configure(float target, float seconds, ActionListener listener) {
        targetValue = target;
        // seconds times 1000, truncated toward zero, so 0.5 gives 500 steps.
        steps = (int) (seconds * 1000.0F);
        onFinished = listener;
    }

    float targetValue = 0.0F;
    int steps = 0;
    ActionListener onFinished = null;
    int elapsedSteps = 0;
    float startValue = 0.0F;
    float stepDelta = 0.0F;
}
