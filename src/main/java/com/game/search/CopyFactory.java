package com.game.search;

class CopyFactory extends BaseCopier {

	/*
	 * methods
	 */

	/**
	 * Initializes from the given list.
	 * 
	 * @param argList the list
	 * @return this
	 */
	public final CopyFactory initFrom(IntItemListBase argList) {
		// The given list is handed to copyFrom, and this is returned for chaining.
		super.copyFrom(argList);
		return this;
	}
}
