package com.game.search;

abstract class SortSource {
    ComparatorBase listener = null;

    public final SortSource self() {
        return this;
    }

    public abstract Action createNode();

    /**
     * Calls createNode every time, so each call yields a new node.
     */
    public final Action getNode() {
        return createNode();
    }

    public final ComparatorBase getListener() {
        return listener;
    }

    public abstract boolean isReady();

    public abstract int size();

    public abstract int findIndex(Object[] values);
}
