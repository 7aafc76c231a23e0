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
}
