/*
 * A sprite whose drawSelf repeats its current frame across the width and height of the box,
 * scaling each tile.
 */
package com.game.search;

/**
 * An image repeated over the box, each tile drawn at tileScale.
 */
class TiledSprite extends Sprite {
    float tileScale = 1.0f;

    public final TiledSprite init(SpriteSheet sheet, float tileScale) {
        super.init(sheet);
        this.tileScale = tileScale;
        return this;
    }

    @Override
    void drawSelf() {
        // A zero frame size or a scale that is not positive would give a tile step of 0, and the
        // loops below would never end.
        if (image == null || image.getFrameWidth() == 0 || image.getFrameHeight() == 0 || tileScale <= 0.0f) {
            return;
        }
        // For a 32-unit frame at scale 0.5, tiles are 16 units wide, so a 40-wide box draws
        // columns at 0, 16 and 32.
        float tileW = image.getFrameWidth() * tileScale;
        float tileH = image.getFrameHeight() * tileScale;
        if (tint != null) {
            Gfx.setColor(tint[0], tint[1], tint[2]);
        }
        // Whole tiles are drawn; the last row and column may pass the box's edge.
        for (float ty = 0.0f; ty < height; ty += tileH) {
            for (float tx = 0.0f; tx < width; tx += tileW) {
                Gfx.pushMatrix();
                Gfx.translate(tx, ty);
                // The scale is applied after the translate, so tile offsets stay in box units
                // while the frame is shrunk or stretched to tile size.
                Gfx.scale(tileScale, tileScale);
                drawFrame();
                Gfx.popMatrix();
            }
        }
        if (tint != null) {
            // Sets the colour back to white once the tint is done, so drawing that follows is not
            // tinted.
            Gfx.setColor(255, 255, 255);
        }
    }
}
