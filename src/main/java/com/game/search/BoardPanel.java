package com.game.search;

class BoardPanel extends Actor implements InputHandler {

	/*
	 * fields
	 */

	/**
	 * The on exit.
	 */
	GameScreenListener onExit = null;

	/**
	 * The score label.
	 */
	TextLabel scoreLabel = null;

	/**
	 * The target label.
	 */
	TextLabel targetLabel = null;

	/**
	 * The wheel.
	 */
	Actor wheel = null;

	/**
	 * The progress.
	 */
	CoinCounter progress = null;

	/**
	 * The count.
	 */
	int count = 0;

	/*
	 * methods
	 */

	/**
	 * Handle input.
	 * 
	 * @return always <code>false</code>
	 */
	@Override
	public final boolean handleInput() {
		// A tap on the wheel square enables onExit; false is still returned, so the event is never
		// reported as consumed.
		if (InputReader.touchHit(0) != 0 && wheel.contains(InputReader.touchX(0), InputReader.touchY(0))) {
			GameState.assets.playSound(0, -1, 1.0F);
			onExit.leaveLevel(true);
		}
		return false;
	}

	/**
	 * Creates the panel.
	 * 
	 * @param argWidth the width
	 * @param argHeight the height
	 * @param argOnExit the on exit action
	 */
	public final BoardPanel build(float argWidth, float argHeight, GameScreenListener argOnExit) {
		super.init();
		setSize(argWidth, argHeight, true, true);
		onExit = argOnExit;

		/*
		 * background
		 */
		Sprite sprite = new Sprite().init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
		// The background is tinted only when nightMode is set, and otherwise keeps the plain white
		// image.
		if (GameConfig.nightMode)
			sprite.setTint(Metrics.levelTable);
		sprite.setSize(argWidth, argHeight, true, true);
		sprite.setOrigin(0.0F, 0.0F);
		addChild(sprite);

		/*
		 * header/footer
		 */
		scoreLabel = new TextLabel().init("", GameSettings.font, 1.0F, 1, false, false, 0.0F, 0.0F, "");
		// The score label is half the panel height times TextScale.scale, e.g. height 100 at
		// scale 1 gives 50.
		scoreLabel.setScale(argHeight * 0.5F * TextScale.scale / scoreLabel.getHeight(), true, true);
		scoreLabel.setOrigin(0.5F, 0.0F);
		scoreLabel.setPosition(argWidth * 0.5F, argHeight * 0.03F);
		if (GameConfig.nightMode)
			scoreLabel.setColorFrom(Metrics.colorTable);
		else
			scoreLabel.setColorFrom(Metrics.gridTable);
		addChild(scoreLabel);
		targetLabel = new TextLabel().init("", GameSettings.font, 1.0F, 1, false, false, 0.0F, 0.0F, "");
		targetLabel.setScale(argHeight * 0.45F / targetLabel.getHeight(), true, true);
		targetLabel.setOrigin(0.5F, 0.0F);
		// The target label is placed from the score label's bottom and height, so the score label
		// must be scaled and positioned first.
		targetLabel.setPosition(argWidth * 0.5F, scoreLabel.getBottom() - scoreLabel.getHeight() * 0.2F);
		if (GameConfig.nightMode)
			targetLabel.setColorFrom(Metrics.soundOnIcons);
		else
			targetLabel.setColorFrom(Metrics.soundOffIcons);
		addChild(targetLabel);

		/*
		 * wheel panel
		 */
		wheel = new Actor().init();
		// The wheel is a square of the panel height at the left edge, and it is the hit area used
		// by handleInput.
		wheel.setSize(argHeight, argHeight, true, true);
		wheel.setOrigin(0.0F, 0.0F);
		addChild(wheel);
		sprite = new Sprite().init(GameState.images.getOrLoad("images/arrow_left.png", "", 1, SpriteSheet.defaultFilter));
		sprite.setScale(wheel.getHeight() * 0.7F / sprite.getHeight(), true, true);
		sprite.setPosition(wheel.getWidth() * 0.5F, wheel.getHeight() * 0.5F);
		if (GameConfig.nightMode)
			sprite.setTint(Metrics.colorTable);
		else
			sprite.setTint(Metrics.speedTable);
		wheel.addChild(sprite);
		progress = new CoinCounter().setup(argHeight * 0.7F);
		// With the origin at the right edge, the counter stays right-aligned at 98% of the width
		// whatever its value.
		progress.setOrigin(1.0F, 0.5F);
		progress.setPosition(argWidth * 0.98F, argHeight * 0.45F);
		progress.setCount(GameProgress.getCoins());
		addChild(progress);
		return this;
	}

	/**
	 * Update labels.
	 * 
	 * @param level the level
	 * @param target the target
	 */
	public final void updateLabels(int level, int target) {
		// The Labels arrays are indexed by GameState.textIndex, and level + 1 shows a zero-based level
		// as one-based, e.g. 0 shows 1.
		scoreLabel.setText(Labels.levelLabels[GameState.textIndex].toUpperCase() + " " + String.valueOf(level + 1), "");
		// count is set back to 5 on every call and reused by updateTarget for its trailing number.
		count = 5;
		targetLabel.setText(Labels.solvedLabels[GameState.textIndex] + " " + String.valueOf(target) + " " + Labels.ofLabels[GameState.textIndex] + " " + String.valueOf(count), "");
		progress.setCount(GameProgress.getCoins());
	}

	/**
	 * Sets the progress.
	 * 
	 * @param value the value
	 */
	public final void setProgress(int value) {
		progress.setCount(value);
	}

	/**
	 * Update target.
	 * 
	 * @param value the value
	 */
	public final void updateTarget(int value) {
		// This relies on count being set by a prior updateLabels call, and shows 0 before that.
		targetLabel.setText(Labels.solvedLabels[GameState.textIndex] + " " + String.valueOf(value) + " " + Labels.ofLabels[GameState.textIndex] + " " + String.valueOf(count), "");
	}
}
