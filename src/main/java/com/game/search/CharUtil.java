package com.game.search;

/**
 * Data path helper of AppGlobals.translate: the path is resolved as the engine's data paths are.
 */
abstract class CharUtil {

    static String toInts(String path) {
        return PathResolver.resolvePath(path);
    }
}
