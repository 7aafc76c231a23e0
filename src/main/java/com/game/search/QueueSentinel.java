/*
 * Makes a ListNode ring head whose previous and next point to itself, as ParticleSentinel does.
 */
package com.game.search;

class QueueSentinel extends ListNode {

    public final QueueSentinel create() {
        super.self();
        // A new node links to itself both ways, forming a one-node ring.
        this.previous = this;
        this.next = this;
        return this;
    }
}
