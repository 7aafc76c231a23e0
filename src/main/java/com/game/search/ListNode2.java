package com.game.search;

/**
 * Node of a doubly linked list of particles. Neighbours are expected on both sides, as in a
 * circular list or a list with a sentinel.
 */
class ListNode2
{
    ListNode2 prev;
    ListNode2 next;
    Particle data;
    
    ListNode2()
    {
        this.prev = null;
        this.next = null;
        this.data = null;
    }
    
    /**
     * Inserts this node between prev and next. Neither may be null.
     */
    public final ListNode2 link( ListNode2 prev, ListNode2 next, Particle data )
    {
        this.prev = prev;
        this.next = next;
        
        prev.next = this;
        this.next.prev = this;
        this.data = data;
        
        return this;
    }
    
    public final ListNode2 self()
    {
        return this;
    }
    
    /**
     * Joins the neighbours to each other. The node keeps its own prev and next links. Always
     * returns 0.
     */
    public final int unlink()
    {
        ListNode2 prev = this.prev;
        prev.next = this.next;
        this.next.prev = prev;
        
        return 0;
    }
}
