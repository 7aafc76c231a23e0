/*
 * Callback interface that an action calls on its listener, passing the action and its target
 * widget.
 */
package com.game.search;

interface ActionListener {
    /**
     * Called when an action the listener was given finishes (or, for a repeating timer, fires).
     */
    void onAction(ChainedAction action, Widget target);
}
