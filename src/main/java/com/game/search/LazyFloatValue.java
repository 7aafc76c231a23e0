/*
 * Float script value set from text and parsed lazily: setText stores the string, sets typeId 3 and
 * marks it dirty, and each read calls parseIfDirty before using value.
 */
package com.game.search;

class LazyFloatValue extends ScriptValue
{
  boolean dirty = false;
  float value = 0.0F;
  String text = "";

  @Override
  public final boolean equalsValue(ScriptValue other)
  {
    if (this.dirty)
      parseIfDirty();
    if (other.typeId == this.typeId)
    {
      // Equal only when the other value has the same typeId and its asFloat matches this value
      // exactly.
      if (other.asFloat() == this.value)
        return true;
    }
    else
      return false;
    return false;
  }

  @Override
  public final String describe()
  {
    parseIfDirty();
    return String.valueOf(this.value);
  }

  @Override
  public final float asFloat()
  {
    parseIfDirty();
    return this.value;
  }

  @Override
  public final int asInt()
  {
    parseIfDirty();
    // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
    return (int)this.value;
  }

  public final LazyFloatValue setText(String text)
  {
    super.chain();
    this.typeId = 3;
    this.text = text;
    this.dirty = true;
    return this;
  }

  public final void parseIfDirty()
  {
    if (this.dirty)
    {
      // A NumberFormatException from non-numeric text leaves dirty true, so every later read tries
      // to parse again.
      this.value = Float.parseFloat(this.text.trim());
      this.dirty = false;
    }
  }
}
