/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.game.search;

abstract class NativeDisplayMode
{
}
