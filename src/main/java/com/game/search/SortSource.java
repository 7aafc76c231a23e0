package com.game.search;

abstract class SortSource {
    ComparatorBase comparator = null;

    public final SortSource self() {
        return this;
    }

    public abstract WordIterator createIterator();

    /**
     * Calls createIterator every time, so each call yields a new iterator.
     */
    public final WordIterator iterator() {
        return createIterator();
    }

    public final ComparatorBase getComparator() {
        return comparator;
    }

    public abstract boolean isEmpty();

    public abstract int size();

    public abstract int fillArray(Object[] values);
}
