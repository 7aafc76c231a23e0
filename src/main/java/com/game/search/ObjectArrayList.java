/*
 * Growable list of Word objects held in an Object array, with count marking the live prefix. Each
 * add, addAll, growth and sort bumps modCount. addAll copies through a reusable scratch buffer
 * that the source fills. sort passes slots 0 to count − 1 to QuickSorter. Without init2 the
 * backing array starts empty and grows from zero.
 */
package com.game.search;

class ObjectArrayList extends BaseList {
    Object[] elements = new Object[0];
    int count = 0;
    /**
     * Buffer reused by addAll. It starts at 128 slots and only ever grows.
     */
    Object[] scratch = new Object[128];

    @Override
    public final WordIterator createIterator() {
        return new ObjectArrayListIterator().init(this);
    }
    @Override
    public final int fillArray(Object[] array) {
        // Copies the first count elements into array and returns count. The length check goes
        // through Logger.check.
        Logger.check(ArrayUtil.length(array), this.count, "ArrayList.FillArray: Array too small:");
        for (int idx = 0; idx < this.count; idx++) {
            array[idx] = this.elements[idx];
        }
        return this.count;
    }
    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }
    @Override
    public final int size() {
        return this.count;
    }
    /**
     * Gives an initial capacity of 10 instead of 0.
     */
    public final ObjectArrayList init2() {
        super.init();
        this.elements = new Object[10];
        return this;
    }
    /**
     * Grows only when full. For example, adding an 11th element to capacity 10 grows the array to
     * 16.
     */
    public final boolean add(Word n) {
        int size = this.count + 1;
        if (size > ArrayUtil.length(this.elements)) {
            ensureCapacity(this.count + 1);
        }
        this.elements[this.count] = n;
        this.count++;
        this.modCount++;
        return true;
    }
    public final boolean addAll(SortSource source) {
        // Returns false for an empty source. Otherwise it returns true, since reqCap is then
        // nonzero.
        if (source.isEmpty()) {
            return false;
        }
        int reqCap = source.size();
        int size = this.count + reqCap;
        if (size > ArrayUtil.length(this.elements)) {
            ensureCapacity(this.count + reqCap);
        }
        if (ArrayUtil.length(this.scratch) < reqCap) {
            this.scratch = (Object[]) ArrayUtil.resize(this.scratch, reqCap, Object.class);
        }
     // Fill the temp array
        int found = source.fillArray(this.scratch);
        // Copies as many elements as fillArray reports, which may differ from reqCap.
        for (int idx = 0; idx < found; idx++) {
        	int i2 = this.count;
        	this.elements[i2] = this.scratch[idx];
            this.count++;
        }
        this.modCount++;
        return reqCap != 0;
    }
    /**
     * New capacity is 1.5× plus 1, or the required size if that is larger. Capacity 10 with 30
     * required gives 30, and from 0 the sequence runs 1, 2, 4, 7, 11.
     */
    public final void ensureCapacity(int required) {
        int currentCapacity = ArrayUtil.length(this.elements);
        if (required > currentCapacity) {
            int newCapacity = ((currentCapacity * 3) / 2) + 1;
            if (newCapacity < required) {
                newCapacity = required;
            }
            this.elements = (Object[]) ArrayUtil.resize(this.elements, newCapacity, Object.class);
            this.modCount++;
        }
    }
    public final Word get(int idx) {
        // The index is checked only when checkRange is set. The valid range is 0 to count − 1, not
        // the array capacity.
        if (this.checkRange) {
            checkIndex(idx);
        }
        return (Word) ArrayUtil.cast(Word.class, this.elements[idx]);
    }
    public final void checkIndex(int idx) {
        if (idx < 0 || idx >= this.count) {
            Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(idx) + " is not 0<=index<" + String.valueOf(this.count));
        }
    }
    /**
     * Sorts only slots 0 to count - 1. The comparator falls back to getComparator, then
     * QuickSorter.sorter.
     */
    public final void sort(boolean reverse, ComparatorBase comparator) {
        // Lists of 0 or 1 elements return without touching modCount.
        if (this.count <= 1) {
            return;
        }

        // Determine comparator
        ComparatorBase c = comparator;
        if (c == null) {
            c = getComparator();
        }
        if (c == null) {
            c = QuickSorter.sorter;
        }

        // Call the shared sorter
        QuickSorter.sort(this.elements, 0, this.count - 1, c, reverse);
        this.modCount++;
    }
}
