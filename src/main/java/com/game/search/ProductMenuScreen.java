/*
 * Popup menu with one offer row per GameProgress.scores entry, built by layout and answered by
 * handleInput. A touch on a visible row closes the popup and passes that row's number to the
 * listener's onCellChanged.
 */
package com.game.search;

class ProductMenuScreen extends PopupPanel {
    OfferRow[] items = new OfferRow[0];

    @Override
    public final boolean handleInput() {
        // The parent popup sees the input first; if it consumes it, the rows are not tested.
        if (super.handleInput()) return true;
        if (InputReader.touchHit(0) != 0) {
            for (int i = 0; i < Util.length(this.items); i++) {
                // The first visible item under the point wins. It plays a sound, closes this menu
                // and reports that item's number to the listener.
                if (this.items[i].visible && this.items[i].contains(
                        InputReader.touchX(0), InputReader.touchY(0))) {
                    GameState.assets.playSound(0, -1, 1.0F);
                    setOpen(false);
                    if (this.listener != null) this.listener.onCellChanged(this, this.items[i].number);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requires GameProgress.scores to have at most five entries, one per gridData array, and
     * GameProgress.labels to have at least as many.
     */
    public final ProductMenuScreen layout(float screenW, float screenH, String title, PopupListener grid) {
        super.init(screenW, screenH, title, grid);
        this.items = new OfferRow[Util.length(GameProgress.scores)];
        float availH = screenH - this.bar.getBottom();
        float btnW = screenW * 0.95F;
        float btnH = btnW * 0.2F;
        float step = btnH * 1.1F;
        // Centres the stack vertically below the bar, taking its height as (n-1) steps plus one
        // button. For example, screenW 1000 gives btnW 950, btnH 190 and step 209. Three rows are
        // then 608 high, so with 1000 free the first row starts 196 below the bar.
        float startY = this.bar.getBottom() + (availH -
                (Util.length(this.items) - 1) * 1.1F * btnH - btnH) * 0.5F;
        String[] labels = Util.newStringArray(Util.length(GameProgress.labels));
        for (int i = 0; i < Util.length(labels); i++) {
            InfoPanel item = Stage.billing.getProduct(GameProgress.getName(i));
            // Uses the store's description when the product exists and has text; otherwise the
            // label is a dollar sign plus the fallback label.
            if (item == null || item.getDescription().length() <= 0) {
                labels[i] = "$" + GameProgress.labels[i];
            } else {
                labels[i] = item.getDescription();
            }
        }
        int[][] gridData = {GameConfig.xOffsets, GameConfig.widths, GameConfig.yOffsets,
                GameConfig.speeds, GameConfig.colors};
        for (int i = 0; i < Util.length(this.items); i++) {
            this.items[i] = new OfferRow().setup(i, btnW, btnH, gridData[i],
                    GameText.labels[GameState.textIndex][i],
                    Labels.forLabels[GameState.textIndex] + " " + labels[i],
                    GameProgress.scores[i], true, "", GameText.tips[GameState.textIndex][i]);
            this.items[i].setAnchor(0.5F, 0.0F);
            this.items[i].setPosition(screenW * 0.5F, startY);
            startY += step;
            addChild(this.items[i]);
        }
        return this;
    }
}
