package com.game.search;

class LinkedFactory extends ListNode {

    public final LinkedFactory create() {
        super.self();
        // A new node links to itself both ways, forming a one-node ring.
        this.previous = this;
        this.next = this;
        return this;
    }
}
