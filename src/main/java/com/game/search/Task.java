package com.game.search;

/**
 * Abstract step with a completion test and a result producer.
 */
abstract class Task
{
    public final Task self()
    {
        return this;
    }

    public abstract boolean isDone();

    public abstract IntItem getNext();


}
