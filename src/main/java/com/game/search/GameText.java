/*
 * Holds language-indexed text arrays as statics; GameScreen reads them by GameState.textIndex.
 */
package com.game.search;

abstract class GameText extends Labels
{
    static String[] titles;
    static String[] subtitles;
    static String[][] messages;
    static String[][] hints;
    static String[][] labels;
    static String[][] tips;
    static String[] welcomeTexts;
    static String[] explanations;
}
