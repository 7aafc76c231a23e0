/*
 * Callback for popups: onCellChanged reports a chosen option by index, and onLockChanged reports a
 * lock flag.
 */
package com.game.search;

interface PopupListener {
    /**
     * Called with the changed panel and its index.
     */
    void onCellChanged(PopupPanel popupPanel, int i);

    /**
     * Called when the lock state changes.
     */
    void onLockChanged(boolean z);
}
