package com.game.search;

class LinkedCreator extends ParticleNode {

    public final LinkedCreator create() {
        super.self();
        // A new node links to itself both ways, forming a one-node ring.
        this.prev = this;
        this.next = this;
        return this;
    }
}
