package com.game.search;

abstract class IntComparator extends SoundEntryTreeMap {

	/*
	 * methods
	 */

	public final IntComparator reset() {
		super.self();
		return this;
	}

	/**
	 * Compare keys.
	 * 
	 * @param thisKey the this key
	 * @param otherKey the other key
	 * @return the difference of the keys
	 */
	@Override
	public final int compareKeys(int thisKey, int otherKey) {
		// Keys sort ascending, e.g. 3 against 7 gives -4.
		return thisKey - otherKey;
	}
}
