/*
 * Elastic ease-in-out that maps time t over duration d to a value running from b to b+c,
 * overshooting in decaying oscillation, with exact ends at t=0 and at t=d.
 */
package com.game.search;

class ElasticEaseInOut implements EasingFunction {

	@Override
	public final float ease(final float t, final float b, final float c, final float d) {
		if (t == 0) {
			return b;
		}
		// scaled runs from 0 to 2 over the duration, and values below 1 are the ease-in half.
		final float scaled = t / (d / 2.0f);
		if (scaled == 2) {
			return b + c;
		}
		float s = 0;
		// Period and amplitude live in shared Easing fields and persist across calls. The first
		// duration fixes the period at 0.45 * d.
		if (Easing.savedB == 0f) {
			Easing.savedB = 0.3f * d * 1.5f;
		}
		if (Easing.savedC == 0f || Easing.savedC < MathUtil.absF(c)) {
			Easing.savedC = c;
			s = Easing.savedB / 4.0f;
		}
		else {
			s = Easing.savedB / (6.2831855f) * (float)(Math.asin(c / Easing.savedC) * ArrayUtil.radToDeg);
		}
		float r = scaled;
		--r;
		// r = scaled - 1 is negative in the first half and non-negative in the second, so each
		// exponential factor peaks at 1 when t = d/2.
		if (scaled < 1.0f) {
			return Easing.savedC * (float)Math.pow(2.0, 10.0f * r) * (float)Math.sin((r * d - s) * (6.2831855f) / Easing.savedB * ArrayUtil.degToRad) * -0.5f + b;
		}
		else {
			return Easing.savedC * (float)Math.pow(2.0, -10.0f * r) * (float)Math.sin((r * d - s) * (6.2831855f) / Easing.savedB * ArrayUtil.degToRad) * 0.5f + c + b;
		}
	}

	public final ElasticEaseInOut getInstance() {
		return this;
	}
}
