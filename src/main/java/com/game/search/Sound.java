/*
 * Holds one Sample reference; setStyle stores it and returns this so calls can chain.
 */
package com.game.search;

class Sound {

	/*
	 * fields
	 */

	/**
	 * The style.
	 */
	Sample style = null;

	/*
	 * methods
	 */

	/**
	 * Sets the style.
	 * 
	 * @param argStyle the style
	 * @return this
	 */
	public final Sound setStyle(Sample argStyle) {
		// The reference is stored as given, and null is accepted.
		style = argStyle;
		return this;
	}
}
