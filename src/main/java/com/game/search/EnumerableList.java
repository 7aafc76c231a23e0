/*
 * Base with count and enabled fields; self calls chain and returns this.
 */
package com.game.search;

abstract class EnumerableList extends ChainableBase {
    int count = 0;
    boolean enabled = false;

    public final EnumerableList self() {
        super.chain();
        return this;
    }
}
