/*
 * Holds shared interface text, one static array per label or message, which screens read with the
 * current language index, as SearchScene does for its title; nothing here assigns them.
 */
package com.game.search;

/**
 * Per-language string tables; each is indexed by GameState.textIndex. All fields are
 * null until assigned.
 */
abstract class Labels
{
    static String[] languageNames;
    static String[] playLabels;
    static String[] resetLabels;
    static String[] eraseMessages;
    static String[] cancelLabels;
    static String[] languageLabels;
    static String[] installLabels;
    static String[] waitTexts;
    static String[] coinLabels;
    static String[] thankYouTexts;
    static String[] bonusLabels;
    static String[] okLabels;
    static String[] chooseLevelLabels;
    static String[] levelLabels;
    static String[] helpLabels;
    static String[] nextLevelTexts;
    static String[] freeLabels;
    static String[] getLabels;
    static String[] getCoinsLabels;
    static String[] forLabels;
    static String[] solvedLabels;
    static String[] ofLabels;
    static String[] rulesLabels;
    static String[] remindLaterLabels;
    static String[] rateTexts;
    static String[] receiveTexts;
    static String[] opinionTexts;
    static String[] rateLabels;
    static String[] closeLabels;
    static String[] hintLabels;
    /**
     * This field and purchaseTexts hold an array of strings per entry rather than a single string.
     */
    static String[][] excellentTexts;
    static String[] nextLabels;
    static String[] successLabels;
    static String[][] purchaseTexts;
    static String[] cancelledLabels;
    static String[] errorLabels;
}
