/*
 * Shows one button for each unlocked language, with the device's language first, stacked around
 * the content centre. A tap on the current language goes straight back to SearchScreen. A tap on
 * any other language selects and saves it, then either shows a notice and waits for a timer whose
 * callback reaches onAction, or goes straight to showChoice(false), which reloads fonts before
 * opening SearchScreen. The chosen flag makes later taps fall through until the screen is
 * replaced.
 */
package com.game.search;

class LanguageScreen extends BaseScene implements ActionListener {
    float cellWidth;
    float cellHeight;
    BitmapFont fontData;
    /**
     * Starts at -1 so that the first addLanguage moves it to entry 0.
     */
    int fontIndex;
    TextButtonList languageButtons;
    /**
     * Set once a new language is picked; from then on handleInput returns false for all input
     * except back.
     */
    boolean chosen;

    LanguageScreen() {
        this.cellWidth = 0.0F;
        this.cellHeight = 0.0F;
        this.fontData = null;
        this.fontIndex = -1;
        this.languageButtons = (new TextButtonList()).clear();
        this.chosen = false;
    }

    @Override
    public final void onAction(ChainedAction action, Widget widget) {
        // Timer callback from showChoice(true): once the notice has been shown, moves on to the
        // fonts and SearchScreen.
        this.showChoice(false);
    }

    @Override
    public final boolean handleInput() {
        if (GameState.app.checkBack(false)) {
            GameState.app.clearBack();
            return true;
        } else if (this.chosen) {
            return false;
        } else {
            if (InputReader.touchHit(0) != 0) {
                for(int index = 0; index < this.languageButtons.size(); ++index) {
                    TextButton button = this.languageButtons.get(index);
                    if (button.contains(InputReader.touchX(0), InputReader.touchY(0))) {
                        GameState.assets.playSound(0, -1, 1.0F);
                        // Each button's text holds its language index as a string, so this
                        // compares it with the active textIndex.
                        if (button.text.compareTo(String.valueOf(GameState.textIndex)) != 0) {
                            this.chosen = true;
                            GameProgress.selectLanguage(Integer.parseInt(button.text.trim()));
                            GameProgress.saveProgress();
                            // Uses textIndex as it stands after selectLanguage.
                            this.showChoice(GameState.textIndex >= 7);
                        } else {
                            SearchScreen screen = (new SearchScreen()).build();
                            GameState.setScreen(screen, true, true);
                        }

                        return true;
                    }
                }
            }

            return false;
        }
    }

    public final LanguageScreen build() {
        super.initScene();
        Sprite background = (new Sprite()).init(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        if (GameConfig.nightMode) {
            background.applyTint(Metrics.sizeTable);
        }

        background.setSize(this.getWidth(), this.getHeight(), true, true);
        background.setOrigin(0.0F, 0.0F);
        this.addChild(background);
        // Only the first two letters, lowercased, are matched against textsEn; if several entries
        // match, the last one wins.
        String language = DeviceInfo.getLanguage2();
        if (language.length() != 0) {
            language = ArrayUtil.substring(language, 0, 2).toLowerCase();
        }

        int preferred = -1;
        int count = 0;

        for(int index = 0; index < ArrayUtil.length(GameProgress.unlocked); ++index) {
            if (GameProgress.unlocked[index] == 1) {
                ++count;
                if (GameState.textsEn[index].compareTo(language) == 0) {
                    preferred = index;
                }
            }
        }

        // Example: content height 1000 with 10 languages gives min(1000/10/1.25, 1000*0.066) =
        // min(80, 66) = 66, and cellHeight is then min(width*0.8, 66*4). With a count of 0, the
        // float division gives infinity for a positive height, so the second term is used.
        this.cellWidth = MathUtil.minF(this.getContentHeight() / count / 1.25F, this.getContentHeight() * 0.055F * 1.2F);
        this.cellHeight = MathUtil.minF(this.getWidth() * 0.8F, this.cellWidth / 0.25F);
        this.fontData = BitmapFont.create("fonts/noto/noto_medium_white_44_language_names.txt", false);
        // The device language, when available, is listed first.
        if (preferred >= 0) {
            this.addLanguage(preferred);
        }

        for(int index = 0; index < ArrayUtil.length(GameProgress.unlocked); ++index) {
            if (GameProgress.unlocked[index] != 0 && index != preferred) {
                this.addLanguage(index);
            }
        }

        int size = this.languageButtons.size();
        float middle = (size - 1) * 0.5F;

        // Centres the stack: with 3 buttons, middle is 1, so the offsets from the content centre
        // are -1.25, 0 and +1.25 button heights.
        for(int index = 0; index < size; ++index) {
            Widget button = this.languageButtons.get(index);
            button.setPosition(this.getWidth() * 0.5F, this.getMargin() + this.getContentHeight() * 0.5F + (index - middle) * button.getHeight() * 1.25F);
        }

        return this;
    }

    public final void addLanguage(int language) {
        // Advances once per button and wraps to the first levels entry after the last, so any extra
        // buttons reuse the styles from the start.
        this.fontIndex = GameUtils.wrap(this.fontIndex + 1, 0, ArrayUtil.length(GameConfig.levels) - 1);
        TextButton button = (new TextButton()).setup(this.cellHeight, this.cellWidth, Labels.languageNames[language].toUpperCase(), this.fontData, Metrics.xTable, GameConfig.levels[this.fontIndex]);
        // After setup, the text field is replaced by the language index, which handleInput
        // compares and parses.
        button.text = String.valueOf(language);
        this.languageButtons.add(button);
        this.addChild(button);
    }

    public final void showChoice(boolean showNotice) {
        if (showNotice) {
            for(int index = 0; index < this.languageButtons.size(); ++index) {
                this.languageButtons.get(index).setVisible(false);
            }

            // Scaled so that the font's height comes to 5% of the content height.
            TextLabel notice = (new TextLabel()).init(Labels.languageNames[GameState.textIndex], this.fontData, this.getContentHeight() * 0.05F / this.fontData.getFontHeight(), 2, false, false, 0.8F * this.getWidth(), 0.0F, GameState.getText(false));
            notice.setPosition(this.getWidth() * 0.5F, this.getMargin() + this.getContentHeight() * 0.45F);
            this.addChild(notice);
            if (!GameConfig.nightMode) {
                notice.setColorFrom(Metrics.yTable);
            }

            this.addAction((new TimerAction()).init(250, 0, this, false));
        } else {
            ((SearchApp)ArrayUtil.cast(SearchApp.class, GameState.app)).loadFonts();
            SearchScreen screen = (new SearchScreen()).build();
            GameState.setScreen(screen, true, true);
        }

    }
}
