/*
 * Builds a round button: a white circle sprite tinted with iArr2, carrying a centred, upper-cased
 * label tinted with iArr and scaled to 70% of the circle's height.
 */
package com.game.search;

class LabeledButton extends Sprite {
    TextLabel label = null;

    public final LabeledButton initWithLabel(String str, int[] iArr, int[] iArr2) {
        super.init(GameState.images.getOrLoad("nuts_circle_white_256.png", "", 1, SpriteSheet.defaultFilter));
        setColors(iArr2);
        this.label = new TextLabel().init(str.toUpperCase(), GameSettings.font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        this.label.setScale((getHeight() * 0.7f) / this.label.getHeight(), true, true);
        this.label.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        this.label.setColorFrom(iArr);
        add(this.label);
        return this;
    }
}
