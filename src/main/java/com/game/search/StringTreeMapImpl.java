/*
 * StringTreeMap ordered by String.compareTo; initialize runs init and returns the same instance.
 */
package com.game.search;

class StringTreeMapImpl extends StringTreeMap {
    @Override
    public final int compare(String a, String b) {
        return a.compareTo(b);
    }

    public final StringTreeMapImpl initialize() {
        super.init();
        return this;
    }
}
