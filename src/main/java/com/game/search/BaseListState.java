package com.game.search;

abstract class BaseListState extends BuilderBase
{
  int modCount = 0;
  /**
   * Defaults to false, so EntityList.removeAt skips checkIndex unless this is set.
   */
  boolean rangeChecked = false;

  public final BaseListState reset()
  {
    super.self();
    return this;
  }
}
