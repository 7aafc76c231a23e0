package com.game.search;

/**
 * Data path helper of Game2.translate: the path is resolved as the engine's data paths are.
 */
abstract class CharUtil {

    static String toInts(String path) {
        return PathResolver.resolvePath(path);
    }
}
