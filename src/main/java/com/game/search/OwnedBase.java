/*
 * Holds a reference to an owning entity, null until set.
 */
package com.game.search;

abstract class OwnedBase {
    BaseEntity owner = null;

    public final OwnedBase self() {
        return this;
    }
}
