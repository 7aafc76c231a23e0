package com.game.search;

/**
 * Per-language string tables; levelSelectTitle is indexed by GameState.textIndex. All fields are
 * null until assigned.
 */
abstract class Labels
{
    static String[] extraLabelsA;
    static String[] extraLabelsB;
    static String[] extraLabelsC;
    static String[] extraLabelsD;
    static String[][] extraLabelsE;
    static String[] extraLabelsF;
    static String[] extraLabelsG;
    static String[][] extraLabelsH;
    static String[] extraLabelsI;
    static String[] extraLabelsJ;
    static String[] labelsA;
    static String[] labelsB;
    static String[] labelsC;
    static String[] labelsD;
    static String[] labelsE;
    static String[] labelsF;
    static String[] labelsG;
    static String[] labelsH;
    static String[] labelsI;
    static String[] labelsJ;
    static String[] labelsK;
    static String[] labelsL;
    static String[] levelSelectTitle;
    static String[] labelsN;
    static String[] labelsO;
    static String[] labelsP;
    static String[] labelsQ;
    static String[] labelsR;
    static String[] labelsS;
    static String[] labelsT;
    static String[] labelsU;
    static String[] labelsV;
    static String[] labelsW;
    static String[] labelsX;
    static String[] labelsY;
    static String[] labelsZ;
}
