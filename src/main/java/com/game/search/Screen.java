/*
 * Abstract screen contract: a subclass reports whether it is done and supplies a root widget.
 */
package com.game.search;

abstract class Screen {
    public abstract boolean isDone();
    public abstract Widget getRoot();

    public final Screen self() {
        return this;
    }
}
