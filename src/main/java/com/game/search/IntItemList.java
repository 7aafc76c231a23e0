/*
 * Keeps int values wrapped as IntItem objects in the inherited elements array: add appends after
 * growing capacity as needed, containsValue scans linearly, and iteration goes through an
 * IntItemEnumerator.
 */
package com.game.search;

class IntItemList extends IntItemArrayList {

	@Override
	public final IntIterator createSource() {
		return new IntItemEnumerator().initFrom(this);
	}

	/*
	 * methods
	 */

	public final IntItemList reset2() {
		super.clear();
		return this;
	}

	/**
	 * Adds the element.
	 * 
	 * @param value the value
	 * @return <code>true</code> if successfully added
	 */
	public final boolean add(int value) {
		modCount++;
		if (size + 1 > ArrayUtil.length(elements))
			ensureCapacity(size + 1);
		elements[size++] = new IntItem().init(value);
		return true;
	}

	public final boolean containsValue(int value) {
		for (int i = 0; i < size; i++) {
			// Only the first size slots are scanned, since slots past size hold no live items.
			if (((IntItem) ArrayUtil.cast(IntItem.class, elements[i])).value == value)
				return true;
		}
		return false;
	}
}
