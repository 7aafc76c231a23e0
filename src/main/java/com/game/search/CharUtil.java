/*
 * Gives AppGlobals.loadString one static call that resolves data paths through PathResolver.
 */
package com.game.search;

/**
 * Data path helper of AppGlobals.loadString: the path is resolved as the engine's data paths are.
 */
abstract class CharUtil {

    static String resolveDataPath(String path) {
        return PathResolver.resolvePath(path);
    }
}
