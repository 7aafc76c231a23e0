/*
 * run returns the same object and changes nothing, so calling it in AppGlobals.start has no
 * effect.
 */
package com.game.search;

/**
 * The display-mode set that AppGlobals.start builds; this platform lists no display modes.
 */
class DisplayModeMap {
    public final DisplayModeMap run() {
        return this;
    }
}
