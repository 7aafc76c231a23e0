package com.game.search;

/**
 * Callback for a single Entry; TilesListener is the array form.
 */
interface TileListener
{
    void onTile(int previewListener, Entry text);
}
