/*
 * A bubble widget made of a rounded background panel with a centered text label. When panelColor
 * has three entries, a second panel sits slightly below the background. setText scales the label
 * so it stays within a height limit and within the bubble's width.
 */
package com.game.search;

class SpeechBubble extends Widget {

	float maxWidth;

	RoundedPanel background;
	TextLabel label;

	SpeechBubble() {
		maxWidth = 0;
		background = null;
		label = null;
	}

	public final SpeechBubble initPanel(final float width, final float height, final String text, final BitmapFont bf, final int[] textColor, final int[] bgColor, final int[] panelColor,
			final float borderRatio, final float textMaxWidth) {
		super.initWidget();
		setSize(width, height, true, true);
		maxWidth = textMaxWidth;
		// This panel is added before the background and centered at 0.55 of the height, against
		// the background's 0.5.
		if (ArrayUtil.length(panelColor) == 3) {
			RoundedPanel sp = new RoundedPanel().layout(width, height, height * borderRatio, panelColor, false);
			sp.setPosition(width * 0.5f, height * 0.55f);
			addChild(sp);
		}
		background = new RoundedPanel().layout(width, height, height * borderRatio, bgColor, false);
		background.setPosition(width * 0.5f, height * 0.5f);
		addChild(background);
		label = new TextLabel().init("", bf, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		setText(text);
		label.setPosition(width * 0.5f, height * 0.54f);
		// A text color is applied only when it has three entries and differs from Metrics.xTable.
		if (ArrayUtil.length(textColor) == 3 && !IntArrays.equals(textColor, Metrics.xTable)) {
			label.setColorFrom(textColor);
		}
		addChild(label);
		return this;
	}

	public final void setText(final String text) {
		label.setText(text, "");
		// maxWidth acts as a fraction of the bubble height. With maxWidth 0.5, a height of 40 and
		// a label height of 10, scaleX is 2, while scaleY caps the width at 90% of the bubble; the
		// smaller of the two is used.
		final float scaleX = maxWidth * getHeight() / label.getHeight();
		final float scaleY = getWidth() * 0.9f / label.getWidth();
		label.setScale(MathUtil.minF(scaleX, scaleY), true, true);

	}

}
