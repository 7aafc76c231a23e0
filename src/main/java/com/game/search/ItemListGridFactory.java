/*
 * Builds a rows-by-cols jagged array of IntItemList with every slot null; create(2, 3) gives two
 * rows of three.
 */
package com.game.search;

abstract class ItemListGridFactory {
    public static IntItemList[][] create(int rows, int cols) {
        IntItemList[][] list = new IntItemList[rows][];
        for (int row = 0; row < rows; row++) {
            list[row] = new IntItemList[cols];
        }
        return list;
    }
}
