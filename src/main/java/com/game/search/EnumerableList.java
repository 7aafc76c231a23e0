package com.game.search;

abstract class EnumerableList extends ChainableBase {
    int value = 0;
    boolean flag = false;

    public final EnumerableList self() {
        // Runs ChainableBase.chain() and returns this for chaining.
        super.chain();
        return this;
    }
}
