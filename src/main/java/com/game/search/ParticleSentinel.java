/*
 * Makes a list head whose prev and next point to itself, so ParticleNode.link and unlink find
 * non-null neighbours once create has run.
 */
package com.game.search;

class ParticleSentinel extends ParticleNode {

    public final ParticleSentinel create() {
        super.self();
        // A new node links to itself both ways, forming a one-node ring.
        this.prev = this;
        this.next = this;
        return this;
    }
}
