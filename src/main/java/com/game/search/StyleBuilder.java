package com.game.search;

class StyleBuilder {

	/*
	 * fields
	 */

	/**
	 * The style.
	 */
	TextStyle style = null;

	/*
	 * methods
	 */

	/**
	 * Sets the style.
	 * 
	 * @param argStyle the style
	 * @return this
	 */
	public final StyleBuilder setStyle(TextStyle argStyle) {
		// The reference is stored as given, and null is accepted.
		style = argStyle;
		return this;
	}
}
