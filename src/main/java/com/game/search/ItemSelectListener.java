/*
 * A single-method callback for taps on list items, passing the tapped widget.
 */
package com.game.search;

interface ItemSelectListener {
    /**
     * An item of the list was tapped; x and y are the screen point.
     */
    void onItemSelected(int listId, Widget item, float x, float y);
}
