/*
 * An abstract iterator over IntItems; self returns this so that subclass setup can chain.
 */
package com.game.search;

/**
 * Walks int items: hasNext tells whether one remains and next returns it.
 */
abstract class IntIterator
{
    public final IntIterator self()
    {
        return this;
    }

    public abstract boolean hasNext();

    public abstract IntItem next();


}
