/*
 * Empty abstract class with no members.
 */
package com.game.search;

abstract class JsonTokenMarker {
}
