/*
 * Abstract list base holding a modification counter and a flag that turns on index range checks in
 * subclasses.
 */
package com.game.search;

abstract class BaseList extends SortSource {
    int modCount = 0;
    boolean checkRange = false;

    public final BaseList init() {
        super.self();
        return this;
    }
}
