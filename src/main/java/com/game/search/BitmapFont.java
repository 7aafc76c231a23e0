/*
 * Draws and measures text from per-character glyphs in three layers: fill, border and shadow.
 * loadFont reads a descriptor string, and loadFromDescriptor parses either one image per glyph or,
 * for a "P1" prefix, shared texture pages through loadFromTextFile; both fill three glyph tables
 * indexed by character code. drawText draws shadow, then border, then fill over the same
 * positions, each through drawGlyphs, which moves the pen using the fill glyph's advance plus
 * spacing and shifts each line by its measureLine width for alignment. Text indices are 1-based
 * and inclusive, so startIndex 1 is the first character.
 */
package com.game.search;

class BitmapFont
{
    /**
     * Each table is indexed by character code and starts empty, so until a load runs every
     * character is skipped when drawing.
     */
    Glyph[] borderGlyphs = new Glyph[0];
    /**
     * Besides drawing the fill layer, these metrics give every layer its advance, and code 32
     * (space) gives the line height.
     */
    Glyph[] charGlyphs = new Glyph[0];
    Glyph[] shadowGlyphs = new Glyph[0];
    /**
     * Only loadFromTextFile fills this; for the per-image format it stays empty and the paged
     * branch of drawGlyphs never runs.
     */
    SpriteSheet[] pages = new SpriteSheet[0];
    /**
     * offsetX is added after each glyph's advance and offsetY to each line step; getSpacing
     * creates it on first use.
     */
    Offset spacing = null;
    /**
     * drawText checks these two flags to decide whether the border and shadow layers are drawn at
     * all.
     */
    boolean bordersEnabled = true;
    boolean shadowsEnabled = true;

    public static BitmapFont create(String fontName, boolean loadLazy)
    {
        return new BitmapFont().loadFont(fontName, loadLazy);
    }

    public final BitmapFont loadFont(String fontName, boolean loadLazy)
    {
        String descriptor = AppGlobals.loadString(fontName);
        // A missing descriptor is only logged; parsing still runs on the empty string.
        if (descriptor.compareTo("") == 0) {
            ArrayUtil.logError("FONT " + fontName + " WAS NOT FOUND!!!");
        }
        loadFromDescriptor(descriptor, fontName, loadLazy);
        return this;
    }

    public final boolean isBordersEnabled()
    {
        return bordersEnabled;
    }

    public final int setBordersEnabled(boolean enabled)
    {
        bordersEnabled = enabled;
        return 0;
    }

    public final int drawGlyphs(String text, float x, float y, Glyph[] glyphArray, int alignment, int startIndex, int endIndex)
    {
        // -1, or any end past the text, means through the last character.
        if (endIndex == -1 || endIndex > text.length()) {
            endIndex = text.length();
        }
        float lineOffset = 0.0F;
        // Alignment 2 shifts the line left by half its measured width and 3 by all of it,
        // truncated toward zero; other values draw from x. Example: a 101-pixel line with
        // alignment 2 gives lineOffset 50.
        if (alignment != 1) {
            // measureLine is told to stop at a newline, so only the current line is measured; each
            // later line gets its own offset in the recursive call.
            int lineEnd = endIndex != -1 ? endIndex : text.indexOf("\n", startIndex);
            if (lineEnd < 0 || lineEnd > endIndex) {
                lineEnd = endIndex;
            }
            if (alignment == 2) {
                lineOffset = measureLine(text, startIndex, lineEnd, true) / 2.0F;
                lineOffset = (int) lineOffset;
            } else if (alignment == 3) {
                lineOffset = measureLine(text, startIndex, lineEnd, true);
                lineOffset = (int) lineOffset;
            } else {
                lineOffset = 0.0F;
            }
        } else {
            lineOffset = 0.0F;
        }
        float cursorX = x;
        // i is 1-based, so charAt(i - 1) reads the i-th character and endIndex itself is drawn.
        for (int i = startIndex; i <= endIndex; i++) {
            char c = text.charAt(i - 1);
            // Codes beyond this layer's table are skipped before the newline test, so a newline
            // breaks the line only when the table has more than 10 entries.
            if (c < '\0' || c >= ArrayUtil.lengthOf(glyphArray)) {
                continue;
            }
            if (c == '\n') {
                // the rest of the text is drawn one line further down
                drawGlyphs(text, x, charGlyphs[32].offset.bottom.offsetY + getSpacing().offsetY + y, glyphArray, alignment, i + 1, endIndex);
                // This call stops here because the recursive call has already drawn everything
                // after the newline.
                return 0;
            }
            if (glyphArray[c] == null) {
                continue;
            }
            // Lazily loaded glyphs fetch their texture the first time they are drawn.
            if (glyphArray[c].isReady() != true) {
                glyphArray[c].loadTexture();
            }
            // Loose glyphs carry their own texture; paged glyphs hold the page index, from 0, in
            // frameCount and draw a region of that page.
            if (glyphArray[c].texture != null) {
                Gfx.drawImage(glyphArray[c].texture, cursorX - lineOffset, y, 0);
            } else if (ArrayUtil.lengthOf(pages) > 0) {
                SpriteSheet tex = pages[glyphArray[c].frameCount];
                Offset offset = glyphArray[c].offset.top;
                float xPos = cursorX - lineOffset + offset.offsetX;
                float yPos = y + offset.offsetY;
                Offset pos = glyphArray[c].position;
                int srcX = (int) pos.offsetX;
                int srcY = (int) pos.offsetY;
                Offset scale = glyphArray[c].scale;
                // position is the source corner within the page, scale the source width and
                // height, and offset.top shifts where the region lands.
                Gfx.drawImageRegion(tex, xPos, yPos, srcX, srcY, (int) scale.offsetX, (int) scale.offsetY, 0);
            }
            // The advance always comes from the fill table, so border and shadow glyphs line up
            // with the fill glyph they surround.
            GlyphMetrics glyphOffset = charGlyphs[c].offset;
            float advance = glyphOffset.offset + getSpacing().offsetX;
            cursorX += advance;
        }
        return 0;
    }

    public final int drawLayer(String text, float x, float y, int layer, int alignment, int startIndex, int endIndex)
    {
        if (layer == 1) {
            drawGlyphs(text, x, y, borderGlyphs, alignment, startIndex, endIndex);
        } else if (layer == 0) {
            drawGlyphs(text, x, y, charGlyphs, alignment, startIndex, endIndex);
        } else {
            drawGlyphs(text, x, y, shadowGlyphs, alignment, startIndex, endIndex);
        }
        return 0;
    }

    public final boolean isShadowsEnabled()
    {
        return shadowsEnabled;
    }

    public final int setShadowsEnabled(boolean enabled)
    {
        shadowsEnabled = enabled;
        return 0;
    }

    public final int drawText(String text, float x, float y, int alignment, int startIndex, int endIndex)
    {
        // Shadow first, border second and fill last, so the fill ends up on top.
        if (isShadowsEnabled()) {
            drawLayer(text, x, y, 2, alignment, startIndex, endIndex);
        }
        if (isBordersEnabled()) {
            drawLayer(text, x, y, 1, alignment, startIndex, endIndex);
        }
        drawLayer(text, x, y, 0, alignment, startIndex, endIndex);
        return 0;
    }

    public final int drawTextAt(String text, float x, float y, int alignment)
    {
        // Start 1 with end -1 draws the whole string.
        drawText(text, x, y, alignment, 1, -1);
        return 0;
    }

    public final int getFontHeight()
    {
        // The space glyph's bottom.offsetY serves as the font height; without a space glyph the
        // height is 0.
        if (charGlyphs[32] == null) {
            return 0;
        }
        Offset o = charGlyphs[32].offset.bottom;
        return (int) o.offsetY;
    }

    public final float getTextHeight(String text)
    {
        int lines = 0;
        // n newlines mean n + 1 lines, so each newline adds one line step.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }
        float bh = charGlyphs[32].offset.bottom.offsetY + getSpacing().offsetY;
        // Example: two newlines, a line step of 24 (bottom.offsetY 20 plus spacing.offsetY 4) and
        // font height 20 give 2 * 24 + 20 = 68.
        return (float)lines * bh + getFontHeight();
    }

    /**
     * Returns the widest line between the 1-based inclusive indices, or just the first line when
     * stopAtNewline is set. Each glyph adds its advance plus spacing.offsetX; a line's final
     * glyph, unless it is a space, counts bottom.offsetX instead of its advance, and one trailing
     * spacing is removed. Example: two glyphs with advance 10, bottom.offsetX 8 and spacing 2 give
     * 24 - 10 + 8 - 2 = 20.
     */
    public final float measureLine(String text, int startIndex, int endIndex, boolean stopAtNewline)
    {
        char prevChar = '\0';
        float width = 0.0F;
        float maxWidth = 0.0F;
        for (int i = startIndex; i <= endIndex; i++) {
            char c = text.charAt(i - 1);
            // Out-of-range codes and carriage returns add no width; a newline closes the current
            // line.
            if (c < '\0' || c >= ArrayUtil.lengthOf(charGlyphs) || c == '\n' || c == '\r') {
                float workingWidth;
                if (c == '\n') {
                    // The closed line replaces maxWidth only when it is wider by absolute value,
                    // with the same last-glyph correction used at the end.
                    if (MathUtil.absF(maxWidth) < MathUtil.absF(width)) {
                        workingWidth = width - getSpacing().offsetX;
                        GlyphMetrics atr = charGlyphs[prevChar].offset;
                        maxWidth = workingWidth - atr.offset + atr.bottom.offsetX;
                    }
                    if (stopAtNewline) {
                        return maxWidth;
                    }
                    prevChar = c;
                    width = 0.0F;
                }
                continue;
            }
            if (charGlyphs[c] == null) {
                continue;
            }
            GlyphMetrics atr = charGlyphs[c].offset;
            width = width + atr.offset + getSpacing().offsetX;
            prevChar = c;
        }
        // Applies the last-glyph correction to the final line; a trailing space keeps its full
        // advance.
        if (prevChar >= '\0' && prevChar < ArrayUtil.lengthOf(charGlyphs) && prevChar != ' ') {
            if (charGlyphs[prevChar] != null) {
                GlyphMetrics atr = charGlyphs[prevChar].offset;
                width = width - atr.offset + atr.bottom.offsetX;
            }
        }
        if (MathUtil.absF(maxWidth) < MathUtil.absF(width)) {
            maxWidth = width - getSpacing().offsetX;
        }
        return maxWidth;
    }

    public final float measureWidth(String text)
    {
        // Measures every line of the string and returns the widest.
        return measureLine(text, 1, text.length(), false);
    }

    public final Offset getSpacing()
    {
        // Built on first use, so after setSpacing(null) the next call builds a fresh default.
        if (spacing == null) {
            spacing = new Offset().self();
        }
        return spacing;
    }

    public final void setSpacing(Offset spacingOffset)
    {
        spacing = spacingOffset;
    }

    public final int loadFromDescriptor(String info, String fontIdentifier, boolean lazyLoad)
    {
        // descriptors starting with "P1" use the paged format
        if (info.startsWith("P1")) {
            loadFromTextFile(info, fontIdentifier, lazyLoad);
            return 0;
        }
        // Records are comma-separated: code, tag, three unused fields, five numbers (top x and y,
        // bottom x and y, advance) and one more unused field, eleven fields in all; an empty field
        // ends the list.
        String[] entries = ArrayUtil.split(info, ",");
        // Tables start at 65536 entries so any 16-bit code fits, and are trimmed after parsing.
        borderGlyphs = new Glyph[0x10000];
        charGlyphs = new Glyph[0x10000];
        shadowGlyphs = new Glyph[0x10000];
        String base = fontIdentifier;
        // The .txt extension is dropped so image names are built from the bare name.
        if (base.toLowerCase().endsWith(".txt")) {
            base = ArrayUtil.slice(base, 0, -4);
        }
        int idx = 0;
        int charCode = 0;
        while (idx < ArrayUtil.lengthOf(entries)) {
            String entry = entries[idx];
            if (entry.trim().compareTo("") == 0) {
                break;
            }
            charCode = Integer.parseInt(entry.trim());
            idx++;
            String tag = entries[idx];
            idx++;
            if (tag.compareTo("{BR") == 0) {
                idx += 3;
                borderGlyphs[charCode] = new Glyph().withDefaults();
                borderGlyphs[charCode].offset.top.offsetX = Integer.parseInt(entries[idx].trim());
                borderGlyphs[charCode].offset.top.offsetY = Integer.parseInt(entries[idx + 1].trim());
                borderGlyphs[charCode].offset.bottom.offsetX = Integer.parseInt(entries[idx + 2].trim());
                borderGlyphs[charCode].offset.bottom.offsetY = Integer.parseInt(entries[idx + 3].trim());
                borderGlyphs[charCode].offset.offset = Integer.parseInt(entries[idx + 4].trim());
                // Image names append the code to the bare name; for example, base fonts/big and
                // code 65 give fonts/big_BORDER_65.png.
                String borderPath = base + "_BORDER_" + String.valueOf(charCode) + ".png";
                // Lazy glyphs keep only the path, and drawGlyphs loads the texture on first draw.
                if (lazyLoad) {
                    borderGlyphs[charCode].setPath(borderPath);
                } else {
                    borderGlyphs[charCode].texture = Gfx.loadImage(base + "_BORDER_" + String.valueOf(charCode) + ".png", 1, SpriteSheet.defaultFilter);
                    // The image gets the negated top offset because drawGlyphs draws loose
                    // textures at the pen position without adding offset.top.
                    borderGlyphs[charCode].texture.setOffset(-borderGlyphs[charCode].offset.top.offsetX, -borderGlyphs[charCode].offset.top.offsetY);
                }
            } else if (tag.compareTo("{SH") == 0) {
                idx += 3;
                shadowGlyphs[charCode] = new Glyph().withDefaults();
                shadowGlyphs[charCode].offset.top.offsetX = Integer.parseInt(entries[idx].trim());
                shadowGlyphs[charCode].offset.top.offsetY = Integer.parseInt(entries[idx + 1].trim());
                shadowGlyphs[charCode].offset.bottom.offsetX = Integer.parseInt(entries[idx + 2].trim());
                shadowGlyphs[charCode].offset.bottom.offsetY = Integer.parseInt(entries[idx + 3].trim());
                shadowGlyphs[charCode].offset.offset = Integer.parseInt(entries[idx + 4].trim());
                String shadowPath = base + "_SHADOW_" + String.valueOf(charCode) + ".png";
                if (lazyLoad) {
                    shadowGlyphs[charCode].setPath(shadowPath);
                } else {
                    shadowGlyphs[charCode].texture = Gfx.loadImage(shadowPath, 1, SpriteSheet.defaultFilter);
                    shadowGlyphs[charCode].texture.setOffset(-shadowGlyphs[charCode].offset.top.offsetX, -shadowGlyphs[charCode].offset.top.offsetY);
                }
            } else {
                if (tag.compareTo("{FC") != 0) {
                    ArrayUtil.logError("Error loading font! Char = " + String.valueOf(charCode));
                    // the record's other nine fields are passed over
                    idx += 9;
                    continue;
                }
                idx += 3;
                charGlyphs[charCode] = new Glyph().withDefaults();
                charGlyphs[charCode].offset.top.offsetX = Integer.parseInt(entries[idx].trim());
                charGlyphs[charCode].offset.top.offsetY = Integer.parseInt(entries[idx + 1].trim());
                charGlyphs[charCode].offset.bottom.offsetX = Integer.parseInt(entries[idx + 2].trim());
                charGlyphs[charCode].offset.bottom.offsetY = Integer.parseInt(entries[idx + 3].trim());
                charGlyphs[charCode].offset.offset = Integer.parseInt(entries[idx + 4].trim());
                String glyphPath = base + "_" + String.valueOf(charCode) + ".png";
                if (lazyLoad) {
                    charGlyphs[charCode].setPath(glyphPath);
                } else {
                    charGlyphs[charCode].texture = Gfx.loadImage(base + "_" + String.valueOf(charCode) + ".png", 1, SpriteSheet.defaultFilter);
                    charGlyphs[charCode].texture.setOffset(-charGlyphs[charCode].offset.top.offsetX, -charGlyphs[charCode].offset.top.offsetY);
                }
            }
            // Skips the five numbers just read and the record's final field.
            idx += 5;
            idx++;
        }
        // Trimmed to one past the last record's code, so any higher code read earlier is dropped.
        borderGlyphs = (Glyph[]) ArrayUtil.sliceArray(borderGlyphs, 0, charCode + 1);
        charGlyphs = (Glyph[]) ArrayUtil.sliceArray(charGlyphs, 0, charCode + 1);
        shadowGlyphs = (Glyph[]) ArrayUtil.sliceArray(shadowGlyphs, 0, charCode + 1);
        return 0;
    }

    public final int loadFromTextFile(String fileData, String fontIdentifier, boolean lazyLoad)
    {
        // The header before the first comma picks the page-file separator: "P1" gives ".", "P1.01"
        // gives "_P_", and anything else gives none.
        String firstSegment = ArrayUtil.slice(fileData, 0, fileData.indexOf(",", 0));
        String suffix = firstSegment.compareTo("P1") == 0 ? "." : (firstSegment.compareTo("P1.01") == 0 ? "_P_" : "");
        String remainder = ArrayUtil.sliceFrom(fileData, fileData.indexOf(",", 0) + 1);
        borderGlyphs = new Glyph[0x10000];
        charGlyphs = new Glyph[0x10000];
        shadowGlyphs = new Glyph[0x10000];
        // Page numbers must stay below 256 to fit this table.
        pages = new SpriteSheet[256];
        String name = fontIdentifier;
        if (name.toLowerCase().endsWith(".txt")) {
            name = ArrayUtil.slice(name, 0, -4);
        }
        // one ';'-separated record of comma-separated fields per glyph
        String[] lines = ArrayUtil.split(remainder, ";");
        int lineIndex = 0;
        int maxCharCode = 0;
        int maxPageIndex = 0;
        while (lineIndex < ArrayUtil.lengthOf(lines)) {
            String line = lines[lineIndex];
            lineIndex++;
            String[] fields = ArrayUtil.split(line, ",");
            // A record with fewer than two fields ends parsing.
            if (ArrayUtil.lengthOf(fields) < 2) {
                break;
            }
            // Fields: 0 code, 1 layer (B border, F fill, S shadow), 2 page, 3 and 4 source x and
            // y, 5 and 6 width and height, 7 unused, 8 to 12 top x and y, bottom x and y, advance.
            int charCode = Integer.parseInt(fields[0].trim());
            if (maxCharCode < charCode) {
                maxCharCode = charCode;
            }
            String glyphType = fields[1];
            Glyph pending = null;
            if (glyphType.compareTo("B") == 0) {
                borderGlyphs[charCode] = new Glyph().withDefaults();
                pending = borderGlyphs[charCode];
            } else if (glyphType.compareTo("F") == 0) {
                charGlyphs[charCode] = new Glyph().withDefaults();
                pending = charGlyphs[charCode];
            } else if (glyphType.compareTo("S") == 0) {
                shadowGlyphs[charCode] = new Glyph().withDefaults();
                pending = shadowGlyphs[charCode];
            }
            int page = Integer.parseInt(fields[2].trim());
            pending.frameCount = page;
            // Each page loads once, on its first glyph; for example, fonts/big with separator _P_
            // and page 2 reads fonts/big_P_2.png.
            if (pages[page] == null) {
                String pagePath = name + suffix + String.valueOf(pending.frameCount) + ".png";
                pages[page] = Gfx.loadImage(pagePath, 1, SpriteSheet.defaultFilter);
                if (maxPageIndex < pending.frameCount) {
                    maxPageIndex = pending.frameCount;
                }
            }
            pending.position.offsetX = Integer.parseInt(fields[3].trim());
            pending.position.offsetY = Integer.parseInt(fields[4].trim());
            pending.scale.offsetX = Integer.parseInt(fields[5].trim());
            // The stored height is one less than the field, so 33 becomes 32.
            pending.scale.offsetY = (float) (Integer.parseInt(fields[6].trim()) - 1);
            pending.offset.top.offsetX = Integer.parseInt(fields[8].trim());
            pending.offset.top.offsetY = Integer.parseInt(fields[9].trim());
            pending.offset.bottom.offsetX = Integer.parseInt(fields[10].trim());
            pending.offset.bottom.offsetY = Integer.parseInt(fields[11].trim());
            pending.offset.offset = Integer.parseInt(fields[12].trim());
        }
        // Glyph tables are trimmed to the highest code seen, and pages to the highest page number.
        borderGlyphs = (Glyph[]) ArrayUtil.sliceArray(borderGlyphs, 0, maxCharCode + 1);
        charGlyphs = (Glyph[]) ArrayUtil.sliceArray(charGlyphs, 0, maxCharCode + 1);
        shadowGlyphs = (Glyph[]) ArrayUtil.sliceArray(shadowGlyphs, 0, maxCharCode + 1);
        pages = (SpriteSheet[]) ArrayUtil.sliceArray(pages, 0, maxPageIndex + 1);
        return 0;
    }

}
