package com.game.search;

/**
 * The runtime helpers under the name other files use; all members are Util's.
 */
abstract class ArrayUtil extends Util {
}
