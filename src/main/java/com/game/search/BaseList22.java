package com.game.search;

/**
 * This holds the shared modification counter and the bounds-check flag for ObjectArrayList22.
 */
abstract class BaseList22 extends ChainableBase {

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

	public final BaseList22 reset() {
		super.self();
		return this;
	}
}
