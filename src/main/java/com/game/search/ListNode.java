/*
 * Node of a doubly linked list that holds a ScriptValue.
 */
package com.game.search;

class ListNode {
    /**
     * Inserts this node between before and after and rewires both neighbours, so neither may be
     * null; afterwards before.next and after.previous point here.
     */
    public final ListNode link(ListNode before, ListNode after, ScriptValue item) {
        previous = before;
        next = after;
        previous.next = this;
        next.previous = this;
        value = item;
        return this;
    }

    public final ListNode self() {
        return this;
    }

    ListNode previous = null;
    ListNode next = null;
    ScriptValue value = null;
}
