/*
 * Popup that shows a prompt and two stacked text buttons and reports which one was touched.
 * handleInput lets the base popup handle input first. Otherwise, on a touch, it finds the button
 * under the touch point, plays sound 0, closes the popup and passes that button's index, 0 or 1,
 * to listener.onCellChanged. layout must run before any input, because it creates both buttons.
 */
package com.game.search;

class OptionsPanel extends PopupPanel {
    @Override
    public final boolean handleInput() {
        if (super.handleInput()) {
            return true;
        }

        // Only touch 0 is checked.
        if (InputReader.touchHit(0) != 0) {
            // The index follows the order in options, so 0 reports the first text and 1 the
            // second.
            for (int index = 0; index < Util.length(options); ++index) {
                if (options[index].contains(InputReader.touchX(0), InputReader.touchY(0))) {
                    GameState.assets.playSound(0, -1, 1.0F);
                    setOpen(false);
                    listener.onCellChanged(this, index);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The default texts come from the Labels tables, indexed by GameState.textIndex.
     */
    public OptionsPanel layout(float width, float height, String titleText, PopupListener panelListener) {
        return layout(width, height, titleText, panelListener, Labels.eraseMessages[GameState.textIndex], Labels.resetLabels[GameState.textIndex], Labels.cancelLabels[GameState.textIndex]);
    }

    public final OptionsPanel layout(float width, float height, String titleText, PopupListener panelListener, String promptText, String firstText, String secondText) {
        super.init(width, height, titleText, panelListener);
        // Text size is 3.5% of the available height times TextScale.scale, divided by the line
        // height.
        float textSize = Metrics.getAvailableHeight() * 0.035F * TextScale.scale / GameSettings.font.getFontHeight();
        // With available height 1000, a scale of 1 and a font height of 20, textSize is 35 / 20 =
        // 1.75.
        TextLabel prompt = (new TextLabel()).init(promptText, GameSettings.font, textSize, 2, false, false, width * 0.9F, 0.0F, "");
        // Positions are fractions of the panel: the prompt is at 32% of the height, the buttons at
        // 62% and 82%, all at half the width.
        prompt.setPosition(width * 0.5F, height * 0.32F);
        prompt.setColorFrom(Metrics.sizeTable);
        addChild(prompt);
        options[0] = (new TextButton()).setup(100.0F, 25.0F, firstText, GameSettings.font, Util.buttonSkin, GameConfig.widths);
        options[1] = (new TextButton()).setup(100.0F, 25.0F, secondText, GameSettings.font, Util.buttonSkin, GameConfig.yOffsets);
        // The smaller scale is used, so the button's height is at most 5.5% of the available height
        // and its width at most 80% of the panel.
        options[0].setScale(MathUtil.minF(Metrics.getAvailableHeight() * 0.055F / options[0].getHeight(), width * 0.8F / options[0].getWidth()), true, true);
        options[0].setPosition(width * 0.5F, height * 0.62F);
        addChild(options[0]);
        options[1].setScale(MathUtil.minF(Metrics.getAvailableHeight() * 0.055F / options[1].getHeight(), width * 0.8F / options[1].getWidth()), true, true);
        options[1].setPosition(width * 0.5F, height * 0.82F);
        addChild(options[1]);
        return this;
    }

    TextButton[] options = new TextButton[2];
}
