package com.game.search;

class SoundToggleButton extends Sprite implements InputHandler {

	/*
	 * methods
	 */

	/**
	 * Handle input; toggles the sound.
	 * 
	 * @return <code>true</code> if the event is consumed
	 */
	@Override
	public final boolean handleInput() {
		if (isActive() && InputReader.touchHit(0) != 0 && contains(InputReader.touchX(0), InputReader.touchY(0))) {
			GameState.assets.playSound(0, -1, 1.0F);
			// setSoundEnabled saves the choice; updateIcon reads isSoundEnabled back to pick the image.
			GameState.assets.setSoundEnabled(!GameState.assets.isSoundEnabled());
			refresh();
			return true;
		}
		return false;
	}

	/**
	 * Initializes the button.
	 * 
	 * @return this
	 */
	public final SoundToggleButton initButton() {
		super.reset();
		applyTint();
		updateIcon();
		return this;
	}

	public final void updateIcon() {
		setImage(GameState.assets.isSoundEnabled() ? GameState.images.getOrLoad("images/sound_on.png", "", 1, SpriteSheet.defaultFilter) : GameState.images.getOrLoad("images/sound_off.png", "", 1, SpriteSheet.defaultFilter),
				true, true);
	}

	/**
	 * Swaps the icon while keeping the current height.
	 */
	public final void refresh() {
		// The height is read before the swap, so the new icon keeps the old height, e.g. 60 before
		// and 30 after gives scale 2.
		float h = getHeight();
		updateIcon();
		setScale(h / getHeight(), true, true);
	}

	public final void applyTint() {
		setTint(GameConfig.xOffsets);
	}
}
