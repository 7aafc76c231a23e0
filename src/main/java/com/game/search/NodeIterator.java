/*
 * Walks a StringTreeMap's nodes in key order by holding the next node and stepping with
 * nextInOrder, where a null node means the walk is done.
 */
package com.game.search;

class NodeIterator {

	/*
	 * fields
	 */

	/**
	 * The next node.
	 */
	StringTreeMapNode node = null;

	/*
	 * methods
	 */

	/**
	 * Sets the next node.
	 * 
	 * @param argNode the node
	 * @return this
	 */
	public final NodeIterator setNode(StringTreeMapNode argNode) {
		node = argNode;
		return this;
	}

	/**
	 * Checks if a node remains.
	 * 
	 * @return true, if not empty
	 */
	public final boolean hasNext() {
		return node != null;
	}

	/**
	 * Next.
	 * 
	 * @return the tree node
	 */
	public final StringTreeMapNode next() {
		StringTreeMapNode current = node;
		// node must be non-null here, so check hasNext first; the walk advances in order
		// through nextInOrder.
		node = node.nextInOrder();
		// The node returned is the one held before the step, so the first call yields the node
		// given to setNode.
		return current;
	}
}
