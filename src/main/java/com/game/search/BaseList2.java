package com.game.search;

/**
 * This base list carries a modification counter, bumped on each add and each growth, and an opt-in
 * bounds check.
 */
abstract class BaseList2 extends DataSource {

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

	public final BaseList2 reset() {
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
