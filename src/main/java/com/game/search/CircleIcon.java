/*
 * Builds a round button icon from a full-size circle sprite with two hidden child circles at 80%
 * of its size, and shows either a tinted stroke ring or a tinted filled circle depending on the
 * pressed state. setupCircles has to run before setPressed, since it creates both children that
 * setPressed uses.
 */
package com.game.search;

class CircleIcon extends Sprite {
    int[] tint;
    Sprite strokeCircle;
    Sprite fillCircle;

    public CircleIcon() {
        this.tint = Util.emptyIntArray;
        this.strokeCircle = null;
        this.fillCircle = null;
    }

    public final CircleIcon setupCircles(float size, int[] tint) {
        super.initWithImage(GameState.images.loadImage("nuts_circle_white_256.png", "", 1, SpriteSheet.defaultFilter));
        setSize(size, size, true, true);
        this.tint = tint;
        if (GameConfig.nightMode) setTint(Metrics.sizeTable);
        strokeCircle = new Sprite().initWithImage(GameState.images.loadImage("images/nuts_circle_white_stroke_256.png", "", 1, SpriteSheet.defaultFilter));
        strokeCircle.setSize(0.8f * size, 0.8f * size, true, true);
        // Both children are centred on the parent by placing them at half its width and height,
        // and they stay hidden until setPressed shows one.
        strokeCircle.setPosition(0.5f * getWidth(), 0.5f * getHeight());
        addChild(strokeCircle);
        strokeCircle.setVisible(false);
        fillCircle = new Sprite().initWithImage(GameState.images.loadImage("nuts_circle_white_256.png", "", 1, SpriteSheet.defaultFilter));
        fillCircle.setSize(0.8f * size, 0.8f * size, true, true);
        fillCircle.setPosition(0.5f * getWidth(), 0.5f * getHeight());
        addChild(fillCircle);
        fillCircle.setVisible(false);
        return this;
    }

    /**
     * The tint is reapplied on each call, so a changed tint field shows at the next state change.
     */
    public final void setPressed(boolean pressed) {
        if (pressed) {
            fillCircle.setTint(tint);
            fillCircle.setVisible(true);
            strokeCircle.setVisible(false);
            return;
        }
        strokeCircle.setTint(tint);
        strokeCircle.setVisible(true);
        fillCircle.setVisible(false);
    }
}
