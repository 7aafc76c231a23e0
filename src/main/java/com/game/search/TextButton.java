/*
 * Builds a button-like widget from a square sprite stretched to the full size, with a centered
 * text label on top. An empty color array leaves that part with its default tint.
 */
package com.game.search;

class TextButton extends Widget {
    String text = "";

    public final TextButton setup(float width, float height, String label, BitmapFont font, int[] textColor, int[] bgColor) {
        super.init();
        setSize(width, height, true, true);

        Sprite bg = new Sprite().init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        bg.setSize(width, height, true, true);
        bg.setPosition(width * 0.5f, height * 0.5f);
        if (ArrayUtil.length(bgColor) > 0) {
            bg.setColor(bgColor);
        }
        addChild(bg);

        TextLabel l = new TextLabel().init(label, font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // The label scale is the smaller of the fit to 70% of the height and the fit to 90% of the
        // width. For example, a 200×50 button with a 100×20 label gives min(1.75, 1.8) = 1.75.
        l.setScale(MathUtil.minF((height * 0.7f) / l.getHeight(), (width * 0.9f) / l.getWidth()), true, true);
        l.setPosition(width * 0.5f, height * 0.5f);
        if (ArrayUtil.length(textColor) > 0) {
            l.setColorFrom(textColor);
        }
        addChild(l);

        return this;
    }
}
