/*
 * Growable array list of Particle references: add appends and grows the backing array when full,
 * remove deletes the first entry identical to its argument, and removeAt shifts later entries
 * left. modCount counts structural changes, and range checks run only when rangeChecked is set.
 */
package com.game.search;

class ObjectList extends ArrayListBase {
    Object[] elements = new Object[0];
    int size = 0;

    public final ObjectList clear() {
        super.reset();
        this.elements = new Object[10];
        return this;
    }

    public final boolean add(Particle particle) {
        if (this.size + 1 > Util.length(this.elements))
            ensureCapacity(this.size + 1);
        this.elements[this.size] = particle;
        this.size++;
        this.modCount++;
        return true;
    }

    public final void ensureCapacity(int minCapacity) {
        int capacity = Util.length(this.elements);
        if (minCapacity > capacity) {
            // New length is capacity·3/2+1 unless minCapacity is larger: a length-10 array grows
            // to 16, and the initial empty array grows to 1.
            minCapacity = (minCapacity <= capacity * 3 / 2 + 1) ? (capacity * 3 / 2 + 1) : minCapacity;
            this.elements = (Object[])Util.resize(this.elements, minCapacity, Object.class);
            this.modCount++;
        }
    }

    /**
     * An out-of-range index is reported through Logger.error and the method returns without
     * throwing.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(this.size));
            return;
        }
    }

    public final boolean remove(Particle particle) {
        for (int i = 0; i < this.size; i++) {
            // Compares with ==, so only the same object instance matches, not an equal one.
            if (this.elements[i] == particle) {
                removeAt(i);
                this.modCount++;
                return true;
            }
        }
        return false;
    }

  public final Particle removeAt(int index)
  {
    if (this.rangeChecked)
      checkIndex(index);
    Particle removed;
    removed = (Particle)Util.cast(Particle.class, this.elements[index]);
    // Shifting left keeps order: removing index 1 from [a, b, c] gives [a, c], and the old last
    // slot is then nulled.
    for (int i = index; i < this.size - 1; i++) {
      this.elements[i] = this.elements[(i + 1)];
    }
    this.elements[(this.size - 1)] = null;
    this.size -= 1;
    this.modCount += 1;
    return removed;
  }

    public final Particle removeLast() {
        // Needs a non-empty list; with size 0 the index is -1 and the array access throws
        // ArrayIndexOutOfBoundsException.
        return removeAt(size - 1);
    }

    public final int size() {
        return this.size;
    }
}
