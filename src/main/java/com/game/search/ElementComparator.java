package com.game.search;

abstract class ElementComparator {
    ElementComparator() {
    }

    public final ElementComparator self() {
        return this;
    }

    /**
     * Subclasses define how two elements are ordered.
     */
    public abstract int compare(Object first, Object second);
}
