/*
 * A growable array of InfoPanel. clear swaps in ten empty slots, add stores after growing the
 * array when it is full, and get reads by index with an optional logged range check against size.
 * modCount counts adds and growths for code that watches for changes.
 */
package com.game.search;

class InfoPanelList extends InfoPanelListBase {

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
	 * Clear.
	 * 
	 * @return this
	 */
	public final InfoPanelList clear() {
		super.reset();
		// The old references go with the old array.
		elements = new Object[10];
		return this;
	}

	/**
	 * Adds the element.
	 * 
	 * @param value the value
	 * @return <code>true</code> if successfully added
	 */
	public final boolean add(InfoPanel value) {
		// modCount rises once per add and once more when the array grows.
		modCount++;
		// Example: with size 10 in a ten-slot array, this add grows the array to 16 before storing
		// at index 10.
		if (size + 1 > ArrayUtil.length(elements))
			ensureCapacity(size + 1);
		// The reference is stored as passed, and null is accepted.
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
			// The array grows by half plus one, e.g. 0 to 1 to 2 to 4 to 7; minCapacity wins when
			// that is still short.
			int newCapacity = oldCapacity * 3 / 2 + 1;
			if (newCapacity < minCapacity)
				newCapacity = minCapacity;
			// copyOf keeps the existing elements at their indices.
			elements = (Object[]) ArrayUtil.copyOf(elements, newCapacity, Object.class);
			modCount++;
		}
	}

	/**
	 * Gets the element at the specified index.
	 * 
	 * @param index index of the element to return
	 * @return the element at the specified index
	 * @throws ArrayIndexOutOfBoundsException if the specified index is out of bounds
	 */
	public final InfoPanel get(int index) {
		// checkIndex only logs, so an index at or past the array length still throws here.
		if (checkBounds)
			checkIndex(index);
		// Returns what add stored, cast back to InfoPanel.
		return (InfoPanel) ArrayUtil.cast(InfoPanel.class, elements[index]);
	}

	/**
	 * Check index.
	 * 
	 * @param index the index
	 */
	public final void checkIndex(int index) {
		// The check is against size, not capacity, so slots past the last add count as out of
		// range.
		if (index < 0 || index >= size)
			Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(size));
	}

	/**
	 * Size.
	 * 
	 * @return the number of elements
	 */
	public final int size() {
		// This is the number of added elements, not the array capacity.
		return size;
	}
}
