package com.game.search;

/**
 * Callback for a single InfoPanel; TilesListener is the array form.
 */
interface TileListener
{
    void onTile(int previewListener, InfoPanel text);
}
