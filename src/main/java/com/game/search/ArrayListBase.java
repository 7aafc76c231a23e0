/*
 * Base list state: a range-check flag, off by default, and a modification counter.
 */
package com.game.search;

abstract class ArrayListBase extends FluentBase {
    boolean rangeChecked = false;

    int modCount = 0;

    public final ArrayListBase reset() {
        super.self();
        return this;
    }
}
