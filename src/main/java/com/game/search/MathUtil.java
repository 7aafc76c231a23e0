/*
 * Static int and float helpers for absolute value, clamping, max and min.
 */
package com.game.search;

abstract class MathUtil
{
    public static int abs(int value) {
        if (value < 0) {
            // Negating Integer.MIN_VALUE overflows, so abs returns Integer.MIN_VALUE unchanged for
            // it.
            value = -value;
        }
        return value;
    }

    public static float absF(float value) {
        if (value >= 0.0F) {
            return value;
        }
        return -value;
    }

    public static float clamp(float value, float min, float max) {
        // Expects min <= max; since min is checked first, clamp(4, 5, 3) gives 5 while clamp(6, 5,
        // 3) gives 3.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static int max(int first, int second) {
        if (first <= second) {
            first = second;
        }
        return first;
    }

    public static float maxF(float first, float second) {
        // With NaN the second argument wins: maxF(NaN, 1) is 1 but maxF(1, NaN) is NaN, and minF
        // behaves the same way.
        if (first > second) {
            return first;
        }
        return second;
    }

    public static int min(int first, int second) {
        if (first >= second) {
            first = second;
        }
        return first;
    }

    public static float minF(float first, float second) {
        if (first < second) {
            return first;
        }
        return second;
    }
}
