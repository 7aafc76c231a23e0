/*
 * Callback receiving a count together with an array of InfoPanel items.
 */
package com.game.search;

interface ItemsListener {
    void onItems(int count, InfoPanel[] items);
}
