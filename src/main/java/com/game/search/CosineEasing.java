package com.game.search;

class CosineEasing implements EasingFunction {

	/*
	 * methods
	 */

	public final CosineEasing self() {
		return this;
	}

	/**
	 * Sine ease-in.
	 * 
	 * @param t elapsed time
	 * @param b start value
	 * @param c change in value
	 * @param d duration
	 * @return eased value
	 */
	@Override
	public final float ease(float t, float b, float c, float d) {
		// 1.5707964 * 57.29578 is 90, so the argument is t/d times 90 times DEG_SCALE; this gives
		// b at t = 0 and b + c at t = d.
		return -c * (float) Math.cos(t / d * 1.5707964F * 57.29578F * ArrayUtil.DEG_SCALE) + c + b;
	}
}
