package com.game.search;

interface GridListener {
    /**
     * Called with the changed panel and its index.
     */
    void onCellChanged(PopupPanel popupPanel, int i);

    /**
     * Called when the lock state changes.
     */
    void onLockChanged(boolean z);
}
