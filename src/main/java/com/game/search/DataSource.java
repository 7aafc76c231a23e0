package com.game.search;

abstract class DataSource {
    public abstract Task createSource();

    public final DataSource self() {
        return this;
    }

    /**
     * Calls createSource each time, so every call builds a new Task.
     */
    public final Task getSource() {
        return createSource();
    }

    public abstract int count();
}
