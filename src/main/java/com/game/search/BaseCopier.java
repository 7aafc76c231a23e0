package com.game.search;

/**
 * Walks the IntItems of a BaseList2 in index order.
 */
abstract class BaseCopier extends Task {

    BaseList2 list = null;
    int expectedModCount = 0;
    int index = 0;

    public final BaseCopier copyFrom(BaseList2 argList) {
        super.self();
        list = argList;
        expectedModCount = argList.modCount;
        return this;
    }

    public final void checkConcurrency() {
        if (list.modCount != expectedModCount) {
            Log2.error("ListEnumerator.CheckConcurrency: Concurrent list modification");
        }
    }

    @Override
    public final boolean isDone() {
        checkConcurrency();
        return index < list.count();
    }

    @Override
    public final IntItem getNext() {
        checkConcurrency();
        return list.get(index++);
    }
}
