/*
 * Holds one particle in a doubly linked ring. link splices a node in between two existing
 * neighbours. unlink joins those neighbours back together, while the removed node still points at
 * them.
 */
package com.game.search;

/**
 * Node of a doubly linked list of particles. Neighbours are expected on both sides, as in a
 * circular list or a list with a sentinel.
 */
class ParticleNode
{
    ParticleNode prev;
    ParticleNode next;
    Particle data;
    
    ParticleNode()
    {
        this.prev = null;
        this.next = null;
        this.data = null;
    }
    
    /**
     * Inserts this node between prev and next. Neither may be null.
     */
    public final ParticleNode link( ParticleNode prev, ParticleNode next, Particle data )
    {
        this.prev = prev;
        this.next = next;
        
        prev.next = this;
        // this.next is the argument just stored, so this line updates the following neighbour's
        // back link.
        this.next.prev = this;
        this.data = data;
        
        return this;
    }
    
    public final ParticleNode self()
    {
        return this;
    }
    
    /**
     * Joins the neighbours to each other. The node keeps its own prev and next links. Always
     * returns 0.
     */
    public final int unlink()
    {
        ParticleNode prev = this.prev;
        prev.next = this.next;
        this.next.prev = prev;
        
        return 0;
    }
}
