/*
 * A square circle-outline sprite tied to one Word and tinted for day or night mode when created.
 */
package com.game.search;

class LetterMark extends Sprite {

	/*
	 * fields
	 */

	/**
	 * The word.
	 */
	Word word = null;

	/*
	 * initialization
	 */

	/**
	 * Creates the actor.
	 * 
	 * @param argWidth the width
	 * @param argWord the word
	 */
	public final LetterMark init(float argWidth, Word argWord) {
		// The tint is chosen once here from nightMode.
		super.init(GameState.images.getOrLoad("images/nuts_circle_white_stroke_256.png", "", 1, SpriteSheet.defaultFilter));
		if (GameConfig.nightMode)
			setTint(Metrics.soundOnIcons);
		else
			setTint(Metrics.soundOffIcons);
		// argWidth is used for both sides, so the button is always square.
		setSize(argWidth, argWidth, true, true);
		// The word is only stored here; nothing in this class reads it back.
		word = argWord;
		return this;
	}
}
