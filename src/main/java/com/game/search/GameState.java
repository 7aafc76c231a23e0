package com.game.search;

abstract class GameState {

    static int frameCount;
    static BaseScene screen;
    static ItemList font;
    static String[] textsAlt;
    static int textIndex;
    static String[] textsEn;
    static int level;
    static float scale;
    static SaveData saveData;
    static App app;
    static ImageLoader images;
    static AudioSettings assets;
    static boolean musicOn;
    static boolean labelChanged;

    /**
     * b runs onShow on the new screen, and c runs onHide on the old one first. The app is
     * unpaused before the switch and its rendering is turned off after.
     */
    public static void setScreen(BaseScene a, boolean b, boolean c) {
        if (GameState.app != null) {
            GameState.app.setPaused(false);
        }
        if (c && GameState.screen != null) {
            GameState.screen.onHide();
        }
        GameState.screen = a;
        if (b) {
            a.onShow();
        }
        if (GameState.app != null) {
            GameState.app.setRendering(false);
        }
    }

    public static String getText(boolean a) {
        String[] arr;
        String b = Util.defaultText;
        if (a) {
            arr = GameState.textsAlt;
        } else {
            arr = GameState.textsEn;
        }
        // An index outside the chosen array yields "" instead of throwing.
        if (GameState.textIndex >= 0 && GameState.textIndex < Util.length(arr)) {
            return arr[GameState.textIndex];
        }
        return "";
    }
}
