package com.game.search;

class NodeIterator {

	/*
	 * fields
	 */

	/**
	 * The top.
	 */
	StringTreeMapNode top = null;

	/*
	 * methods
	 */

	/**
	 * Sets the top.
	 * 
	 * @param argTop the top
	 * @return this
	 */
	public final NodeIterator setTop(StringTreeMapNode argTop) {
		top = argTop;
		return this;
	}

	/**
	 * Checks if a node remains.
	 * 
	 * @return true, if not empty
	 */
	public final boolean hasNext() {
		return top != null;
	}

	/**
	 * Pop.
	 * 
	 * @return the tree node
	 */
	public final StringTreeMapNode pop() {
		StringTreeMapNode top2 = top;
		// top must be non-null here, so check hasNext before popping; the walk advances in order
		// through nextInOrder.
		top = top.nextInOrder();
		return top2;
	}
}
