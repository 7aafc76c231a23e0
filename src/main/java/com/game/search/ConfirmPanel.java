/*
 * Fills the two-choice panel with the rating prompt and buttons in the current language.
 */
package com.game.search;

/**
 * The rating offer: the two-choice panel with the rate texts; choice 0 accepts (50 coins).
 */
class ConfirmPanel extends OptionsPanel {
    @Override
    public final ConfirmPanel layout(float width, float height, String titleText, PopupListener panelListener) {
        int lang = GameState.textIndex;
        // The reward is fixed at 50 here; "%1" in the receive text is replaced by it.
        String prompt = Labels.rateTexts[lang] + Labels.receiveTexts[lang].replace("%1", "50");
        // Choice labels are the rate and remind-later labels, in that order.
        layout(width, height, titleText, panelListener, prompt, Labels.rateLabels[lang], Labels.remindLaterLabels[lang]);
        return this;
    }
}
