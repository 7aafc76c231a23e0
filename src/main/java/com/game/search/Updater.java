package com.game.search;

/**
 * The display-mode set that Game2.start builds; this platform lists no display modes.
 */
class Updater {
    public final Updater run() {
        return this;
    }
}
