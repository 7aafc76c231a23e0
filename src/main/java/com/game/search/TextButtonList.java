/*
 * An array-backed list of TextButtons that counts structural changes in modCount. Before clear
 * runs, the array has length 0, so the first add grows it to one slot.
 */
package com.game.search;

class TextButtonList extends CountedBase {
    Object[] elements = new Object[0];
    int count = 0;

    public final TextButtonList clear() {
        super.reset();
        // Allocates a fresh 10-slot array.
        elements = new Object[10];
        count = 0;
        return this;
    }

    public final boolean add(TextButton object) {
        // Util.length treats a null array as length 0, so this test also covers an array that was
        // never allocated.
        if (count + 1 > Util.length(elements)) {
            // Grows only when the next slot would fall past the end of the array.
            ensureCapacity(count + 1);
        }
        elements[count] = object;
        count++;
        // Each added element and each growth bumps modCount.
        modCount++;
        return true;
    }

    public final void ensureCapacity(int minimumCapacity) {
        int oldLength = Util.length(elements);
        if (minimumCapacity > oldLength) {
            // Grows by half plus one, so 10 becomes 16 and 0 becomes 1. Falls back to
            // minimumCapacity if that is still too small.
            int newLength = ((oldLength * 3) / 2) + 1;
            if (newLength < minimumCapacity) {
                newLength = minimumCapacity;
            }
            elements = (Object[]) Util.resize(elements, newLength, Object.class);
            modCount++;
        }
    }

    public final TextButton get(int index) {
        // The index is tested against count only when checkBounds is set. Otherwise, an index past
        // count but inside the array reads an unused slot.
        if (checkBounds) checkIndex(index);
        // castOrNull yields null for any slot that does not hold a TextButton, including a null
        // slot.
        return (TextButton) Util.castOrNull(TextButton.class, elements[index]);
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= count) {
            Logger.error(new StringBuffer().append("ArrayList.RangeCheck").append(": Index out of bounds: ").append(String.valueOf(index)).append(" is not 0<=index<").append(String.valueOf(count)).toString());
        }
    }

    public final int size() {
        return count;
    }
}
