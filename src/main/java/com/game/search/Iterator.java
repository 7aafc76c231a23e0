/*
 * Starts at the sentinel's previous node and follows previous links until it comes back round to
 * the sentinel, returning each node's ScriptValue along the way.
 */
package com.game.search;

/**
 * Walks a NodeQueue in insertion order. The ring's "previous" link points to the next node.
 */
class Iterator {

    NodeQueue list = null;
    ListNode current = null;

    public final Iterator init(NodeQueue argList) {
        list = argList;
        // The starting node is fixed at init time.
        current = argList.sentinel.previous;
        return this;
    }

    public final boolean hasNext() {
        return current != list.sentinel;
    }

    public final ScriptValue next() {
        ScriptValue v = current.value;
        // Advances after reading, so the value returned is the one at the node current pointed to
        // on entry.
        current = current.previous;
        return v;
    }
}
