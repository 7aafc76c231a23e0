/*
 * Fixes IntTreeMap's key order to ascending ints; self runs the base init and returns this for
 * chaining.
 */
package com.game.search;

class IntTreeMapImpl extends IntTreeMap {

    @Override
    public final int compare(int v1, int v2) {
        // Ascending order by the sign of the difference. This wraps when the values differ by more
        // than Integer.MAX_VALUE.
        return v1 - v2;
    }

    public final IntTreeMapImpl self() {
        super.init();
        return this;
    }
}
