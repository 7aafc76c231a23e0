/*
 * Keys compare by String.compareTo, in UTF-16 code order: "B" sorts before "a".
 */
package com.game.search;

abstract class StringKeyedTableBase extends SpriteSheetTreeMap
{
  @Override
  public final int compareKeys(String key, String otherKey)
  {
    return key.compareTo(otherKey);
  }

  public final StringKeyedTableBase reset()
  {
    super.self();
    return this;
  }
}
