/*
 * An abstract iterator over Word values; subclasses supply hasNext and next, and self returns the
 * iterator itself.
 */
package com.game.search;

/**
 * Walks words: hasNext tells whether one remains and next returns it.
 */
abstract class WordIterator
{
    public final WordIterator self()
    {
        return this;
    }
    
    public abstract boolean hasNext();
    
    public abstract Word next();
}
