/*
 * Animates a widget's rotation toward an absolute angle. begin records the current angle and
 * zeroes the clock. Each step adds delta to elapsed and sets the eased angle. Once elapsed reaches
 * duration, isFinished snaps to the target, queues the chained action on the target and calls the
 * listener. begin must run before step, or startAngle is stale.
 */
package com.game.search;

/**
 * Turns the widget from its rotation at begin to an absolute target angle in degrees.
 */
class RotateTween extends ChainedAction {
    float targetAngle = 0.0f;
    int duration = 0;
    ActionListener listener = null;
    int easingType = 0;
    float startAngle = 0.0f;
    int elapsed = 0;

    @Override
    public final void step(Widget widget, int delta) {
        elapsed += delta;
        // The change passed to Easing is the target minus the start, so turning from 30 to 90
        // degrees passes a change of 60 over duration.
        widget.setRotation(Easing.ease(easingType, elapsed, startAngle, targetAngle - startAngle, duration));
    }

    @Override
    public final boolean isFinished(Widget widget, int delta) {
        if (elapsed >= duration) {
            widget.setRotation(targetAngle);
            if (getNext() != null) {
                getTarget().addAction(getNext());
            }
            if (listener != null) {
                listener.onAction(this, widget);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void begin(Widget widget) {
        startAngle = widget.getRotation();
        elapsed = 0;
    }

    public final RotateTween init(float angle, int duration, ActionListener listener, int easingType) {
        super.self();
        this.targetAngle = angle;
        this.duration = duration;
        this.listener = listener;
        this.easingType = easingType;
        return this;
    }
}
