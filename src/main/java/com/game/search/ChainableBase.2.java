package com.game.search;

abstract class ChainableBase {
    /**
     * Returns this so construction can be chained.
     */
    public final ChainableBase self() {
        return this;
    }
}
