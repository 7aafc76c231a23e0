/*
 * Holds the list, the cursor, the index last returned and the modification count expected for a
 * walk. Subclasses supply hasNext and next.
 */
package com.game.search;

/**
 * Enumerator base over a WidgetList that reports a change of the list during the walk.
 */
abstract class BaseIterator {

    WidgetList list = null;
    int cursor = 0;
    int lastRet = -1;
    /**
     * bind does not copy list.modCount, so this stays 0 unless set elsewhere.
     */
    int expectedModCount = 0;

    public final BaseIterator bind(WidgetList argList) {
        list = argList;
        return this;
    }

    public final void checkForComodification() {
        // A mismatch is only logged; the walk goes on.
        if (list.modCount != expectedModCount) {
            Logger.error("ListEnumerator.CheckConcurrency: Concurrent list modification");
        }
    }

    public abstract boolean hasNext();

    public abstract Widget next();
}
