/*
 * Empty abstract package-private class that declares no fields or methods.
 */
package com.game.search;

abstract class BaseEntity {
}
