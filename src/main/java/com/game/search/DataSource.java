package com.game.search;

abstract class DataSource {
    public abstract IntIterator createSource();

    public final DataSource self() {
        return this;
    }

    /**
     * Calls createSource each time, so every call builds a new IntIterator.
     */
    public final IntIterator getSource() {
        return createSource();
    }

    public abstract int count();
}
