/*
 * A sprite toggle between day and night display: a tap flips the global night-mode flag, saves it,
 * swaps its own icon and refreshes the owning SearchScreen. The icon shows the mode a tap would
 * switch to, the day image in night mode and the night image otherwise. initButton applies the
 * tint and first icon, and refresh keeps the size steady on later swaps.
 */
package com.game.search;

class NightModeButton extends Sprite implements InputHandler {

	/*
	 * methods
	 */

	/**
	 * Handle input; toggles the night mode and stores the setting.
	 * 
	 * @return <code>true</code> if the event is consumed
	 */
	@Override
	public final boolean handleInput() {
		// The button acts only when it is active, the flag for pointer 0 is nonzero and the point
		// lies inside the sprite.
		if (isActive() && InputReader.touchHit(0) != 0 && contains(InputReader.touchX(0), InputReader.touchY(0))) {
			GameState.assets.playSound(0, -1, 1.0F);
			// The flag flips before saving and refreshing, so the stored "nightMode" value, the
			// icon and the screen all read the new state.
			GameConfig.setNightMode(!GameConfig.nightMode);
			GameState.saveData.setBool("nightMode", GameConfig.nightMode);
			// This persists immediately, so the setting survives even if the screen is left right
			// after the tap.
			GameState.saveData.save(false);
			refresh();
			((SearchScreen) ArrayUtil.cast(SearchScreen.class, getScreen())).refresh();
			return true;
		}
		return false;
	}

	/**
	 * Initializes the button.
	 * 
	 * @return this
	 */
	public final NightModeButton initButton() {
		// The tint comes from GameConfig.xOffsets and is applied once here, not on each toggle.
		super.reset();
		applyTint();
		updateIcon();
		return this;
	}

	public final void updateIcon() {
		// initButton calls this directly, so the first icon takes the image's own size; refresh
		// rescales afterwards on later swaps.
		setImage(GameConfig.nightMode ? GameState.images.getOrLoad("images/mode_day.png", "", 1, SpriteSheet.defaultFilter) : GameState.images.getOrLoad("images/mode_night.png", "", 1, SpriteSheet.defaultFilter), true, true);
	}

	/**
	 * Swaps the icon while keeping the current height.
	 */
	public final void refresh() {
		// The height is read before the image swap, so the new image is rescaled to the old
		// height, e.g. 80 before and 40 after gives scale 2.
		float h = getHeight();
		updateIcon();
		setScale(h / getHeight(), true, true);
	}

	public final void applyTint() {
		setTint(GameConfig.xOffsets);
	}
}
