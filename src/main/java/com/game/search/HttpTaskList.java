/*
 * A growable array of AsyncHttpTask. clear gives ten empty slots, add appends after growing the
 * array when it is full, and get and set read or replace by index. count tracks the elements
 * added, which is separate from the array's length. modCount rises on every add, every set and
 * every growth.
 */
package com.game.search;

class HttpTaskList extends ListBase {
    Object[] elements = new Object[0];
    int count = 0;

    /**
     * Allocates a fresh 10-slot array.
     */
    public final HttpTaskList clear() {
        super.reset();
        // The old array and its references are dropped with it.
        elements = new Object[10];
        return this;
    }

    public final boolean add(AsyncHttpTask object) {
        // Grows only when the array is full: with ten slots, the eleventh add grows it to 16
        // before storing.
        if (count + 1 > Util.length(elements)) {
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
            // Growth counts as a modification in addition to the add that caused it.
            modCount++;
        }
    }

    public final AsyncHttpTask get(int index) {
        // The index is tested against count only when checkBounds is set. Otherwise, an index past
        // count but inside the array reads an unused slot.
        if (checkBounds) checkIndex(index);
        return (AsyncHttpTask) Util.castOrNull(AsyncHttpTask.class, elements[index]);
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= count) {
            // Only logs. The caller goes on to index the array, which throws only past its length.
            Logger.error(new StringBuffer().append("ArrayList.RangeCheck").append(": Index out of bounds: ").append(String.valueOf(index)).append(" is not 0<=index<").append(String.valueOf(count)).toString());
        }
    }

    public final AsyncHttpTask set(int index, AsyncHttpTask object) {
        if (checkBounds) checkIndex(index);
        AsyncHttpTask oldValue = (AsyncHttpTask) Util.castOrNull(AsyncHttpTask.class, elements[index]);
        // Replaces in place and returns the previous element; count never changes.
        elements[index] = object;
        modCount++;
        return oldValue;
    }

    public final int size() {
        // The number of adds, not the array's length.
        return count;
    }
}
