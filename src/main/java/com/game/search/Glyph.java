/*
 * Holds a glyph's position, scale and metrics together with a lazily loaded texture. setPath
 * records a pending path, and loadTexture loads it, shifts the sheet by the negated metrics top
 * offset and moves the path to loadedPath. Once a texture exists, isReady is true whatever the
 * pending path, so loadTexture does not load again.
 */
package com.game.search;

class Glyph {
    Offset position = new Offset().self();
    Offset scale = new Offset().self();
    GlyphMetrics offset = new GlyphMetrics().self();
    SpriteSheet texture = null;
    /**
     * An empty pendingPath means no load is waiting.
     */
    String pendingPath = "";
    String loadedPath = "";
    int frameCount = 0;

    public final Glyph withDefaults() {
        return this;
    }

    public final boolean isReady() {
        // Ready when a texture is loaded or when no path is pending.
        return this.texture != null || this.pendingPath.compareTo("") == 0;
    }

    public final int loadTexture() {
        if (!isReady()) {
            // Loads the pending path once and applies the negated offset.top. The path then moves
            // to loadedPath, so it is not loaded again.
            this.texture = Gfx.loadTexture(this.pendingPath, 1, SpriteSheet.defaultFilter);
            SpriteSheet spriteSheet = this.texture;
            Offset offset = this.offset.top;
            spriteSheet.setOffset(-offset.offsetX, -offset.offsetY);
            this.loadedPath = this.pendingPath;
            this.pendingPath = "";
        }
        // The result is always 0, whether or not a load happened.
        return 0;
    }

    public final int setPath(String str) {
        // Only records the path. Nothing loads until loadTexture runs, and only while no texture
        // is held.
        this.pendingPath = str;
        return 0;
    }
}
