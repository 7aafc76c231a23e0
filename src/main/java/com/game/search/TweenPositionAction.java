/*
 * Moves a widget from its position at begin to (targetX, targetY) over steps time units, easing
 * each axis through Easing.ease. begin records the start and clears elapsedSteps. step adds each
 * frame's delta and sets the eased position. Once elapsedSteps reaches steps, isFinished snaps to
 * the exact target, queues the next chained action on the target and calls onFinished.
 */
package com.game.search;

class TweenPositionAction extends ChainedAction {
    @Override
    public final void step(Widget widget, int delta) {
        elapsedSteps += delta;
        // Each axis spans from its start value to its target, so with startX 0, targetX 100 and
        // steps 200, after deltas adding up to 100 the X easing is halfway through its time.
        widget.setPosition(Easing.ease(easeX, (float) elapsedSteps, startX, targetX - startX, steps), Easing.ease(easeY, (float) elapsedSteps, startY, targetY - startY, steps));
    }

    @Override
    public final boolean isFinished(Widget widget, int delta) {
        // The last delta can push elapsedSteps past steps, so the exact target replaces the last
        // eased value.
        if (elapsedSteps >= steps) {
            widget.setPosition(targetX, targetY);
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
        startX = widget.getX();
        startY = widget.getY();
    }

    public final TweenPositionAction init(float x, float y, int duration, ActionListener listener, int easingX, int easingY) {
        super.self();
        configure(x, y, duration, listener, easingX, easingY);
        return this;
    }

    /**
     * Can also reconfigure an action that is being reused; done is cleared each time.
     */
    public final void configure(float x, float y, int duration, ActionListener listener, int easingX, int easingY) {
        targetX = x;
        targetY = y;
        steps = duration;
        onFinished = listener;
        easeX = easingX;
        easeY = easingY;
        // -1 means the vertical axis uses the horizontal easing.
        if (easingY == -1) {
            easeY = easingX;
        }

        done = false;
    }

    float targetX = 0.0F;
    float targetY = 0.0F;
    int steps = 0;
    ActionListener onFinished = null;
    int easeX = 0;
    int easeY = 0;
    int elapsedSteps = 0;
    float startX = 0.0F;
    float startY = 0.0F;
}
