/*
 * Abstract base whose init only returns the same instance, for chained construction.
 */
package com.game.search;

abstract class ChainBase {
    public final ChainBase init() {
        return this;
    }
}
