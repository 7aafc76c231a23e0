package com.game.search;

/**
 * The display-mode set that AppGlobals.start builds; this platform lists no display modes.
 */
class Updater {
    public final Updater run() {
        return this;
    }
}
