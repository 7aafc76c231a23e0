/*
 * Compares two int arrays element by element after comparing their lengths through Util.length. It
 * returns false at the first differing index.
 */
package com.game.search;

abstract class IntArrays {
    public static boolean equals(int[] first, int[] second) {
        if (Util.length(first) != Util.length(second)) {
            return false;
        }

        for (int i = 0; i < Util.length(first); ++i) {
            if (first[i] != second[i]) {
                return false;
            }
        }

        return true;
    }
}
