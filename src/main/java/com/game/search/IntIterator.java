package com.game.search;

/**
 * Abstract step with a completion test and a result producer.
 */
abstract class IntIterator
{
    public final IntIterator self()
    {
        return this;
    }

    public abstract boolean isDone();

    public abstract IntItem getNext();


}
