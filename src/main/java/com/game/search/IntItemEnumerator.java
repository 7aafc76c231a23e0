/*
 * A concrete enumerator over an IntItemListBase. initFrom must run before hasNext or next, since
 * both dereference the stored list.
 */
package com.game.search;

class IntItemEnumerator extends IntItemEnumeratorBase {

	/*
	 * methods
	 */

	/**
	 * Initializes from the given list.
	 * 
	 * @param argList the list
	 * @return this
	 */
	public final IntItemEnumerator initFrom(IntItemListBase argList) {
		// The given list is handed to copyFrom, and this is returned for chaining.
		super.copyFrom(argList);
		return this;
	}
}
