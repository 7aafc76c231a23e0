/*
 * Holds two static BitmapFont slots, both null until assigned elsewhere.
 */
package com.game.search;

abstract class FontHolder {
    static BitmapFont primaryFont = null;
    static BitmapFont secondaryFont = null;
}
