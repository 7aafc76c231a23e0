/*
 * Growable array list of PuzzleBoard entries: add appends and grows the backing array when full,
 * and removeAt and removeFirst shift later entries left. Each structural change bumps modCount,
 * and index checks run only when rangeChecked is set.
 */
package com.game.search;

class EntityList extends EntityListBase
{
  Object[] elements = new Object[0];
  int size = 0;

  public final boolean add(PuzzleBoard board)
  {
    if (this.size + 1 > Util.length(this.elements))
      ensureCapacity(1 + this.size);
    this.elements[this.size] = board;
    this.size = (1 + this.size);
    this.modCount = (1 + this.modCount);
    return true;
  }

  public final EntityList clear()
  {
    super.reset();
    // clear swaps in a new length-10 array instead of nulling the old slots.
    this.elements = new Object[10];
    this.size = 0;
    return this;
  }

  public final void ensureCapacity(int minCapacity)
  {
    int capacity = Util.length(this.elements);
    if (minCapacity > capacity)
    {
      // New length is capacity·3/2+1 unless minCapacity is larger; from the initial empty array,
      // successive adds give lengths 1, 2, 4, 7, 11.
      int grown = capacity * 3 / 2 + 1;
      int newCapacity = grown >= minCapacity ? grown : minCapacity;
      this.elements = ((Object[])Util.resize(this.elements, newCapacity, Object.class));
      this.modCount = (1 + this.modCount);
    }
  }

  public final void checkIndex(int index)
  {
    if ((index < 0) || (index >= this.size))
      Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(this.size));
  }

  public final PuzzleBoard removeAt(int index)
  {
    if (this.rangeChecked)
      checkIndex(index);
    PuzzleBoard removed = (PuzzleBoard)Util.cast(PuzzleBoard.class, this.elements[index]);
    for (int i = index; i < -1 + this.size; i = index) {
      this.elements[i] = this.elements[(index + 1)];
        index++;
    }
    // Nulling the vacated last slot drops the array's extra reference to the shifted entry.
    this.elements[(-1 + this.size)] = null;
    this.size = (-1 + this.size);
    this.modCount = (1 + this.modCount);
    return removed;
  }

    /**
     * Needs a non-empty list: with size 0 the array access in removeAt throws
     * ArrayIndexOutOfBoundsException.
     */
    public final PuzzleBoard removeFirst() {
        return removeAt(0);
    }

  public final int size()
  {
    return this.size;
  }
}
