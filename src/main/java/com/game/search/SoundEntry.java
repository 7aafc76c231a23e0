/*
 * Holds one Sound with an int index and a float weight. SoundTable.add creates one per id from the
 * loaded sound, its channel and its volume.
 */
package com.game.search;

class SoundEntry {

	/*
	 * fields
	 */

	/**
	 * The owner.
	 */
	Sound owner = null;

	/**
	 * The index.
	 */
	int index = 0;

	/**
	 * The weight.
	 */
	float weight = 0.0F;

	/*
	 * initialization
	 */

	/**
	 * Initializes the cell.
	 * 
	 * @param argOwner the owner
	 * @param argIndex the index
	 * @param argWeight the weight
	 * @return this
	 */
	public final SoundEntry init(Sound argOwner, int argIndex, float argWeight) {
		// All three values are stored as passed, without range checks.
		owner = argOwner;
		index = argIndex;
		weight = argWeight;
		return this;
	}
}
