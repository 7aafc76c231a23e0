/*
 * An index-based list of InputHandler. init gives ten empty slots and size 0, getItem reads a slot
 * with an optional logged range check, and last returns the item at size - 1.
 */
package com.game.search;

class InputHandlerList extends ArrayListBase {
    Object[] items = new Object[0];
    int size = 0;

    public final InputHandlerList init() {
        super.reset();
        // Starts with capacity 10 and size 0.
        this.items = new Object[10];
        return this;
    }

    public final int getSize() {
        return size;
    }

    public final InputHandler getItem(int index) {
        // Without rangeChecks, only the array length bounds the index, so slots between size and
        // capacity can be read.
        if (rangeChecked) {
            checkIndex(index);
        }
        // Util.cast turns the stored Object back into an InputHandler.
        return (InputHandler) Util.cast(InputHandler.class, this.items[index]);
    }

    public final InputHandler last() {
        // On an empty list this asks for index -1.
        return getItem(size - 1);
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            // Only logs, so getItem still goes on to the array access.
            Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
        }
    }
}
