/*
 * A holder for one static text-size multiplier; the class has no instances and no methods.
 */
package com.game.search;

abstract class TextScale {
    /**
     * Shared multiplier used by panel text sizing; it is 0 until assigned.
     */
    static float scale = 0.0F;
}
