package com.game.search;

class QuinticEasing implements EasingFunction {

	/*
	 * methods
	 */

	public final QuinticEasing self() {
		return this;
	}

	/**
	 * Quintic ease-in.
	 * 
	 * @param t elapsed time
	 * @param b start value
	 * @param c change in value
	 * @param d duration
	 * @return eased value
	 */
	@Override
	public final float ease(float t, float b, float c, float d) {
		float a = t / d;
		// This is the fifth power of progress: halfway, with a = 0.5, covers 1/32 of c.
		return c * a * a * a * a * a + b;
	}
}
