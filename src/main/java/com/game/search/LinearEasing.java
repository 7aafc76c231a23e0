package com.game.search;

class LinearEasing implements EasingFunction {

	/*
	 * methods
	 */

	public final LinearEasing self() {
		return this;
	}

	/**
	 * Linear interpolation.
	 * 
	 * @param t elapsed time
	 * @param b start value
	 * @param c change in value
	 * @param d duration
	 * @return eased value
	 */
	@Override
	public final float ease(float t, float b, float c, float d) {
		// Example: with t = 1, d = 4, b = 0 and c = 8 the result is 2.
		return c * t / d + b;
	}
}
