/*
 * Static helpers for distance, numbered placeholder substitution, opening URLs, bringing angles
 * into range, rounding, sign and range wrapping.
 */
package com.game.search;

abstract class GameUtils {

	public static float distance(float x1, float y1, float x2, float y2) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		return (float)Math.sqrt(dx * dx + dy * dy);
	}

	public static String formatArgs(String str, final String[] args) {
		for (int i = 0; i < ArrayUtil.length(args); i++) {
			// Placeholders are numbered from one, so args[0] fills %1 and args[1] fills %2.
			str = ArrayUtil.replace(str, "%" + String.valueOf(i + 1), args[i]);
		}
		return str;
	}

	public static void openUrl(final String url) {
		AppGlobals.openUrl(url);
	}

	/**
	 * Angles are brought into the 0 to 360 range: for example -370 becomes -10 after the modulo,
	 * then 350.
	 */
	public static float normalizeAngle(float angle) {
		if (MathUtil.absF(angle) >= 360.0f) {
			angle = angle % 360.0f;
		}
		if (angle < 0) {
			angle += 360.0f;
		}
		return angle;
	}
	
	/**
	 * Halves round away from zero, so 2.5 gives 3 and -2.5 gives -3.
	 */
	public static int round(float value) {
		return (int)(value < 0 ? value - 0.5f : value + 0.5f);
	}

	public static int sign(final float n) {
		if (n > 0) {
			return 1;
		}
		else {
			if (n < 0) {
				return -1;
			}
			else {
				return 0;
			}
		}
	}

	// Wraps around: below min gives max, above max gives min.
	public static int wrap(final int n, final int min, final int max) {
		if (n < min) {
			return max;
		}
		else {
			if (n > max) {
				return min;
			}
			else {
				return n;
			}
		}
	}

}
