/*
 * Keeps JsonObject entries in a growable Object array with a separate size count, like a minimal
 * array list. add grows the array through ensureCapacity when the next slot would not fit, and get
 * casts the stored slot back to JsonObject. Both add and growth bump modCount, which iterators
 * elsewhere can compare against.
 */
package com.game.search;

class JsonObjectList extends JsonObjectListBase {

    int size = 0;
    Object[] elements = new Object[0];

    public final JsonObjectList clear() {
        super.reset();
        // clear swaps in a fresh array with room for 10 entries; size is not touched here.
        elements = new Object[10];
        return this;
    }

    /**
     * modCount changes on each add and on each growth.
     */
    public final boolean add(JsonObject a) {
        // Util.length gives the current capacity; growth happens only when the next slot would
        // fall past it.
        if (size + 1 > Util.length(elements)) {
            ensureCapacity(size + 1);
        }
        elements[size] = a;
        size++;
        modCount++;
        return true;
    }

    public final void ensureCapacity(int a) {
        final int lenArray = Util.length(elements);
        if (a <= lenArray) {
            return;
        }
        // Grows by half plus one, e.g. 10 becomes 16 and 0 becomes 1, or straight to the requested
        // size if that is larger.
        int newLen = lenArray * 3 / 2 + 1;
        if (newLen < a) {
            newLen = a;
        }
        // The existing entries are copied into the larger array, so indexes stay the same.
        elements = (Object[]) Util.copyOf(elements, newLen, Object.class);
        modCount++;
    }

    public final JsonObject get(int a) {
        // The index is checked only when checkBounds is set, and checkIndex only logs. The array
        // access itself may still throw.
        if (checkBounds) {
            checkIndex(a);
        }
        // Util.cast turns the raw Object slot back into a JsonObject.
        return (JsonObject) Util.cast(JsonObject.class, elements[a]);
    }

    public final void checkIndex(int a) {
        if (a < 0 || a >= size) {
            Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(a) + " is not 0<=index<" + String.valueOf(size));
        }
    }

    /**
     * Counts the entries added, not the array's capacity.
     */
    public final int count() {
        return size;
    }
}
