package com.game.search;

/**
 * Base for actions. Subclasses report when they are finished and build a Word through
 * createAction.
 */
abstract class Action
{
    public final Action self()
    {
        return this;
    }
    
    public abstract boolean isFinished();
    
    public abstract Word createAction();
}
