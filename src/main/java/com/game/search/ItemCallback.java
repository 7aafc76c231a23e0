/*
 * Callback for one InfoPanel with its index, or for an InfoPanel array.
 */
package com.game.search;

interface ItemCallback {
    void onItemAt(InfoPanel panel, int index);

    void onItems(InfoPanel[] panels);
}
