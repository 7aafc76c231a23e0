/*
 * setup builds the layout once and hides the panel. refreshAd asks the cloud config for an ad,
 * fills in the title and clue, starts an icon load and pops the panel in. ImageLoader later calls
 * onResult, which swaps the icon into the box only if the path still matches. handleInput opens
 * the store link for the ad's app id on a tap inside the install button, then moves to the next
 * ad. updateColors picks the tints for night or day mode.
 */
package com.game.search;

/**
 * Shows the cloud config's current ad: an icon box, a title, the first text line, and an
 * install button.
 */
class PromoPanel extends Actor implements ResultListener, InputHandler {
    TextLabel answerLabel = null;
    RoundedPanel background = null;
    float labelX = 0.0f;
    String iconUrl = "";
    Sprite iconImage = null;
    TextLabel titleLabel = null;
    TextButton installButton = null;
    float textWidth = 0.0f;

    @Override // com.game.search.InputHandler
    public final boolean handleInput() {
        boolean z = false;
        // Input is consumed only when the panel is active, touchHit(0) is set and the pointer lies
        // inside the button.
        if (!isActive() || InputReader.touchHit(0) == 0 || !this.installButton.contains(InputReader.touchX(0), InputReader.touchY(0))) {
            return false;
        }
        boolean z2 = GameSettings.cloudConfig.getAppId().length() > 0;
        z = true;
        // With an empty answer the input is still consumed, but nothing advances.
        if (z2) {
            GameSettings.cloudConfig.reportCompleted();
            // reportCompleted() keeps the current ad, so the id read here is still the tapped one.
            GameUtils.openUrl(GameSettings.storeLinks[1] + GameSettings.cloudConfig.getAppId());
            // refreshAd then shows the next ad, or hides the panel if none is picked.
            refreshAd();
        }
        return z;
    }

    public final PromoPanel setup(float width, float height) {
        super.init();
        setSize(width, height, true, true);
        // The box is 0.5 × height on each side.
        this.background = new RoundedPanel().layout(0.5f * height, 0.5f * height, 0.11f * height, Metrics.colorTable, false);
        this.background.setPivot(1.0f, 0.0f);
        this.background.setPosition(0.55f * height, 0.0f);
        add(this.background);
        Sprite arrow = new Sprite().init(GameState.images.getOrLoad("images/arrow_left.png", "", 1, SpriteSheet.defaultFilter));
        // The arrow is scaled to 45% of the box height, mirrored and added to the box, so it hides
        // with the box when an icon arrives.
        arrow.setScale((this.background.getHeight() * 0.45f) / arrow.getHeight(), true, true);
        arrow.flipX = true;
        arrow.setPosition(0.55f * this.background.getWidth(), 0.5f * this.background.getHeight());
        this.background.add(arrow);
        // The box's right edge sits at 0.55 × height and the labels start 10% further right. For
        // height 100 and width 400, labelX is 60.5 and textWidth is 339.5.
        this.labelX = 0.55f * height * 1.1f;
        this.textWidth = width - this.labelX;
        this.titleLabel = new TextLabel().init("", FontHolder.secondaryFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // The title takes the smaller of two factors, 16% of the panel height over its height or
        // textWidth over its width, so it neither grows too tall nor runs past the text area.
        this.titleLabel.setScale(MathUtil.minF((height * 0.16f) / this.titleLabel.getHeight(), this.textWidth / this.titleLabel.getWidth()), true, true);
        this.titleLabel.setPivot(0.0f, 0.0f);
        this.titleLabel.setPosition(this.labelX, 0.02f * height);
        add(this.titleLabel);
        // The clue starts at 0.8 of the title's height, expressed as a scale over the font height,
        // and is given textWidth as its width.
        this.answerLabel = new TextLabel().init("", GameSettings.font, 0.8f * this.titleLabel.getHeight() / GameSettings.font.getFontHeight(), 1, false, false, this.textWidth, 0.0f, "");
        // Shrinks the clue by 5% per pass until it fits between the title bottom and 1.1 × the
        // box bottom.
        while (this.answerLabel.getHeight() > (this.background.getBottom() * 1.1f) - this.titleLabel.getBottom()) {
            TextLabel textLabel = this.answerLabel;
            textLabel.setUniformScale(textLabel.getScaleX() * 0.95f);
        }
        this.answerLabel.setPivot(0.0f, 0.0f);
        this.answerLabel.setPosition(this.labelX, this.titleLabel.getBottom());
        add(this.answerLabel);
        float buttonHeight = Metrics.getAvailableHeight() * 0.055f;
        // The button is four times as wide as it is tall, and its height is 5.5% of the available
        // height.
        this.installButton = new TextButton().setup(buttonHeight / 0.25f, buttonHeight, Labels.installLabels[GameState.textIndex], GameSettings.font, ArrayUtil.textColors, GameConfig.widths);
        this.installButton.setPivot(0.5f, 1.0f);
        // Pivot (0.5, 1) anchors the button's bottom centre to the bottom centre of the panel.
        this.installButton.setPosition(width * 0.5f, height);
        add(this.installButton);
        updateColors();
        // Stays hidden until refreshAd() finds a current item.
        setVisible(false);
        return this;
    }

    @Override // com.game.search.ResultListener
    public final void onResult(SpriteSheet spriteSheet, String str, Executable executable) {
        // Ignores failed loads and loads for any path other than the latest one requested.
        if (str.compareTo(this.iconUrl) != 0 || spriteSheet == null) {
            return;
        }
        Sprite sprite = this.iconImage;
        if (sprite != null) {
            remove(sprite);
        }
        // The loaded image takes the box's size and position, and the box is hidden.
        this.iconImage = new Sprite().init(spriteSheet);
        this.iconImage.setSize(this.background.getWidth(), this.background.getHeight(), true, true);
        this.iconImage.setPosition(this.background.getCenterX(), this.background.getCenterY());
        add(this.iconImage);
        this.background.setVisible(false);
    }

    public final void updateColors() {
        if (GameConfig.nightMode) {
            // Night mode uses different tables for the box, title and clue, while day mode uses
            // gridTable for both texts.
            this.background.applyTint(Metrics.speedTable);
            this.titleLabel.setColorFrom(Metrics.xTable);
            this.answerLabel.setColorFrom(Metrics.colorTable);
            return;
        }
        this.background.applyTint(Metrics.colorTable);
        this.titleLabel.setColorFrom(Metrics.gridTable);
        this.answerLabel.setColorFrom(Metrics.gridTable);
    }

    public final boolean refreshAd() {
        if (GameSettings.cloudConfig.pickAd()) {
            this.background.setVisible(true);
            this.titleLabel.setText(GameSettings.cloudConfig.getTitle(), "");
            // Refits the title to the new text, using the same rule as setup().
            this.titleLabel.setScale(MathUtil.minF((getHeight() * 0.16f) / this.titleLabel.getHeight(), this.textWidth / this.titleLabel.getWidth()), true, true);
            String[] split = ArrayUtil.split(GameSettings.cloudConfig.getText(), "\n");
            // Only the first line of the clue is shown.
            this.answerLabel.setText(split[0].trim(), "");
            TextLabel textLabel = this.answerLabel;
            float height = (this.titleLabel.getHeight() * 0.8f) / GameSettings.font.getFontHeight();
            // shrink the clue until it fits beside the image box
            while (true) {
                // The first pass applies the base scale; each later pass uses 95% of the current
                // scale.
                textLabel.setUniformScale(height);
                if (!(this.answerLabel.getHeight() > (this.background.getBottom() * 1.1f) - this.titleLabel.getBottom())) {
                    break;
                }
                textLabel = this.answerLabel;
                height = textLabel.getScaleX() * 0.95f;
            }
            // The previous ad's icon is removed before the new load, so the box shows until the
            // new icon arrives.
            Sprite sprite = this.iconImage;
            if (sprite != null) {
                remove(sprite);
            }
            String imagePath = GameSettings.cloudConfig.getIconUrl();
            // iconUrl is updated even when it is empty, so onResult ignores any pending load for
            // the old path.
            this.iconUrl = imagePath;
            // With no image path, the box stays visible and no load starts.
            if (imagePath.length() > 0) {
                ImageLoader.load(imagePath, 1, SpriteSheet.defaultFilter, this);
            }
            setVisible(true);
            // Starts at 10% scale before the tween runs.
            setScale(0.1f, true, true);
            // The factor 10 is the inverse of the 0.1 start scale.
            runAction(new Tween().initAnimation(10.0f, 500, null, 23));
            return true;
        }
        // With no current item, the panel is hidden and false is returned.
        setVisible(false);
        // The old icon is removed here too, so a later ad starts without it.
        Sprite sprite2 = this.iconImage;
        if (sprite2 != null) {
            remove(sprite2);
            return false;
        }
        return false;
    }
}
