package com.game.search;

interface GameScreenListener {
	/**
	 * UI element that can be enabled, clicked, titled and bound to a Word.
	 */
	void setEnabled(final boolean enable);
	void onClick();
	void setModel(final Word word);
	void setTitle(final String title);
}
