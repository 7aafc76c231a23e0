/*
 * Node holding a kind, a SoundEntry payload, a weight and a parent; init sets these four and
 * leaves prev and next untouched.
 */
package com.game.search;

class TreeNode {

	public final TreeNode init(final int k, final SoundEntry p, final int w, final TreeNode par) {
		kind = k;
		payload = p;
		weight = w;
		parent = par;
		return this;
	}

	TreeNode() {
		kind = 0;
		prev = null;
		next = null;
		payload = null;
		weight = 0;
		parent = null;
	}


	int kind;
	TreeNode prev;
	TreeNode next;                    
	SoundEntry payload;
	int weight;
	TreeNode parent;
}
