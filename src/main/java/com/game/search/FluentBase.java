/*
 * Abstract base whose only member, self, returns the same instance.
 */
package com.game.search;

abstract class FluentBase {
    public final FluentBase self() {
        return this;
    }
}
