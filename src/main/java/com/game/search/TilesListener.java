/*
 * Callback that receives an int and an array of InfoPanel objects.
 */
package com.game.search;

interface TilesListener
{
    void onTiles(int previewListener, InfoPanel[] text);
}
