/*
 * Adds a hint text and an OK button to PopupPanel, both sized from the available screen height.
 * layout builds everything and must run before setTexts or handleInput, since both use the widgets
 * it creates. handleInput lets the base panel take the event first and only then tests the button,
 * which plays sound 0 before closing.
 */
package com.game.search;

/**
 * Popup with a hint label and a single button; pressing the button closes the panel and reports
 * cell 0.
 */
class MessageBox extends PopupPanel {
    @Override
    public final boolean handleInput() {
        // The base panel gets input first; if it consumes the event, the button is not hit-tested.
        if (super.handleInput()) {
            return true;
        }

        // Acts only when flag 0 is set, testing the point read from InputReader slot 0.
        if (InputReader.touchHit(0) != 0) {
            if (difficultyButton.contains(InputReader.touchX(0), InputReader.touchY(0))) {
                GameState.assets.playSound(0, -1, 1.0F);
                setOpen(false);
                // The listener may be null, so the panel can still close without one.
                if (listener != null) {
                    listener.onCellChanged(this, 0);
                }

                return true;
            }
        }

        return false;
    }

    public final MessageBox layout(float width, float height, String titleText, String hintText, PopupListener panelListener, float textScale) {
        // The base panel is set up first; the hint placement below reads bar from it.
        super.init(width, height, titleText, panelListener);
        // Text size is the available height times textScale, divided by the line height; text index
        // 2 shrinks it by 10%, and index 7 and above multiplies it by TextScale.scale.
        float textSize = Metrics.getAvailableHeight() * textScale / GameSettings.font.getFontHeight();
        // Example: available height 800, textScale 0.03 and font height 24 give a text size of
        // 1.0, or 0.9 for text index 2.
        int textIndex = GameState.textIndex;
        if (textIndex == 2) {
            textSize *= 0.9F;
        } else if (textIndex >= 7) {
            textSize *= TextScale.scale;
        }

        hintLabel = (new TextLabel()).init(hintText, GameSettings.font, textSize, 2, false, false, width * 0.9F, 0.0F, "");
        hintLabel.setColorFrom(Metrics.sizeTable);
        addChild(hintLabel);
        // The button is built at 100 by 25 with the upper-cased OK label for the current text
        // index, then rescaled on the next line.
        difficultyButton = (new TextButton()).setup(100.0F, 25.0F, Labels.okLabels[GameState.textIndex].toUpperCase(), GameSettings.font, Util.buttonSkin, GameConfig.widths);
        // The smaller of two scales is used, so the button's height is at most 5.5% of the
        // available height and its width at most 80% of the panel. Example: an available height of
        // 1000 caps the height at 55.
        difficultyButton.setScale(MathUtil.minF(Metrics.getAvailableHeight() * 0.055F / difficultyButton.getHeight(), width * 0.8F / difficultyButton.getWidth()), true, true);
        // Placed at the panel height minus 1.25 button heights, e.g. a 600 panel and a 40 button
        // give y 550.
        difficultyButton.setPosition(width * 0.5F, height - difficultyButton.getHeight() * 1.25F);
        addChild(difficultyButton);
        // Centre the hint between the header and the button.
        hintLabel.setPosition(width * 0.5F, bar.getBottom() + (difficultyButton.getTop() - bar.getBottom()) * 0.5F);
        return this;
    }

    /**
     * Needs layout to have run first, because hintLabel stays null until then.
     */
    public final void setTexts(String titleText, String hintText) {
        hintLabel.setText(hintText, "");
        title.setText(titleText, "");
    }

    /**
     * Null until layout runs.
     */
    TextLabel hintLabel = null;
    /**
     * Null until layout runs; handleInput needs it set.
     */
    TextButton difficultyButton = null;
}
