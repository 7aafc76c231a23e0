/*
 * copyFrom stores the list and snapshots its modCount. hasNext and next compare that snapshot with
 * the list's current count, log on a mismatch and then go on walking by index.
 */
package com.game.search;

/**
 * Walks the IntItems of an IntItemListBase in index order.
 */
abstract class IntItemEnumeratorBase extends IntIterator {

    IntItemListBase list = null;
    int expectedModCount = 0;
    /**
     * copyFrom does not reset index, so rebinding one enumerator continues from its old position.
     */
    int index = 0;

    public final IntItemEnumeratorBase copyFrom(IntItemListBase argList) {
        super.self();
        list = argList;
        expectedModCount = argList.modCount;
        return this;
    }

    public final void checkConcurrency() {
        if (list.modCount != expectedModCount) {
            Logger.error("ListEnumerator.CheckConcurrency: Concurrent list modification");
        }
    }

    @Override
    public final boolean hasNext() {
        checkConcurrency();
        return index < list.count();
    }

    @Override
    public final IntItem next() {
        checkConcurrency();
        // Post-increment returns the item at the old index and then advances.
        return list.get(index++);
    }
}
