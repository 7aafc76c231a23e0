/*
 * Abstract base whose only member, self, returns the same instance for chaining.
 */
package com.game.search;

abstract class BuilderBase {
    public final BuilderBase self() {
        return this;
    }
}
