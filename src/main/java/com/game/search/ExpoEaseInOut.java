/*
 * Exponential easing that grows slowly, rushes through the middle and slows near b + c.
 */
package com.game.search;

class ExpoEaseInOut implements EasingFunction {

	@Override
	public final float ease(final float t, final float b, final float c, final float d) {
		// At t = d/2 both branches give b + c/2. t = 0 gives b + c/2048, not exactly b.
		if (t / (d / 2.0f) < 1) return c / 2 * (float)Math.pow(2, 10 * (t / (d / 2.0f) - 1)) + b;
		// At t = d, the power is 2^-10, which gives b + c - c/2048, so the end is near b + c but
		// not exact.
		return c / 2 * (-(float)Math.pow(2, -10 * (t / (d / 2.0f) - 1)) + 2) + b;
	}

	public final ExpoEaseInOut getInstance() {
		return this;
	}

}
