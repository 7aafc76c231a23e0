/*
 * An array-backed IntItemListBase. count reports size and get reads a slot as an IntItem. clear
 * swaps in ten empty slots and ensureCapacity grows the array by half plus one. Growth bumps
 * modCount, which IntItemEnumeratorBase compares to spot changes during a walk.
 */
package com.game.search;

abstract class IntItemArrayList extends IntItemListBase {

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

	/**
	 * Returns the number of elements in this list.
	 * 
	 * @return the number of elements in this list
	 */
	@Override
	public final int count() {
		// Size, not capacity; IntItemEnumeratorBase.hasNext stops the walk here.
		return size;
	}

	/**
	 * Gets the element at the specified index.
	 * 
	 * @param index index of the element to return
	 * @return the element at the specified index
	 * @throws ArrayIndexOutOfBoundsException if the specified index is out of bounds
	 */
	@Override
	public final IntItem get(int index) {
		// checkIndex only logs, so the array access below still throws when the index is at or
		// past the array length.
		if (checkBounds)
			checkIndex(index);
		// Returns the stored reference, cast back to IntItem.
		return (IntItem) ArrayUtil.cast(IntItem.class, elements[index]);
	}

	/**
	 * Clear.
	 * 
	 * @return this
	 */
	public final IntItemArrayList clear() {
		super.reset();
		// Old elements are dropped by swapping in a new array of capacity ten.
		elements = new Object[10];
		return this;
	}

	/**
	 * Ensure capacity.
	 * 
	 * @param minCapacity the min capacity
	 */
	public final void ensureCapacity(int minCapacity) {
		int oldCapacity = ArrayUtil.length(elements);
		if (minCapacity > oldCapacity) {
			// The array grows by half plus one, e.g. 0 becomes 1 and 10 becomes 16; minCapacity
			// wins when that is still too small.
			int newCapacity = oldCapacity * 3 / 2 + 1;
			if (newCapacity < minCapacity)
				newCapacity = minCapacity;
			// copyOf keeps the elements at the same indices.
			elements = (Object[]) ArrayUtil.copyOf(elements, newCapacity, Object.class);
			// Growth counts as a modification, as well as the add that caused it.
			modCount++;
		}
	}

	/**
	 * Check index.
	 * 
	 * @param index the index
	 */
	public final void checkIndex(int index) {
		// Tests against size, so slots between size and capacity count as out of range, but this
		// only logs.
		if (index < 0 || index >= size)
			Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
	}
}
