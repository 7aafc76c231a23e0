/*
 * Base for comparators passed around as objects; self returns the same instance so calls can be
 * chained.
 */
package com.game.search;

abstract class ComparatorBase {
    ComparatorBase() {
    }

    public final ComparatorBase self() {
        return this;
    }

    /**
     * Subclasses define how two elements are ordered.
     */
    public abstract int compare(Object first, Object second);
}
