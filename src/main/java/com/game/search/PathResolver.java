/*
 * Keeps paths containing ":/" with no earlier slash, or starting "./" or "/"; prefixes all others
 * with the data URL.
 */
package com.game.search;

abstract class PathResolver {
    public static String resolvePath(String path) {
        int y = path.indexOf(":/", 0);
        if (y != -1 && path.indexOf("/", 0) == y + 1) return path;
        return (path.startsWith("./") || path.startsWith("/")) ? path : "monkey://data/".concat(path);
    }
}
