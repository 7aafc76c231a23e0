/*
 * Callback receiving a sprite sheet, a key string and an Executable.
 */
package com.game.search;

interface ResultListener {
    void onResult(SpriteSheet sheet, String key, Executable cb);
}
