/*
 * Collection base holding a modification counter and bounds flag; reset returns itself.
 */
package com.game.search;

abstract class CountedBase extends CollectionBase {
    int modCount = 0;
    boolean checkBounds = false;

    public final CountedBase reset() {
        super.self();
        return this;
    }
}
