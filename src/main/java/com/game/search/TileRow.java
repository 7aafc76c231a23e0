/*
 * Lays out one LabeledButton tile per character of a string, left to right with a gap of 1 between
 * tiles, and colours them by whether the row is highlighted. A highlighted row gives every tile
 * the same button and label colours; otherwise the first tile gets its own button colour.
 * refreshTiles reapplies the colours to the existing tiles, for use after highlighted changes.
 */
package com.game.search;

class TileRow extends Widget {
    public final TileRow buildTiles(String text, boolean highlight) {
        super.init();
        highlighted = highlight;
        float offset = 0.0F;
        int index = 0;

        while (true) {
            int length = text.length();
            // Empty text leaves the row initialised with no tiles.
            if (index >= length) {
                return this;
            }

            LabeledButton tile = (new LabeledButton()).initWithLabel(Util.substring(text, index, index + 1), new int[]{255, 255, 255}, new int[]{255, 255, 255});
            tile.setAnchor(0.0F, 0.0F);
            tile.setPosition(offset, 0.0F);
            this.addChild(tile);
            // The row's size grows to the right edge of the newest tile; with tiles 20 wide, "AB"
            // puts B at 21 and the row ends 41 wide.
            this.setSize(tile.getWidth() + offset, tile.getHeight(), false, false);
            offset += tile.getWidth() + 1.0F;
            // The highlight parameter has already been stored, so from here on it only marks the
            // first tile.
            if (index == 0) {
                highlight = true;
            } else {
                highlight = false;
            }

            this.styleTile(tile, highlight);
            ++index;
        }
    }

    public final void refreshTiles() {
        int index = 0;

        while (true) {
            int count = children.size();
            if (index >= count) {
                return;
            }

            Object child = this.children.get(index);
            LabeledButton tile = (LabeledButton) Util.cast(LabeledButton.class, child);
            // A child that does not cast to LabeledButton is skipped but still counts as index 0
            // if it comes first, and then no tile gets the first-tile colour.
            if (tile != null) {
                boolean first;
                if (index == 0) {
                    first = true;
                } else {
                    first = false;
                }

                this.styleTile(tile, first);
            }

            ++index;
        }
    }

    public final void styleTile(LabeledButton tile, boolean first) {
        String message = Util.message;
        int[] buttonColor;
        int[] labelColor;
        if (this.highlighted) {
            buttonColor = GameConfig.xOffsets;
            labelColor = Metrics.sizeTable;
        } else {
            labelColor = Metrics.xTable;
            if (first) {
                buttonColor = GameConfig.widths;
            } else {
                buttonColor = GameConfig.xOffsets;
            }
        }

        tile.setColors(buttonColor);
        tile.label.setColorFrom(labelColor);
    }

    boolean highlighted = false;
}
