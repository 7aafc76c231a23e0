/*
 * Draws a horizontal bar from a left cap, a stretched fill and a mirrored right cap, and can pulse
 * it. initBar builds the three sprites, setSize lays them out, and setColors tints all three
 * alike. pulse stores its duration in value, then either starts the animation at once or schedules
 * a TimerAction. The timer's completion reaches onAction, which calls animateLayoutBar. That
 * method reads value, so pulse must set it first.
 */
package com.game.search;

class PathLine extends Actor implements ActionListener {

	/*
	 * fields
	 */

	/**
	 * The caps.
	 */
	Sprite[] caps = new Sprite[2];

	/**
	 * The fill.
	 */
	Sprite fill = null;

	/**
	 * The value.
	 */
	float value = 0.0F;

	/*
	 * overrides
	 */

	/**
	 * Lays out the two caps with the fill stretched between them.
	 */
	@Override
	public final void setSize(float argWidth, float argHeight, boolean local, boolean noRadius) {
		// Caps are scaled to the full height first, and their summed width comes off the fill,
		// e.g. width 200 with caps of 20 each gives a fill of 160.
		super.setSize(argWidth, argHeight, false, false);
		float width = 0.0F;
		for (int k = 0; k < ArrayUtil.length(caps); k++) {
			Sprite cap = caps[k];
			cap.setScale(argHeight / cap.getHeight(), true, true);
			width += cap.getWidth();
		}
		// A bar narrower than the two caps gets a negative fill width here; for example, width 30
		// with caps of 20 each passes -10 to the fill.
		fill.setSize(argWidth - width, argHeight, true, true);
		// The order matters: the fill starts at the right of cap 0, and cap 1 starts at the right
		// of the fill.
		caps[0].setPosition(0.0F, argHeight * 0.5F);
		// All three sprites have origin (0, 0.5), so y at half the height centres them vertically
		// and x is their left edge.
		fill.setPosition(caps[0].getRight(), argHeight * 0.5F);
		caps[1].setPosition(fill.getRight(), argHeight * 0.5F);
	}

	/**
	 * On event.
	 * 
	 * @param action the action
	 * @param target the target
	 */
	@Override
	public final void onAction(ChainedAction action, Widget target) {
		// Any action that reports to this listener restarts the pulse; here that is the delay
		// timer made in pulse.
		animateLayoutBar();
	}

	/*
	 * initialization
	 */

	/**
	 * Creates the bar.
	 */
	public final PathLine initBar() {
		// initBar must run before setSize, since setSize uses caps and fill.
		super.init();
		// ArrayUtil.length(caps) is 2 from the field initializer, so this makes exactly two cap
		// sprites.
		for (int k = 0; k < ArrayUtil.length(caps); k++) {
			caps[k] = new Sprite().init(GameState.images.getOrLoad("images/cap.png", "", 1, SpriteSheet.defaultFilter));
			caps[k].setOrigin(0.0F, 0.5F);
			addChild(caps[k]);
		}
		// Both caps share one image, and the second is mirrored to close the right end.
		caps[1].flipX = true;
		// The fill is a separate sprite, so setSize can stretch it without distorting the caps.
		fill = new Sprite().init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
		fill.setOrigin(0.0F, 0.5F);
		addChild(fill);
		return this;
	}

	/*
	 * methods
	 */

	/**
	 * Pulse.
	 * 
	 * @param argSeconds the pulse's duration in seconds
	 * @param argDelay the delay in seconds
	 */
	public final void pulse(float argSeconds, float argDelay) {
		// value holds the animation duration in seconds, and animateLayoutBar reads it later.
		value = argSeconds;
		if (argDelay > 0.0F) {
			// The delay is given in seconds and converted to ms, e.g. 0.5 gives 500; onEvent then
			// runs animateLayoutBar.
			TimerAction timer = new TimerAction().init((int) (argDelay * 1000.0F), 0, this, false);
			addAction(timer);
		} else
			animateLayoutBar();
	}

	/**
	 * Animate.
	 */
	public final void animateLayoutBar() {
		// The bar jumps to scale 1.1 and to double alpha, then tweens back from there.
		setScale(1.1F, true, true);
		float oldAlpha = getAlpha();
		setAlpha(2.0F * oldAlpha, true);
		// 0.90909094 is 1/1.1, the inverse of the scale set above; value times 1000 is passed as
		// an int, e.g. 0.75 gives 750.
		Tween tween = new Tween().initAnimation(0.90909094F, (int) (value * 1000.0F), null, 0);
		addAction(tween);
		// The alpha action gets oldAlpha and value, so it aims back at the alpha read before
		// doubling.
		addAction(new TweenScalarAction().init(oldAlpha, value, null));
	}

	/**
	 * Sets the colors.
	 * 
	 * @param argColor the color
	 */
	public final void setColors(int[] argColor) {
		// The same tint array goes to every sprite, so all three parts always share one colour.
		fill.setTint(argColor);
		for (int k = 0; k < ArrayUtil.length(caps); k++) {
			Sprite cap = caps[k];
			cap.setTint(argColor);
		}
	}
}
