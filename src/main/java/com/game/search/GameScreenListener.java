/*
 * Lets the game screen's parts report to one listener without knowing its type; the interface
 * holds no state and sets no call order.
 */
package com.game.search;

interface GameScreenListener {
	/**
	 * Told by the game screen's parts when the player leaves the level, taps HELP, finishes a
	 * selection (the word found, or null) and drags over letters.
	 */
	void leaveLevel(final boolean offerAd);
	void onClick();
	void onWordSelected(final Word word);
	void showSelection(final String letters);
}
