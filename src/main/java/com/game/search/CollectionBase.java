/*
 * Abstract base whose single method returns the instance itself, typed as CollectionBase.
 */
package com.game.search;

abstract class CollectionBase
{
    public final CollectionBase self()
    {
        return this;
    }
}
