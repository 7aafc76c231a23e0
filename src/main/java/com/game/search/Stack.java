package com.game.search;

class Stack {

	/*
	 * fields
	 */

	/**
	 * The top.
	 */
	TreeNode4 top = null;

	/*
	 * methods
	 */

	/**
	 * Sets the top.
	 * 
	 * @param argTop the top
	 * @return this
	 */
	public final Stack setTop(TreeNode4 argTop) {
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
	public final TreeNode4 pop() {
		TreeNode4 top2 = top;
		// top must be non-null here, so check hasNext before popping; the walk advances in order
		// through nextInOrder.
		top = top.nextInOrder();
		return top2;
	}
}
