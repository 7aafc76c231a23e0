/*
 * Draws one SpriteSheet frame scaled to the actor's width and height, optionally mirrored and
 * tinted. init and setImage pick the frame and size the box to it. The setTint family only stores
 * a three-entry colour, and drawSelf applies it around its own drawing.
 */
package com.game.search;

/**
 * An image frame stretched over the box, with a tint and a horizontal mirror.
 */
class Sprite extends Actor {
    SpriteSheet image = null;
    int[] tint = null;
    boolean flipX = false;

    /**
     * The box takes the frame's size; a missing image gives an empty node that draws nothing.
     */
    public Sprite init(SpriteSheet sheet) {
        super.init();
        tint = null;
        flipX = false;
        image = sheet;
        if (sheet != null) {
            // Sizes are assigned directly here, while setImage goes through setSize with the
            // caller's child-scaling flags.
            width = sheet.getFrameWidth();
            height = sheet.getFrameHeight();
        }
        return this;
    }

    public final Sprite initWithImage(SpriteSheet sheet) {
        return init(sheet);
    }

    @Override
    public Sprite reset() {
        return init(null);
    }

    /**
     * Swaps the image and resets the box to the new frame size.
     */
    public final void setImage(SpriteSheet sheet, boolean scaleChildrenX, boolean scaleChildrenY) {
        image = sheet;
        if (sheet != null) {
            // A null sheet leaves the current size unchanged, and drawSelf then draws nothing.
            setSize(sheet.getFrameWidth(), sheet.getFrameHeight(), scaleChildrenX, scaleChildrenY);
        }
    }

    /**
     * Anything other than 3 entries removes the tint.
     */
    public final void setTint(int[] rgb) {
        tint = ArrayUtil.length(rgb) == 3 ? rgb : null;
    }

    public final void applyTint(int[] rgb) {
        setTint(rgb);
    }

    public final void setColor(int[] rgb) {
        setTint(rgb);
    }

    public final void setColors(int[] rgb) {
        setTint(rgb);
    }

    public final void clearTint() {
        tint = null;
    }

    @Override
    void drawSelf() {
        // Returning early also keeps a zero frame size out of the scale divisors below.
        if (image == null || image.getFrameWidth() == 0 || image.getFrameHeight() == 0) {
            return;
        }
        if (tint != null) {
            Gfx.setColor(tint[0], tint[1], tint[2]);
        }
        Gfx.pushMatrix();
        if (flipX) {
            // Mirroring moves the origin to the right edge, and the negative x scale then draws
            // leftward. A 16-wide frame in a 32-wide box scales by -2 and lands back on x 0 to 32.
            Gfx.translate(width, 0.0f);
        }
        Gfx.scale((flipX ? -width : width) / image.getFrameWidth(), height / image.getFrameHeight());
        drawFrame();
        Gfx.popMatrix();
        if (tint != null) {
            Gfx.setColor(255, 255, 255);
        }
    }

    /**
     * Draws the frame with its top-left corner at the origin, whatever the sheet's handle.
     */
    final void drawFrame() {
        Gfx.drawImage(image, image.offsetX, image.offsetY, 0);
    }
}
