package com.game.search;

class NodeRing {

	/*
	 * fields
	 */

	/**
	 * The sentinel.
	 */
	ParticleNode sentinel = new ParticleSentinel().create();

	/*
	 * methods
	 */

	public final NodeRing self() {
		return this;
	}

	/**
	 * Compares two data values for identity.
	 * 
	 * @param a value 1
	 * @param b value 2
	 * @return <code>true</code> if both are the same object
	 */
	public final boolean same(Particle a, Particle b) {
		return a == b;
	}

	/**
	 * Creates a new node.
	 * 
	 * @param data the data
	 * @return the node
	 */
	public final ParticleNode newNode(Particle data) {
		// The node is linked with the sentinel and the sentinel's current next node.
		return new ParticleNode().link(sentinel, sentinel.next, data);
	}

	/**
	 * Removes every occurrence of the element in the list.
	 * 
	 * @param data the data
	 */
	public final void remove(Particle data) {
		removeAll(data);
	}

	/**
	 * Removes every occurrence of the element passed in from the list.
	 * 
	 * @param data the data
	 * @return always <code>0</code>
	 */
	public final int removeAll(Particle data) {
		// The walk runs backwards from sentinel.prev, and the neighbour is read before unlink so
		// removing the current node does not break it.
		ParticleNode node = sentinel.prev;
		while (node != sentinel) {
			ParticleNode next = node.prev;
			// This matches by identity, so an equal but distinct Particle is kept.
			if (same(node.data, data))
				node.unlink();
			node = next;
		}
		// The result is always 0, whatever number of nodes was removed.
		return 0;
	}
}
