package com.game.search;

class NodeQueue {

	/*
	 * fields
	 */

	/**
	 * The sentinel.
	 */
	ListNode sentinel = new QueueSentinel().create();

	/*
	 * methods
	 */

	public final NodeQueue self() {
		return this;
	}

	/**
	 * Creates and adds a new node.
	 * 
	 * @param data the data
	 * @return the node added
	 */
	public final ListNode add(ScriptValue data) {
		// The new node is linked with the sentinel and the sentinel's current next node.
		return new ListNode().link(sentinel, sentinel.next, data);
	}

	/**
	 * Counts the nodes by walking the ring.
	 * 
	 * @return the number of nodes
	 */
	public final int size() {
		// Counting walks the whole ring from sentinel.previous back to the sentinel, and an empty
		// ring gives 0.
		ListNode node = sentinel.previous;
		int count = 0;
		while (node != sentinel) {
			node = node.previous;
			count++;
		}
		return count;
	}

	public final Iterator iterator() {
		return new Iterator().init(this);
	}
}
