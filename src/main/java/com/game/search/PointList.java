/*
 * Keeps Vector elements in an Object array that grows on demand, with size counting the filled
 * slots. add grows the array through ensureCapacity and then appends. get reads by index, and
 * checkIndex reports a bad index to the log when enabled is set.
 */
package com.game.search;

class PointList extends EnumerableList {

	/*
	 * fields
	 */

	/**
	 * The elements.
	 */
	Object[] elements = new Object[0];

	/**
	 * The size.
	 */
	int size = 0;

	/*
	 * methods
	 */

	public final PointList reset() {
		super.self();
		// Old elements are dropped by swapping in a new array of capacity ten.
		elements = new Object[10];
		return this;
	}

	/**
	 * Adds the element.
	 * 
	 * @param value the value
	 * @return <code>true</code> if successfully added
	 */
	public final boolean add(Vector value) {
		// The inherited count serves as the modification counter, and enabled as the bounds-check
		// switch.
		count++;
		if (size + 1 > ArrayUtil.length(elements))
			ensureCapacity(size + 1);
		// size is used as the slot and then incremented, so elements fill from index 0 with no
		// gaps.
		elements[size++] = value;
		return true;
	}

	/**
	 * Ensure capacity.
	 * 
	 * @param minCapacity the min capacity
	 */
	public final void ensureCapacity(int minCapacity) {
		int oldCapacity = ArrayUtil.length(elements);
		if (minCapacity > oldCapacity) {
			// The array grows by half plus one, e.g. 10 becomes 16; minCapacity wins when that is
			// larger.
			int newCapacity = oldCapacity * 3 / 2 + 1;
			if (newCapacity < minCapacity)
				newCapacity = minCapacity;
			elements = (Object[]) ArrayUtil.copyOf(elements, newCapacity, Object.class);
			// count also advances when the array is replaced, not only on add.
			count++;
		}
	}

	/**
	 * Gets the element at the specified index.
	 * 
	 * @param index index of the element to return
	 * @return the element at the specified index
	 * @throws ArrayIndexOutOfBoundsException if the specified index is out of bounds
	 */
	public final Vector get(int index) {
		// checkIndex only logs, so an index at or past the array length still throws below.
		if (enabled)
			checkIndex(index);
		// The slot is stored as Object and is cast back to Vector through ArrayUtil.cast.
		return (Vector) ArrayUtil.cast(Vector.class, elements[index]);
	}

	/**
	 * Check index.
	 * 
	 * @param index the index
	 */
	public final void checkIndex(int index) {
		if (index < 0 || index >= size)
			Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
	}

	/**
	 * Size.
	 * 
	 * @return the number of elements
	 */
	public final int size() {
		return size;
	}
}
