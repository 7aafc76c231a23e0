/*
 * Each row is a separate cols-long array from Util.newArray, and zero rows give an empty grid.
 */
package com.game.search;

/**
 * Builds a rows x cols grid of strings, every cell "".
 */
abstract class StringGridFactory {

    public static String[][] create(int rows, int cols) {
        String[][] grid = new String[rows][];
        for (int row = 0; row < rows; row++) {
            grid[row] = Util.newArray(cols);
        }
        return grid;
    }
}
