/*
 * reset chains to the base self() and returns this, leaving modCount and checkBounds unchanged.
 */
package com.game.search;

/**
 * This holds the shared modification counter and the bounds-check flag for InfoPanelList.
 */
abstract class InfoPanelListBase extends ChainableBase {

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

	public final InfoPanelListBase reset() {
		super.self();
		return this;
	}
}
