/*
 * The bar beneath the puzzle: a row of circle buttons, one per word and pressed as words are
 * found, a help bubble that reports taps to the screen listener, a hint label, and a feedback
 * label that replaces the whole panel. init builds the widgets, then setPuzzle must run before
 * onSelection or updateOptions, because those read the puzzle and the button array it sets.
 * handleInput answers only taps on the help bubble and only while input is unlocked and the panel
 * is active.
 */
package com.game.search;

class MessageBar extends Widget implements InputHandler {

    Widget panel = null;
    TextLabel feedbackLabel = null;
    TextLabel hintLabel = null;
    CircleIcon[] optionButtons = null;
    Widget optionsRow = null;
    /**
     * Set by setPuzzle; null until then.
     */
    PuzzleBoard puzzle = null;
    /**
     * While true, handleInput ignores every touch.
     */
    boolean inputLocked = false;
    /**
     * The last non-empty hint shown; selected words are compared with it to decide whether to hide
     * the hint.
     */
    String lastAnswer = "";
    SpeechBubble helpButton = null;
    /**
     * Receives onClick when the help bubble is tapped.
     */
    GameScreenListener listener = null;

    /**
     * Child positions and sizes are fractions of this widget's size, so setSize must run first.
     */
    public final MessageBar init(float width, float height, GameScreenListener listener) {

        super.init();

        setSize(width, height, true, true);

        this.listener = listener;

        panel = new Widget().init();
        // The panel fills the bar and holds everything except the feedback label, which is added
        // to the bar itself so it stays visible when setFeedback hides the panel.
        panel.setSize(getWidth(), getHeight(), true, true);

        panel.setPosition((getWidth() * 0.5f), (getHeight() * 0.5f));
        addChild(panel);

        optionsRow = new Widget().init();
        optionsRow.setSize(getWidth(), getHeight() * 0.35f, true, true);
        // Bottom-centre origin keeps the row on the bar's bottom edge and lets it be re-centred by
        // x alone once its width changes.
        optionsRow.setOrigin(0.5f, 0.0f);
        optionsRow.setPosition(getWidth() * 0.5f, 0.0f);
        panel.addChild(optionsRow);

        float buttonHeight = getHeight() * 0.5f;
        // The help bubble may be up to five button heights wide, e.g. a bar 100 tall gives a
        // bubble 50 tall and at most 250 wide.
        float maxLabelSize = buttonHeight * 5.0f;
        helpButton = new SpeechBubble().initPanel(maxLabelSize, buttonHeight, Labels.helpLabels[GameState.textIndex], GameSettings.font, Util.DEFAULT_COLORS, GameConfig.widths, Util.DEFAULT_COLORS, 0.5f, 0.8f);

        helpButton.setPosition((getWidth() * 0.5f), (getHeight() * 0.65f));
        panel.addChild(helpButton);

        hintLabel = new TextLabel().init(Labels.nextLevelTexts[GameState.textIndex], FontHolder.primaryFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // Scales the hint to a quarter of screen height, e.g. a height of 400 gives a label 100
        // tall.
        hintLabel.setScale(getHeight() * 0.25f / hintLabel.getHeight(), true, true);

        hintLabel.setOrigin(0.5f, 0.0f);
        hintLabel.setPosition((getWidth() * 0.5f), (getHeight() * 0.94f));
        if (!GameConfig.nightMode) {
            // Day mode recolours the hint; night mode keeps the label's default colour.
            hintLabel.setColorFrom(Metrics.speedTable);
        }
        panel.addChild(hintLabel);
        // The hint starts hidden and the feedback label visible; setFeedback switches between
        // panel and feedback.
        hintLabel.setVisible(false);

        feedbackLabel = new TextLabel().init("", FontHolder.secondaryFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        if (!GameConfig.nightMode) {
            feedbackLabel.setColorFrom(Metrics.gridTable);
        }
        // Scaled so the feedback text is half the bar's height, e.g. 50 for a bar 100 tall.
        feedbackLabel.setScale(getHeight() * 0.5f / feedbackLabel.getHeight(), true, true);
        feedbackLabel.setPosition((getWidth() * 0.5f), (getHeight() * 0.5f));
        addChild(feedbackLabel);
        feedbackLabel.setVisible(true);
        return this;
    }

    public final void setPuzzle(PuzzleBoard puzzle) {
        this.puzzle = puzzle;
        optionsRow.clearChildren();
        // The array is rebuilt on every call, one slot per word, and the old buttons go with the
        // cleared children.
        optionButtons = new CircleIcon[puzzle.words.size()];
        // Reads levels in sequence from levelIndex. Past the last index, the offset wraps to 0, so
        // later buttons start again from the first level.
        int optionOffset = GameConfig.levelIndex;
        for (int optionIndex = 0; optionIndex < puzzle.words.size(); ++optionIndex) {
            int[] optionLevel = GameConfig.levels[optionOffset++];
            // Example with 5 levels and levelIndex 4: the first button uses level 4, the offset
            // becomes 5 and wraps to 0, so the second button uses level 0.
            optionOffset = GameUtils.wrap(optionOffset, 0, Util.length(GameConfig.levels) - 1);
            // Each button's circles are three quarters of the row height.
            CircleIcon optionButton = new CircleIcon().setupCircles(optionsRow.getHeight() * 0.75f, optionLevel);
            optionButton.setOrigin(0.0f, 0.5f);
            // Buttons are laid out left to right, one row height apart, starting at x = 0.
            optionButton.setPosition(optionsRow.getHeight() * optionIndex, optionsRow.getHeight() * 0.5f);
            optionsRow.addChild(optionButton);
            // The row widens to the last button's right edge, so its width follows the number of
            // words.
            optionsRow.setSize(optionButton.getRight(), optionsRow.getHeight(), false, false);
            optionButtons[optionIndex] = optionButton;
        }
        // Pressed states are set from the new puzzle before the row is re-centered.
        updateOptions();
        // Only x is reset; with the horizontally centred origin, the widened row ends up in the
        // middle of the bar.
        optionsRow.setPosition(getWidth() * 0.5f, optionsRow.getY());
    }

    public final void onSelection(Word word) {
        // Pressed states are re-read from the puzzle's current found count.
        updateOptions();
        // The hint is hidden only when the selected word equals the answer last shown.
        if (word.text.compareTo(lastAnswer) == 0) {
            setHintVisible(false, "");
        }
    }

    /**
     * Locks or unlocks input
     */
    public final void setInputLocked(boolean input) {
        inputLocked = input;
    }

    /**
     * Hint label state
     */
    public final void setHintVisible(boolean visible, String hint) {
        // Hiding leaves both the label text and lastAnswer as they were.
        hintLabel.setVisible(visible);
        if (visible) {
            // A non-empty hint shows the prefixed answer and is remembered for onSelection. An
            // empty hint shows the generic text and keeps lastAnswer.
            if (hint.length() > 0) {
                hintLabel.setText(Labels.hintLabels[GameState.textIndex] + ": " + hint, "");
                lastAnswer = hint;
            } else {
                hintLabel.setText(Labels.nextLevelTexts[GameState.textIndex], "");
            }
        }
    }

    /**
     * Sets whether the panel should show feedback
     */
    public final void setFeedback(boolean visible, String bannerSplash) {
        // The panel and the feedback label are never visible together.
        panel.setVisible(!visible);
        feedbackLabel.setVisible(visible);
        if (visible) {
            feedbackLabel.setText(bannerSplash, "");
        }
    }

    @Override
    public final boolean handleInput() {
        // Input is ignored while locked or while the panel is inactive. Returning true marks the
        // event as consumed.
        if (!inputLocked && panel.isActive()) {
            // Only touch slot 0 is tested.
            if (InputReader.touchHit(0) != 0) {
                float touchX = InputReader.touchX(0);
                float touchY = InputReader.touchY(0);
                if (helpButton.hitTest(touchX, touchY)) {
                    listener.onClick();
                    return true;
                }
            }
        }
        // A touch outside the bubble, or any touch while locked, falls through to false so other
        // handlers can still take it.
        return false;
    }

    /**
     * Updates the picked options
     */
    public final void updateOptions() {
        // The first countFound buttons are pressed, e.g. 2 found of 5 presses buttons 0 and 1.
        // setPuzzle must run first.
        int oc = puzzle.countFound();
        // Every button is visited, so buttons past the found count are released again when the
        // count is lower than before.
        for (int i = 0; i < optionButtons.length; i++) {
            CircleIcon wo = optionButtons[i];
            wo.setPressed(i < oc);
        }
    }
}
