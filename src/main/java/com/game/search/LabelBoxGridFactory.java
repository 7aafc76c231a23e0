/*
 * Builds a rows-by-cols jagged array of LabelBox with every slot null; create(3, 2) gives three
 * rows of two.
 */
package com.game.search;

abstract class LabelBoxGridFactory {
    public static LabelBox[][] create(int rows, int cols) {
        LabelBox[][] list = new LabelBox[rows][];
        for (int row = 0; row < rows; row++) {
            list[row] = new LabelBox[cols];
        }
        return list;
    }
}
