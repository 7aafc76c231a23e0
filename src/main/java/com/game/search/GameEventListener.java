/*
 * Receives item-list changes and coded events with a panel, value and text.
 */
package com.game.search;

interface GameEventListener {
	void onItemsChanged(int cnt, final InfoPanel[] items);

	void onEvent(int code, final InfoPanel panel, int value, final String text);
}
