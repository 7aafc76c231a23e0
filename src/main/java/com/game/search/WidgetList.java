/*
 * An array-backed list of widgets with no bounds checks and no removal; Widget rebuilds a fresh
 * list when it needs one instead of editing an old one. The array has length 0 until init gives it
 * 10 slots.
 */
package com.game.search;

/**
 * A growable list of widgets (the children of a widget, the items of a draggable list).
 */
class WidgetList {

    Object[] elements = new Object[0];
    int size = 0;
    int modCount = 0;

    public final WidgetList init() {
        elements = new Object[10];
        return this;
    }

    public final boolean add(Widget item) {
        if (size == elements.length) {
            // Grows by half plus one: 10 slots become 16, and a zero-length array becomes 1.
            elements = (Object[]) Util.resize(elements, size * 3 / 2 + 1, Object.class);
        }
        elements[size++] = item;
        modCount++;
        return true;
    }

    public final Widget get(int index) {
        return (Widget) elements[index];
    }

    public final int size() {
        return size;
    }
}
