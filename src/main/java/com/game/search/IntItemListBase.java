/*
 * An abstract list base for IntItems. Subclasses supply get and count, and IntItemEnumeratorBase
 * reads modCount to detect changes made during a walk.
 */
package com.game.search;

/**
 * This base list carries a modification counter, bumped on each add and each growth, and an opt-in
 * bounds check.
 */
abstract class IntItemListBase extends DataSource {

	/*
	 * fields
	 */

	/**
	 * The modification count.
	 */
	int modCount = 0;

	/**
	 * The bounds check enabled.
	 */
	boolean checkBounds = false;

	/*
	 * methods
	 */

	public final IntItemListBase reset() {
		// Chains to DataSource.self and leaves modCount and checkBounds untouched.
		super.self();
		return this;
	}

	/**
	 * Gets the element at the specified index.
	 * 
	 * @param index index of the element to return
	 * @return the element at the specified index
	 */
	public abstract IntItem get(int index);
}
