/*
 * Base for enumerators over a BaseList. attach stores the list and a snapshot of its modCount, and
 * checkConcurrency compares the list against that snapshot, so attach must run before any check.
 */
package com.game.search;

abstract class ListEnumerator extends WordIterator {
    BaseList list = null;
    int expectedModCount = 0;
    int index = 0;
    int index2 = 0;

    public final ListEnumerator attach(BaseList otherList) {
        super.self();
        this.list = otherList;
        this.expectedModCount = otherList.modCount;
        return this;
    }

    public final void checkConcurrency() {
        // Any change since attach is reported through Logger.error.
        if (list.modCount != expectedModCount) {
            Logger.error("ListEnumerator.CheckConcurrency: Concurrent list modification");
        }
    }
}
