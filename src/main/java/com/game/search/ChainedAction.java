/*
 * Base for timed actions applied to a widget: begin prepares, step advances by a time delta, and
 * isFinished reports completion. chain stores a follow-up action and the widget that receives it
 * when this one ends, as Tween does.
 */
package com.game.search;

abstract class ChainedAction {
    boolean done = false;
    ChainedAction next = null;
    Widget target = null;

    ChainedAction() {
    }

    public final ChainedAction self() {
        return this;
    }

    public abstract void step(Widget widget, int delta);

    public abstract boolean isFinished(Widget widget, int delta);

    public final ChainedAction getNext() {
        return this.next;
    }

    public final Widget getTarget() {
        return this.target;
    }

    public abstract void begin(Widget widget);

    public final void chain(ChainedAction next, Widget target) {
        this.next = next;
        this.target = target;
    }
}
