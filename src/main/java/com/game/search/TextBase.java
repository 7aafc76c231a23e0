/*
 * BackgroundTask base with an identity string function and a self-returning helper.
 */
package com.game.search;

abstract class TextBase extends BackgroundTask {
    public static String identity(String text) {
        return text;
    }

    public final TextBase self() {
        return this;
    }
}
