/*
 * Base component with an initialized flag, false by default; init calls self and returns itself.
 */
package com.game.search;

abstract class ConfigurableBase extends AbstractComponent {
    boolean initialized = false;

    public final ConfigurableBase init() {
        super.self();
        return this;
    }
}
