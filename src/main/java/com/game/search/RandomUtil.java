/*
 * Global seeded pseudo-random source; every call advances the shared static seed, so saving and
 * restoring seed replays a sequence.
 */
package com.game.search;

abstract class RandomUtil
{
    static int seed;

    // linear congruential generator, returns a value in [0, 1)
    public static float nextFloat()
    {
        int next = seed * 1664525 + 1013904223;
        seed = next;
        // Takes the 24 bits above the lowest 8 and divides them by 2^24.
        return ((float)(next >> 8 & 16777215) + 0.0F) / 1.6777216E7F;
    }

    public static float nextFloatUpTo(float max)
    {
        return 0.0F + RandomUtil.nextFloat() * max;
    }
}
