/*
 * A shop row widget: a coloured background, title and subtitle text on the left, a coin with a
 * price or status label on the right, and an optional badge above the title. setup builds
 * everything, sizing each part as a fraction of the row's height and width, and text index 7 and
 * up enlarges the text. updateScoreText can later change only the price label and rescales it to
 * fit.
 */
package com.game.search;

class OfferRow extends Widget
{
    /**
     * Stored by setup; not read anywhere in this class.
     */
    int number;
    TextLabel title;
    TextLabel subtitle;
    Sprite coin;
    TextLabel score;
    Sprite badge;

    public OfferRow()
    {
        this.number = 0;
        this.title = (TextLabel)null;
        this.subtitle = (TextLabel)null;
        this.coin = (Sprite)null;
        this.score = (TextLabel)null;
        this.badge = (Sprite)null;
    }

    /**
     * Clears the existing children and rebuilds the panel. The subtitle must exist before the
     * score, because score scaling reads the subtitle height.
     */
    public final OfferRow setup(int number, float width, float height, int[] colors, String titleText, String subtitleText, int price, boolean owned, String scoreText, String badgeText)
    {
        super.init();
        this.setSize(width, height, true, true);
        this.number = number;
        // The background is a plain white square stretched over the row and tinted with colors,
        // which also colour the badge text.
        Sprite background = (new Sprite()).init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        background.setSize(width, height, true, true);
        background.setPosition(width * 0.5F, height * 0.5F);
        this.addChild(background);
        background.setColors(colors);
        float titleRatio;
        float subtitleRatio;
        // textIndex 1 and 2 use a smaller title. Indexes 7 and up scale both ratios by
        // TextScale.scale.
        if (GameState.textIndex != 1 && GameState.textIndex != 2)
        {
            if (GameState.textIndex >= 7)
            {
                titleRatio = 0.47F * TextScale.scale;
                subtitleRatio = 0.36F * TextScale.scale;
            }
            else
            {
                titleRatio = 0.47F;
                subtitleRatio = 0.36F;
            }
        }
        else
        {
            titleRatio = 0.45F;
            subtitleRatio = 0.36F;
        }

        this.title = (new TextLabel()).init(titleText, FontHolder.secondaryFont, 1.0F, 1, false, false, 0.0F, 0.0F, "");
        // Scales the label to ratio * height: with height 100 and ratio 0.47 it becomes 47 tall.
        this.title.setScale(titleRatio * height / this.title.getHeight(), true, true);
        this.title.setAnchor(0.0F, 1.0F);
        this.title.setPosition(0.04F * width, 0.62F * height);
        this.addChild(this.title);
        this.subtitle = (new TextLabel()).init(subtitleText, FontHolder.primaryFont, 1.0F, 1, false, false, 0.0F, 0.0F, "");
        // The subtitle is scaled the same way, e.g. height 100 and ratio 0.36 make it 36 tall.
        this.subtitle.setScale(subtitleRatio * height / this.subtitle.getHeight(), true, true);
        this.subtitle.setAnchor(0.0F, 0.5F);
        this.subtitle.setPosition(0.05F * width, 0.7F * height);
        this.subtitle.setAlpha(0.75F, true);
        this.addChild(this.subtitle);
        // Coin sits 5% in from the right, offset by 0.28 * height: width 400 and height 100 give
        // 352.
        float coinX = 0.95F * width - 0.28F * height;
        this.coin = (new Sprite()).init(GameState.images.getOrLoad("images/coin.png", "", 1, SpriteSheet.defaultFilter));
        // The coin is 47% of the row height, e.g. 47 for a row 100 tall.
        this.coin.setScale(0.47F * height / this.coin.getHeight(), true, true);
        this.coin.setAnchor(0.5F, 1.0F);
        this.coin.setPosition(coinX, 0.57F * height);
        this.addChild(this.coin);
        // Starts as a single space; updateScoreText sets the real text and rescales it just below.
        this.score = (new TextLabel()).init(" ", FontHolder.primaryFont, 1.0F, 1, false, false, 0.0F, 0.0F, "");
        this.score.setScale(0.85F * this.subtitle.getHeight() / this.score.getHeight(), true, true);
        this.score.setAnchor(0.5F, 0.5F);
        this.score.setPosition(coinX, 0.73F * height);
        this.updateScoreText(price, owned, scoreText);
        this.addChild(this.score);
        // The badge exists only for non-empty badgeText; otherwise the badge field keeps its
        // previous value.
        if (badgeText.length() > 0)
        {
            this.badge = (new Sprite()).init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
            TextLabel badgeLabel = (new TextLabel()).init(badgeText, FontHolder.secondaryFont, 1.0F, 1, false, false, 0.0F, 0.0F, "");
            badgeLabel.setColorFrom(colors);
            // The badge background is 5% wider and 10% shorter than its label, e.g. a 200 by 50
            // label gives 210 by 45.
            this.badge.setSize(1.05F * badgeLabel.getWidth(), 0.9F * badgeLabel.getHeight(), true, true);
            badgeLabel.setPosition(0.5F * this.badge.getWidth(), 0.54F * this.badge.getHeight());
            this.badge.addChild(badgeLabel);
            float heightScale = (this.title.getY() + 0.075F * height) / this.badge.getHeight();
            float coinLeft = this.coin.getLeft();
            // Example: title y 62, height 100 and a 210 by 45 badge give a height scale of 69.5 /
            // 45, about 1.54; with the coin's left at 300 and a margin of 5 the width scale is 295
            // / 210, about 1.40, so 1.40 is used.
            float margin = height * 0.05F;
            // Uses the smaller of the scale fitting the title height plus 7.5% and the scale
            // fitting the width left of the coin minus the margin.
            this.badge.setScale(MathUtil.minF(heightScale, (coinLeft - margin) / this.badge.getWidth()), true, true);
            this.badge.setAnchor(0.0F, 0.85F);
            // The badge starts at the margin and shares the title's y.
            this.badge.setPosition(margin, this.title.getY());
            this.addChild(this.badge);
        }

        return this;
    }

    /**
     * Non-empty text is shown as given. Otherwise price 0 or less shows the empty label, and a
     * positive price shows the number. An unowned price above the current coins shows the locked
     * label.
     */
    public final void updateScoreText(int price, boolean owned, String text)
    {
        if (text.length() <= 0)
        {
            // The label arrays are indexed by GameState.textIndex and must cover every index in
            // use.
            text = Labels.freeLabels[GameState.textIndex];
            if (price > 0)
            {
                text = String.valueOf(price);
                // Coins are read at call time, so the label shows the balance as of this call;
                // owned items always show the price.
                if (!owned && price > GameProgress.getCoins())
                {
                    text = Labels.getLabels[GameState.textIndex];
                }
            }
        }

        this.score.setText(text, "");
        // Rescales after every text change so the score stays at 85% of the subtitle height.
        this.score.setScale(0.85F * this.subtitle.getHeight() / this.score.getHeight(), true, true);
        // Shrinks only when the label passes the row's right edge, e.g. row width 400, x 352 and a
        // 120-wide label give (400 - 352) / 120 * 2 = 0.8.
        if (this.score.getRight() > this.getWidth())
        {
            this.score.setScale((this.getWidth() - this.score.getX()) / this.score.getWidth() * 2.0F, true, true);
        }

    }
}
