/*
 * Base for lists that count changes and can switch range checks on.
 */
package com.game.search;

abstract class EntityListBase extends BuilderBase
{
  /**
   * Changes to the list bump this count, and iterators compare it against their own.
   */
  int modCount = 0;
  /**
   * Defaults to false, so EntityList.removeAt skips checkIndex unless this is set.
   */
  boolean rangeChecked = false;

  public final EntityListBase reset()
  {
    super.self();
    return this;
  }
}
