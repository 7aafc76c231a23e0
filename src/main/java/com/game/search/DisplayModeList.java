/*
 * Array-backed list of display modes in which only the first count slots are filled.
 */
package com.game.search;

class DisplayModeList {

    /**
     * Starts with no storage and a count of 0.
     */
    DisplayMode[] items = new DisplayMode[0];
    int count = 0;

    /**
     * Copies only the first count slots and leaves unused capacity out.
     */
    public final DisplayMode[] toArray() {
        DisplayMode[] result = new DisplayMode[count];
        for (int i = 0; i < count; i++) {
            result[i] = items[i];
        }
        return result;
    }

    public final DisplayModeList self() {
        return this;
    }
}
