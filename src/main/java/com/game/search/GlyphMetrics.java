/*
 * Fills both edges with fresh Offset objects in the constructor, so readers such as
 * Glyph.loadTexture can reach top without a null check.
 */
package com.game.search;

/**
 * Holds top and bottom offsets and a float offset, which starts at zero.
 */
class GlyphMetrics
{
    Offset top;
    Offset bottom;
    float offset;
    
    GlyphMetrics()
    {
        this.top = new Offset().self();
        this.bottom = new Offset().self();
        this.offset = 0.0f;
    }
    
    public final GlyphMetrics self()
    {
        return this;
    }
}
