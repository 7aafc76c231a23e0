/*
 * Builds and runs the main menu: a play title that opens SearchScene, a reset button with a
 * confirmation panel, sound and night-mode toggles, a globe corner that opens LanguageScreen, and
 * a promo panel once level 1 is unlocked. handleInput sends a tap to the first open dialog, and
 * otherwise through the widgets in a fixed order. Input from key 27, joystick button 6 or back
 * goes only to an open dialog, or is consumed. Callbacks from the confirmation panel, purchase
 * events, the lock state and the periodic bonus check update these widgets, and showMessage reuses
 * one MessageBox for each purpose.
 */
package com.game.search;

class SearchScreen extends BaseScene implements PopupListener, GameEventListener, ActionListener {
    Sprite background;
    CheckBox checkBox;
    TileRow titleLabel;
    /**
     * Holds the reset button (its text comes from resetLabels). A tap on it opens searchBox, and
     * it is shown only while hasLanguages is true.
     */
    TextButton languageLabel;
    /**
     * Confirmation panel for the reset; choice 0 in onCellChanged performs it.
     */
    OptionsPanel searchBox;
    SoundToggleButton globeRow;
    /**
     * Groups globeIcon and languageName in the bottom-right corner; a tap inside its bounds opens
     * LanguageScreen.
     */
    Widget bottomBar;
    Sprite globeIcon;
    TextLabel languageName;
    NightModeButton backButton;
    /**
     * Created only when level 1 is unlocked, and null otherwise.
     */
    PromoPanel loadingPanel;
    /**
     * Set from allLevelsUnlocked in build and cleared by a confirmed reset; decides whether the
     * reset button is shown and where the title sits.
     */
    boolean hasLanguages;
    /**
     * Bonus notice on layer 12; messageBox holds purchase results on layer 11. showMessage creates
     * each one the first time it is used.
     */
    MessageBox noticeBox;
    MessageBox messageBox;

    SearchScreen() {
        this.background = null;
        this.checkBox = null;
        this.titleLabel = null;
        this.languageLabel = null;
        this.searchBox = null;
        this.globeRow = null;
        this.bottomBar = null;
        this.globeIcon = null;
        this.languageName = null;
        this.backButton = null;
        this.loadingPanel = null;
        this.hasLanguages = false;
        this.noticeBox = null;
        this.messageBox = null;
    }

    @Override
    public final void onItemsChanged(int count, InfoPanel[] entries) {
    }

    @Override
    public final void onCellChanged(PopupPanel panel, int choice) {
        // Only the reset confirmation is handled here. Choice 0 resets level progress and clears
        // hasLanguages, and every choice closes the panel; after a reset, the re-layout hides the
        // reset button and moves the title to 35%.
        if (panel == this.searchBox) {
            if (choice == 0) {
                GameProgress.resetLevelProgress();
                this.hasLanguages = false;
            }

            this.searchBox.setOpen(false);
            this.updateLayout(true);
        }

    }

    @Override
    public final void onAction(ChainedAction action, Widget widget) {
        // Timer ticks from build arrive here. The action is passed on only once refreshAd
        // reports true.
        if (this.loadingPanel.refreshAd()) {
            this.removeAnimation(action);
        }

    }

    @Override
    public final boolean handleInput() {
        // The base scene handles input first. The branch below deals with touches when none of key
        // 27, joystick button 6 or the app's back check has fired.
        if (super.handleInput()) {
            return true;
        } else if (InputReader.keyHit(27) == 0 && InputReader.joyHit(6, 0) == 0 && !GameState.app.checkBack(true)) {
            if (InputReader.touchHit(0) != 0) {
                // Open dialogs take the tap before anything else, in this order: reset
                // confirmation, bonus notice, purchase message.
                if (this.searchBox != null && this.searchBox.isVisible()) {
                    return this.searchBox.handleInput();
                } else if (this.noticeBox != null && this.noticeBox.isVisible()) {
                    return this.noticeBox.handleInput();
                } else if (this.messageBox != null && this.messageBox.isVisible()) {
                    return this.messageBox.handleInput();
                } else if (this.titleLabel.isVisible() && this.titleLabel.contains(InputReader.touchX(0), InputReader.touchY(0))) {
                    GameState.assets.playSound(0, -1, 1.0F);
                    SearchScene scene = (new SearchScene()).buildLayout();
                    GameState.setScreen(scene, true, true);
                    return true;
                } else {
                    // Opening the confirmation does not end the handling. The same tap still goes
                    // through the checks below and returns false unless one of them claims it.
                    if (this.languageLabel != null && this.languageLabel.isVisible() && this.languageLabel.contains(InputReader.touchX(0), InputReader.touchY(0))) {
                        GameState.assets.playSound(0, -1, 1.0F);
                        if (this.searchBox != null) {
                            this.searchBox.setOpen(true);
                        }
                    }

                    if (this.loadingPanel != null && this.loadingPanel.handleInput()) {
                        return true;
                    } else if (this.globeRow.handleInput()) {
                        return true;
                    } else if (this.backButton.handleInput()) {
                        return true;
                    } else if (!this.bottomBar.contains(InputReader.touchX(0), InputReader.touchY(0))) {
                        return false;
                    } else {
                        GameState.assets.playSound(0, -1, 1.0F);
                        LanguageScreen screen = (new LanguageScreen()).build();
                        GameState.setScreen(screen, true, true);
                        return true;
                    }
                }
            } else {
                return false;
            }
        } else if (this.searchBox != null && this.searchBox.isVisible()) {
            return this.searchBox.handleInput();
        } else if (this.noticeBox != null && this.noticeBox.isVisible()) {
            return this.noticeBox.handleInput();
        } else if (this.messageBox != null && this.messageBox.isVisible()) {
            return this.messageBox.handleInput();
        } else {
            if (GameState.app.checkBack(false)) {
                GameState.app.clearBack();
            }

            return true;
        }
    }

    @Override
    public final void onEvent(int kind, InfoPanel entry, int value, String text) {
        String title;
        // Kind 0 gets the success title, kinds 2 and 3 get the cancelled title, and each of these
        // three uses its own message entry; any other kind gets the error title and message entry
        // 4.
        if (kind == 0) {
            MessageBox box = this.messageBox;
            title = Labels.successLabels[GameState.textIndex];
            String message = Labels.purchaseTexts[GameState.textIndex][kind];
            this.messageBox = this.showMessage(box, title, message, 11);
        } else if (kind == 3) {
            MessageBox box = this.messageBox;
            title = Labels.cancelledLabels[GameState.textIndex];
            String message = Labels.purchaseTexts[GameState.textIndex][kind];
            MessageBox shown = this.showMessage(box, title, message, 11);
            this.messageBox = shown;
        } else if (kind == 2) {
            MessageBox box = this.messageBox;
            title = Labels.cancelledLabels[GameState.textIndex];
            String message = Labels.purchaseTexts[GameState.textIndex][kind];
            MessageBox shown = this.showMessage(box, title, message, 11);
            this.messageBox = shown;
        } else {
            MessageBox box = this.messageBox;
            title = Labels.errorLabels[GameState.textIndex];
            String message = Labels.purchaseTexts[GameState.textIndex][4];
            int layer = 11;
            MessageBox shown = this.showMessage(box, title, message, layer);
            this.messageBox = shown;
        }

    }

    @Override
    public final void onLockChanged(boolean locked) {
        // Animates the full-screen checkBox, which build adds hidden on layer 10.
        this.checkBox.animateCheck(locked);
    }

    @Override
    public final boolean checkBonus() {
        // When a fresh record compares at or above the saved state, periodicBonus coins are added,
        // progress is saved, and the done notice is shown unless it is already visible.
        DateTime saved = GameProgress.getNotificationDate();
        // With no saved date, nothing is awarded.
        if (saved == null) {
            return super.checkBonus();
        } else if ((new DateTime()).initFrom(AppGlobals.currentDate()).compareTo(saved) >= 0) {
            GameProgress.scheduleNotifications();
            GameProgress.addCoins(GameProgress.periodicBonus);
            GameProgress.saveProgress();
            if (this.noticeBox == null || !this.noticeBox.isVisible()) {
                // Example: a bonus of 50 builds the title, a colon and a newline, then "50 " with
                // the coin label, a newline and the thank-you text.
                String message = GameText.titles[GameState.textIndex] + ":\n" + GameProgress.periodicBonus + " " + Labels.coinLabels[GameState.textIndex] + "\n" + Labels.thankYouTexts[GameState.textIndex];
                MessageBox box = this.noticeBox;
                String title = Labels.bonusLabels[GameState.textIndex];
                int layer = 12;
                MessageBox shown = this.showMessage(box, title, message, layer);
                this.noticeBox = shown;
            }

            // Every path ends with the base scene's check and returns its result.
            return super.checkBonus();
        } else {
            return super.checkBonus();
        }
    }

    public final SearchScreen build() {
        super.initScene();
        this.background = (new Sprite()).init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        this.background.setSize(this.getWidth(), this.getHeight(), true, true);
        this.background.setOrigin(0.0F, 0.0F);
        this.addChild(this.background);
        this.checkBox = (new CheckBox()).initChecked(true);
        this.checkBox.setSize(this.getWidth(), this.getHeight(), true, true);
        this.checkBox.setPosition(this.getWidth() * 0.5F, this.getHeight() * 0.5F);
        this.addChildAt(this.checkBox, 10);
        this.checkBox.setVisible(false);
        this.titleLabel = (new TileRow()).buildTiles(Labels.playLabels[GameState.textIndex].toLowerCase(), false);
        // Longer titles get a smaller share of the screen height, but never below 10%.
        float titleShare = MathUtil.maxF(0.15F - (Labels.playLabels[GameState.textIndex].length() - 1) * 0.02F, 0.1F);
        // Example: a 3-letter play label gives a titleShare of 0.15 - 2*0.02 = 0.11. The scale is
        // the smaller of two fits: to that share of the content height, and to 80% of the width.
        this.titleLabel.setScale(MathUtil.minF(this.getContentHeight() * titleShare / this.titleLabel.getHeight(), this.getWidth() * 0.8F / this.titleLabel.getWidth()), true, true);
        this.addChild(this.titleLabel);
        this.languageLabel = (new TextButton()).setup(100.0F, 25.0F, Labels.resetLabels[GameState.textIndex], GameSettings.font, ArrayUtil.emptyInts, GameConfig.widths);
        // Scaled to the smaller of two fits, 5.5% of the content height or 80% of the width, and
        // centred at 45% of the content height, where searchBox also opens.
        this.languageLabel.setScale(MathUtil.minF(this.getContentHeight() * 0.055F / this.languageLabel.getHeight(), this.getWidth() * 0.8F / this.languageLabel.getWidth()), true, true);
        this.languageLabel.setPosition(this.getWidth() * 0.5F, this.getMargin() + this.getContentHeight() * 0.45F);
        this.addChild(this.languageLabel);
        this.searchBox = (new OptionsPanel()).layout(this.getContentHeight() * 0.35F, this.getContentHeight() * 0.35F, Labels.resetLabels[GameState.textIndex] + "?", this);
        this.searchBox.setPosition(this.getCenterX(), this.getMargin() + this.getContentHeight() * 0.45F);
        this.searchBox.setVisible(false);
        this.addChildAt(this.searchBox, 11);
        this.globeRow = (new SoundToggleButton()).initButton();
        this.globeRow.setOrigin(0.0F, 0.5F);
        this.globeRow.setScale(this.getContentHeight() * 0.065F / this.globeRow.getHeight(), true, true);
        this.addChild(this.globeRow);
        this.bottomBar = (new Widget()).reset();
        this.globeIcon = (new Sprite()).init(Gfx.loadImage("images/globe.png", 1, SpriteSheet.defaultFilter));
        this.globeIcon.setScale(this.globeRow.getHeight() / this.globeIcon.getHeight(), true, true);
        this.globeIcon.setOrigin(1.0F, 0.0F);
        // The corner label shows the languageLabels text, scaled to 60% of the icon height.
        this.languageName = (new TextLabel()).init(Labels.languageLabels[GameState.textIndex].toLowerCase(), FontHolder.primaryFont, 1.0F, 1, false, false, 0.0F, 0.0F, "");
        this.languageName.setColorFrom(GameConfig.xOffsets);
        this.languageName.setScale(this.globeIcon.getHeight() * 0.6F / this.languageName.getHeight(), true, true);
        this.languageName.setOrigin(0.0F, 0.5F);
        // The group is as wide as the label plus 1.1 icon widths and as tall as the icon. It must
        // be sized before globeIcon is placed at its right edge and before globeRow and backButton
        // are lined up with its top.
        this.bottomBar.setSize(this.languageName.getWidth() + this.globeIcon.getWidth() * 1.1F, this.globeIcon.getHeight(), true, true);
        this.globeIcon.setPosition(this.bottomBar.getWidth(), 0.0F);
        this.globeIcon.applyTint(GameConfig.speeds);
        this.globeIcon.setAlpha(0.8F, true);
        this.bottomBar.addChild(this.globeIcon);
        this.languageName.setPosition(0.0F, this.bottomBar.getHeight() * 0.5F);
        this.bottomBar.addChild(this.languageName);
        this.bottomBar.setOrigin(1.0F, 1.0F);
        this.bottomBar.setPosition(this.getWidth() * 0.98F, this.getContentBottom() - this.getWidth() * 0.02F);
        this.addChild(this.bottomBar);
        // globeRow and backButton line up with the top of the corner group, with backButton
        // starting 2% of the width to the right of globeRow.
        this.globeRow.setPosition(this.getWidth() * 0.02F, this.bottomBar.getTop());
        this.backButton = (new NightModeButton()).initButton();
        this.backButton.setOrigin(0.0F, 0.5F);
        this.backButton.setScale(this.getContentHeight() * 0.06F / this.backButton.getHeight(), true, true);
        this.backButton.setPosition(this.globeRow.getRight() + this.getWidth() * 0.02F, this.bottomBar.getTop());
        this.addChild(this.backButton);
        if (GameProgress.isLevelUnlocked(1) == 1) {
            this.loadingPanel = (new PromoPanel()).setup(this.getContentHeight() * 0.43F, this.getContentHeight() * 0.19F);
            this.loadingPanel.setPosition(this.getWidth() * 0.5F, this.getMargin() + this.getContentHeight() * 0.65F);
            this.addChild(this.loadingPanel);
            // If the panel cannot refresh yet, a TimerAction is added with this screen as
            // listener, and onAction retries refreshAd on its ticks.
            if (!this.loadingPanel.refreshAd()) {
                this.addAction((new TimerAction()).init(500, 1, this, true));
            }
        }

        this.hasLanguages = GameProgress.allLevelsUnlocked();
        this.updateLayout(true);
        this.refresh();
        return this;
    }

    public final void updateLayout(boolean visible) {
        this.bottomBar.setVisible(visible);
        this.globeRow.setVisible(visible);
        this.titleLabel.setVisible(visible);
        this.backButton.setVisible(visible);
        this.languageLabel.setVisible(visible && this.hasLanguages);
        // When the reset button is present, the title sits higher, at 30% of the content height,
        // above the button at 45%.
        if (this.hasLanguages) {
            this.titleLabel.setPosition(this.getWidth() * 0.5F, this.getMargin() + this.getContentHeight() * 0.3F);
        } else {
            this.titleLabel.setPosition(this.getWidth() * 0.5F, this.getMargin() + this.getContentHeight() * 0.35F);
        }

    }

    public final MessageBox showMessage(MessageBox box, String title, String message, int layer) {
        // An existing box only gets new texts. A new box is made at 40% by 30% of the content
        // height, centred, hidden and added at the given layer. Either way the box is opened, and
        // callers store the returned box so that later calls reuse it.
        if (box != null) {
            box.setTexts(title, message);
        } else {
            box = (new MessageBox()).layout(0.4F * this.getContentHeight(), 0.3F * this.getContentHeight(), title, message, this, 0.035F);
            box.setPosition(this.getWidth() * 0.5F, this.getMargin() + this.getContentHeight() * 0.5F);
            box.setVisible(false);
            this.addChildAt(box, layer);
        }

        box.setOpen(true);
        return box;
    }

    public final void refresh() {
        // The background is tinted when nightMode is set and untinted otherwise. Call this again
        // after that setting changes.
        if (GameConfig.nightMode) {
            this.background.applyTint(Metrics.sizeTable);
        } else {
            this.background.clearTint();
        }

        // Besides the background, the title tiles, both toggle buttons and the promo panel, if
        // present, recompute their colours.
        this.titleLabel.refreshTiles();
        this.globeRow.applyTint();
        this.backButton.applyTint();
        if (this.loadingPanel != null) {
            this.loadingPanel.updateColors();
        }

    }
}
