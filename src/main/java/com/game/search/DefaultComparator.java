/*
 * Compares by runtime type: two IntItems by value, two Strings by text, an Indexer by its getIndex
 * result, and any other pair counts as equal after logging an error.
 */
package com.game.search;

/**
 * The default comparator of QuickSorter: ints by value, strings by text, Indexers by their own rank.
 */
class DefaultComparator extends ComparatorBase {

    public final DefaultComparator create() {
        super.self();
        return this;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Also covers both arguments being null.
        if (a == b) {
            return 0;
        }
        if (a instanceof IntItem && b instanceof IntItem) {
            return Integer.compare(((IntItem) a).value, ((IntItem) b).value);
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Indexer) {
            // Only a is checked; b may be of any type, and the result is whatever getIndex gives.
            return ((Indexer) a).getIndex(b);
        }
        Logger.error("Unable to compare items");
        return 0;
    }
}
