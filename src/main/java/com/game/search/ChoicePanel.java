/*
 * Builds one row per hint name for the current language and reacts to a tap on a row. layout must
 * run before input or refresh, since it creates rows. setOptions must run before refresh, which
 * prints each price. A tapped row closes the panel and reports the row index to the listener.
 */
package com.game.search;

/**
 * The hint menu: one OfferRow row per hint kind (GameText.messages with GameText.hints), each
 * priced in coins; a tapped row closes the menu and is reported to the listener.
 */
class ChoicePanel extends PopupPanel {
    OfferRow[] rows = new OfferRow[0];
    int[] costs = new int[0];

    @Override
    public final boolean handleInput() {
        // The base panel handles its own controls first; when it uses the input, the rows are not
        // checked.
        if (super.handleInput()) return true;
        // Only touch 0 is checked, and the first row containing the point wins.
        if (InputReader.touchHit(0) != 0) {
            for (int i = 0; i < Util.length(this.rows); i++) {
                if (this.rows[i].contains(InputReader.touchX(0), InputReader.touchY(0))) {
                    GameState.assets.playSound(0, -1, 1.0F);
                    setOpen(false);
                    // The index is the row position, which is also the index into costs and the
                    // hint names.
                    if (this.listener != null) this.listener.onCellChanged(this, i);
                    return true;
                }
            }
        }
        return false;
    }

    public final ChoicePanel layout(float width, float height, String title, PopupListener listener) {
        super.init(width, height, title, listener);
        // hints for this language must have at least as many entries as messages, or setup indexes
        // past its end.
        String[] names = GameText.messages[GameState.textIndex];
        this.rows = new OfferRow[Util.length(names)];
        // Rows are stacked and centred below the title bar, as in the coin shop.
        float rowW = width * 0.95F;
        float rowH = rowW * 0.2F;
        // Example: height 500, bar bottom 100, three rows of height 20 span 2*22+20 = 64; y = 100
        // + (400-64)/2 = 268, so the stack's centre sits at 300, midway between 100 and 500.
        float y = this.bar.getBottom() + (height - this.bar.getBottom() - (Util.length(this.rows) - 1) * 1.1F * rowH - rowH) * 0.5F;
        // Colours cycle every three rows through i % 3.
        int[][] colors = {GameConfig.xOffsets, GameConfig.widths, GameConfig.yOffsets};
        for (int i = 0; i < Util.length(this.rows); i++) {
            this.rows[i] = new OfferRow().setup(i, rowW, rowH, colors[i % 3], names[i],
                    GameText.hints[GameState.textIndex][i], 0, false, "", "");
            // A top-centre anchor makes x the row's centre and y its top edge.
            this.rows[i].setAnchor(0.5F, 0.0F);
            this.rows[i].setPosition(width * 0.5F, y);
            y += rowH * 1.1F;
            addChild(this.rows[i]);
        }
        return this;
    }

    /**
     * Coin price of each row, in row order.
     */
    public final void setOptions(int[] costs) {
        this.costs = costs;
    }

    /**
     * Shows each row's price, or the locked label when the coins do not cover it.
     */
    public final void refresh() {
        // Stops at the shorter array, so rows without a cost keep their old text.
        for (int i = 0; i < Util.length(this.rows) && i < Util.length(this.costs); i++) {
            this.rows[i].updateScoreText(this.costs[i], false, "");
        }
    }
}
