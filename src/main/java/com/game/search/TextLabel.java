/*
 * A font-drawn text widget. With maxWidth above zero, setText splits the text at newlines and
 * wraps each line: per character for zh and ja, with rules against breaking beside certain
 * punctuation, and at spaces otherwise. The results build up renderedText, textWidth and
 * textHeight. Otherwise the text stays on one line, shortened with "..." to truncateWidth when one
 * is set. setSize turns a size into scales over the unscaled text size, and render draws with
 * those scales, the rotation and the alignment offset.
 */
package com.game.search;

class TextLabel extends Widget {
	@Override
	public final void setSize(final float width, final float height, final boolean preserveProportion, final boolean changeScale) {
		super.setSize(width, height, preserveProportion, changeScale);
		scaleY = height / textHeight;
		if (width != 0 && textWidth != 0) {
			scaleX = width / textWidth;
		} else {
			scaleX = scaleY;
		}
	}
	
	public final TextLabel init(final String text, BitmapFont font, final float scale, final int alignment, final boolean shadows, final boolean borders, final float maxWidth, final float truncateWidth, final String lang) {
		super.initWidget();
		this.font = font;
		this.scaleX = this.scaleY = scale; 
	 	this.shadow = shadows;
		this.outline = borders;
		this.maxWidth = maxWidth;
		// truncateWidth is only taken when wrapping is off; with wrapping on it keeps its earlier
		// value, which is 0 on a new label.
		if (maxWidth == 0) {
			this.truncateWidth = truncateWidth;
		}
		setText(text, lang);
		setAlignment(alignment);
		return this;
	}
	
	/**
	 * Appends to renderedText, textWidth and textHeight without resetting them, so setText clears
	 * them first. Each inserted break adds lineHeight.
	 */
	public final void wrapText(final String text, final float lineHeight, final String lang) {
		// Chinese breaks between any two characters, except after a mark in invalidBeginCited or
		// before one in invalidEndCiting; in those cases the character stays on the overflowing
		// line.
		if (lang.compareTo("zh") == 0) {
		    final String invalidBeginCited = "$(£¥·‘\"〈《「『【〔〖〝﹙﹛＄（．［｛￡￥";
		    final String invalidEndCiting= "!%),.:;?]}¢°·’\"†‡›℃∶、。〃〆〕〗〞﹚﹜！＂％＇），．：；？！］｝～";
			String line = "";
			String last = "";
			
			int pos = 0;
			while (pos < text.length()) {
				final String word = ArrayUtil.substring(text, pos, pos + 1);
				final int lineLen = line.length();
				line = line + word;
				float w = font.measureWidth(line);
				// The width is measured unscaled and compared after scaling by scaleX. lineLen !=
				// 0 stops a break before a line's first character, so one over-wide character
				// still fits on its own line.
				if (((w * scaleX > this.maxWidth)) && lineLen != 0 && (invalidBeginCited.indexOf(last) < 0) && (invalidEndCiting.indexOf(word) < 0)) {
					this.renderedText = this.renderedText + "\n" + word;
					this.textHeight += lineHeight;
					line = word;
					w = font.measureWidth(line);
				} else {
					this.renderedText = this.renderedText + word;
				}
				// textWidth ends up as the widest line, in unscaled font units.
				if (w > this.textWidth) {
					this.textWidth = w;
				}
				last = word;
				pos++;
			}
		} else if (lang.compareTo("ja") == 0) {
			final String invalidBeginCited = "([｛〔〈《「『【〘〖〝‘\"｟«";
			final String invalidEndCiting = ")]｝〕〉》」』】〙〗〟’\"｠»ヽヾーァィゥェォッャュョヮヵヶぁぃぅぇぉっゃゅょゎゕゖㇰㇱㇲㇳㇴㇵㇶㇷㇸㇹㇺㇻㇼㇽㇾㇿ々〻‐゠–〜 ?!‼⁇⁈⁉・、:;,。.";
			String line = "";
			String last = "";
			int pos = 0;
			while (pos < text.length()) {
				final String word = ArrayUtil.substring(text, pos, pos + 1);
				final int lineLen = line.length();
				line = line + word;
				float w = font.measureWidth(line);
				if (w * scaleX > this.maxWidth && lineLen != 0 && (invalidBeginCited.indexOf(last) < 0) && (invalidEndCiting.indexOf(word) < 0)) {
					this.renderedText = this.renderedText + "\n" + word;
					this.textHeight += lineHeight;
					line = word;
					w = font.measureWidth(line);
				} else {
					this.renderedText = this.renderedText + word;
				}
				if (w > this.textWidth) {
					this.textWidth = w;
				}
				last = word;
				pos++;
			}
		} else {
			// Other languages break only at spaces, so a word wider than maxWidth still stays
			// whole on its line.
			final String[] words = ArrayUtil.split(text, " ");
			String line = "";
			int index = 0;
			while (index < ArrayUtil.length(words)) {
				final String word = words[index];
				String space = ""; if (index > 0) { space = " "; }
				final int lineLen = line.length();
				line = line + space + word;
				float w = font.measureWidth(line);
				if (w * scaleX > this.maxWidth && lineLen != 0) {
					// A wrapped word starts its line without the leading space.
					this.renderedText = this.renderedText + "\n" + word;
					this.textHeight += lineHeight;
					line = word;
					w = font.measureWidth(line);
				} else {
					this.renderedText = this.renderedText + space + word;
				}
				if (w > this.textWidth) {
					this.textWidth = w;
				}
				index++;
			}
		}
	}
	
	public final void clearColor() {
		hasColor = false;
	}
	
	public final float getScaleX() {
		return scaleX;
	}
	
	public final void setAlignment(final int align) {
		this.alignment = align;
		// Alignments 1, 2 and 3 shift the origin by none, half or all of the text width; any other
		// value keeps the previous offset.
		if (align == 1) {
			alignOffset = 0.0f;
		} else {
			if (align == 2) {
				alignOffset = 0.50f;
			} else {
				if (align == 3) {
					alignOffset = 1.0f;
				}
			}
		}
		if (this.isVisible()) {
			GameState.labelChanged = true;
		}
	}
	
	public final void setColor(final int r, final int g, final int b) {
		this.hasColor = true;
		this.color[0] = r;
		this.color[1] = g;
		this.color[2] = b;
		if (this.isVisible()) {
			GameState.labelChanged = true;
		}
	}
	
	public final void setColorFrom(final int[] argb) {
		if (ArrayUtil.length(argb) == 3) {
			this.setColor(argb[0], argb[1], argb[2]);
		} else {
			// Any length other than three turns coloring off.
			this.clearColor();
		}
	}
	
	public final void setScaledSize(final float x, final float y) {
		// Sizing is relative to the unscaled text: x = 2 gives twice the text width, so setSize
		// then sets scaleX to 2.
		this.setSize(x * this.textWidth, y * this.textHeight, true, true);
	}
	
	public final void setUniformScale(final float amount) {
		this.setScaledSize(amount, amount);
	}
	
	public final void setText(final String text, final String lang) {
		if (maxWidth > 0) {
			renderedText = "";
			textWidth = 0;
			final float lineHeight = font.getFontHeight() + font.getSpacing().offsetY;
			// For three input lines with a font height of 20 and spacing 4: textHeight starts at
			// 24, reaches 72 after two newlines, and then drops to 68.
			textHeight = lineHeight;
			final String[] line = ArrayUtil.split(text, "\n");
			for (int i = 0; i < ArrayUtil.length(line); i++) {
				wrapText(line[i].trim(), lineHeight, lang);
				if (i < (ArrayUtil.length(line) - 1)) {
					renderedText += "\n";
					textHeight += lineHeight;
				}
			}
			textHeight -= font.getSpacing().offsetY;
		} else {
			float w = 0;
			renderedText = text;
			w = font.measureWidth(text);
			textHeight = font.getTextHeight(text);
			// Characters are dropped from the end, with "..." appended, until the scaled width
			// fits; if nothing fits, the first character plus "..." remains.
			if (truncateWidth != 0 && scaleX * w > truncateWidth) {
				for (int i = text.length() - 1; i > 0; i--) {
					truncatedText = ArrayUtil.substring(text, 0, i) + "...";
					w = font.measureWidth(truncatedText);
					if (scaleX * w <= truncateWidth) {
						break;
					}
				}
			} else {
				truncatedText = text;
			}
			textWidth = w;
		}
		
		// The size is the unscaled text size times the current scales, so setSize derives those
		// same scales again.
		this.setSize(textWidth * scaleX, textHeight * scaleY, true, true);
	}
	
	@Override
	public final void render() {
		if (this.isVisible()) {
			Gfx.pushMatrix();
			final float m = Gfx.getAlpha();
			final float r = this.getAlpha();
			Gfx.setAlpha(r);
			Gfx.translate(this.getX(), this.getY());
			Gfx.scale(this.scaleX, this.scaleY);
			Gfx.rotate(this.getRotation());
			Gfx.pushMatrix();
			// Offsets by the handle minus the alignment offset: with a handle of 0.5 and alignment
			// 2, the x shift is 0.
			Gfx.translate(-(this.textWidth) * (this.getHandleX() - this.alignOffset), -(this.textHeight) * this.getHandleY());
			
			// The font's border and shadow flags are saved here so this label's settings can be
			// applied and then restored after drawing.
			final boolean borders = font.isBordersEnabled();
			final boolean shadows = font.isShadowsEnabled();
			font.setBordersEnabled(outline);
			font.setShadowsEnabled(shadow);
			if (hasColor) {
				Gfx.setColor(color[0], color[1], color[2]);
			}
			
			if (truncateWidth > 0) {
				font.drawTextAt(truncatedText, 0, 0, alignment);
			} else {
				font.drawTextAt(renderedText, 0, 0, alignment);
			}
			if (hasColor) {
				// The color goes back to white, not to whatever color was set before.
				Gfx.setColor(255, 255, 255);
			}
			
			font.setBordersEnabled(borders);
			font.setShadowsEnabled(shadows);
			Gfx.popMatrix();
			// Children draw in the scaled and rotated frame, offset by the widget size times the
			// handle.
			Gfx.translate(-getWidth() * getHandleX(), -getHeight() * getHandleY());
			for (int i = 0; i < children.size(); i++) {
				children.get(i).render();
			}
			Gfx.setAlpha(m);
			Gfx.popMatrix();
			
		}
	}
	
	BitmapFont font;
	float scaleX;
	float scaleY;
	float maxWidth;
	float truncateWidth;
	boolean shadow;
	boolean outline;
	String renderedText = "";
	String truncatedText = "";
	float textWidth;
	float textHeight;
	int alignment;
	float alignOffset;
	boolean hasColor;

	int[] color = new int[3];
}
