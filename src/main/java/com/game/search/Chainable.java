/*
 * Gives subclasses a final self() returning this, for call chaining.
 */
package com.game.search;

abstract class Chainable {

    public final Chainable self() {
        return this;
    }
}
