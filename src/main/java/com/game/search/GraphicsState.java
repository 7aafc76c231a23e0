package com.game.search;

class GraphicsState {
    SpriteSheet sheet = null;
    SpriteSheet lastSheet = null;
    int blendMode = 0;
    int filterMode = 0;
    float scaleX = 1.0F;
    float offsetX = 0.0F;
    float offsetY = 0.0F;
    float scaleY = 1.0F;
    float skewX = 0.0F;
    float skewY = 0.0F;
    int pivotMode = 0;
    int dirty = 0;
    float cropX = 0.0F;
    float cropY = 0.0F;
    float cropWidth = 0.0F;
    float cropHeight = 0.0F;
    int tintMode = 0;
    float tintR = 0.0F;
    float tintG = 0.0F;
    float tintB = 0.0F;
    float tintA = 0.0F;
    float[] vertices = new float[192];

    GraphicsState() {
    }

    public final GraphicsState self() {
        return this;
    }

    /**
     * Pushes the transform only when dirty, then clears the flag. It reads Gfx.graphicsState, not
     * this instance's fields. Always returns 0.
     */
    public final int flush() {
        if (this.dirty != 0) {
            Gfx.loader.applyState(Gfx.graphicsState.scaleX, Gfx.graphicsState.offsetX, Gfx.graphicsState.offsetY, Gfx.graphicsState.scaleY, Gfx.graphicsState.skewX, Gfx.graphicsState.skewY);
            this.dirty = 0;
        }

        return 0;
    }
}
