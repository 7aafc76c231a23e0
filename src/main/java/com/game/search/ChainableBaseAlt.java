/*
 * Abstract base whose single member, chain, returns the instance for call chaining.
 */
package com.game.search;

abstract class ChainableBaseAlt
{
  public final ChainableBaseAlt chain()
  {
    return this;
  }
}
