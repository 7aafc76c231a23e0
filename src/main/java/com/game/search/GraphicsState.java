/*
 * Holds drawing state: font and last sheet, blend mode, six transform values starting at the
 * identity (1, 0, 0, 1, 0, 0), a crop rectangle, a tint colour and a 192-float matrix stack.
 */
package com.game.search;

class GraphicsState {
    SpriteSheet font = null;
    SpriteSheet lastSheet = null;
    int blendMode = 0;
    int matrixSp = 0;
    float ix = 1.0F;
    float iy = 0.0F;
    float jx = 0.0F;
    float jy = 1.0F;
    float tx = 0.0F;
    float ty = 0.0F;
    int firstChar = 0;
    int dirty = 0;
    float cropX = 0.0F;
    float cropY = 0.0F;
    float cropWidth = 0.0F;
    float cropHeight = 0.0F;
    int transformed = 0;
    float tintR = 0.0F;
    float tintG = 0.0F;
    float tintB = 0.0F;
    float tintA = 0.0F;
    float[] matrixStack = new float[192];

    GraphicsState() {
    }

    public final GraphicsState self() {
        return this;
    }

    /**
     * When dirty is nonzero, sends the transform of Gfx.graphicsState to the loader and clears
     * this object's flag; returns 0 either way.
     */
    public final int flush() {
        if (this.dirty != 0) {
            Gfx.loader.applyState(Gfx.graphicsState.ix, Gfx.graphicsState.iy, Gfx.graphicsState.jx, Gfx.graphicsState.jy, Gfx.graphicsState.tx, Gfx.graphicsState.ty);
            this.dirty = 0;
        }

        return 0;
    }
}
