package com.game.search;

abstract class ChainableBase
{
  /**
   * Returns this and does nothing else, so calls can be chained.
   */
  public final ChainableBase chain()
  {
    return this;
  }

  /**
   * Returns this so construction can be chained. Not final: EnumerableList declares its own.
   */
  public ChainableBase self()
  {
    return this;
  }
}
