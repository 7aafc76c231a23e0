/*
 * Coin display made of a coin icon and a number label placed side by side, each tinted by
 * GameConfig.nightMode. setup builds both children and sets the count to 0. It must run before
 * setCount, because setCount writes to the label and reads the icon width. setCount rewrites the
 * text and resizes the widget so it wraps the icon, the gap and the label.
 */
package com.game.search;

class CoinCounter extends Widget {
    Sprite coinIcon = null;
    TextLabel countLabel = null;
    int count = 0;

    public final CoinCounter setup(float height) {
        super.init();
        setSize(1.0f, height, true, true);

        Sprite icon = new Sprite().init(GameState.images.getOrLoad("images/coin.png", "", 1, SpriteSheet.defaultFilter));
        this.coinIcon = icon;
        // Scales the icon to 80% of the counter height. For example, a height of 50 and a 100 px
        // image give a scale of 0.4.
        icon.setScale((0.8f * height) / icon.getHeight(), true, true);
        this.coinIcon.setPivot(0.0f, 0.5f);
        this.coinIcon.setPosition(0.0f, height * 0.5f);

        if (GameConfig.nightMode) {
            this.coinIcon.setColor(GameConfig.xOffsets);
        } else {
            this.coinIcon.setColor(GameConfig.heights);
        }
        addChild(this.coinIcon);

        TextLabel label = new TextLabel().init("", GameSettings.font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        this.countLabel = label;
        label.setScale((0.8f * height) / label.getHeight(), true, true);
        this.countLabel.setPivot(0.0f, 0.5f);
        // The label starts 2% of the icon width past the icon edge. Its vertical anchor is 0.54 of
        // the height rather than exactly half.
        this.countLabel.setPosition(this.coinIcon.getWidth() * 1.02f, height * 0.54f);

        if (GameConfig.nightMode) {
            this.countLabel.setColorFrom(Metrics.colorTable);
        } else {
            this.countLabel.setColorFrom(Metrics.gridTable);
        }
        addChild(this.countLabel);

        setCount(0);
        return this;
    }

    public final void setCount(int newCount) {
        this.countLabel.setText(String.valueOf(newCount), "");
        this.count = newCount;
        // Uses the same 1.02 gap as setup, so the width always matches the children's layout. The
        // height is kept as it is.
        setSize((this.coinIcon.getWidth() * 1.02f) + this.countLabel.getWidth(), getHeight(), false, false);
    }
}
