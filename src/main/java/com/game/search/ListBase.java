/*
 * Chainable list base with a modification counter and bounds flag; reset returns itself.
 */
package com.game.search;

abstract class ListBase extends Chainable {
    int modCount = 0;
    boolean checkBounds = false;

    public final ListBase reset() {
        super.self();
        return this;
    }
}
