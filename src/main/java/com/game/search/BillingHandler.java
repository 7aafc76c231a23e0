/*
 * Bridges a product store and two receivers: the ItemCallback given to withListener, and whatever
 * current screen from GameState.screen can act as a GameEventListener. withListener must run
 * first, because it creates the ProductStore that every other method dereferences. purchase buys
 * at once when the store is ready and reports event 2 when the store is busy. Otherwise it stores
 * the SKU, sets purchasePending and connects through refresh. A later onTiles with event 0
 * completes that buy, while onItems with a nonzero event drops it and reports event 3 to the
 * screen.
 */
package com.game.search;

class BillingHandler implements TileListener, TilesListener, ItemsListener {
    ItemCallback listener = null;
    ProductStore store = null;
    /**
     * Set by purchase while the store is not ready, and read only when purchasePending is true.
     */
    String pendingSku = "";
    boolean purchasePending = false;
    boolean restorePending = false;

    /**
     * For event 0, each tile goes through onTile as a single-item event, and then the listener
     * receives only those items from getItems(2) that report isHighlighted. Any other event clears
     * each pending flag that is set and reports code 3 to the screen for it.
     */
    @Override
    public final void onItems(int event, InfoPanel[] tiles) {
        if (event == 0) {
            for (int i = 0; i < Util.length(tiles); i++) {
                onTile(0, tiles[i]);
            }
            InfoPanel[] all = this.store.getItems(2);
            EntryList unlocked = new EntryList().self();
            for (int j = 0; j < Util.length(all); j++) {
                InfoPanel tile = all[j];
                if (tile.isHighlighted()) unlocked.add(tile);
            }
            ItemCallback listener = this.listener;
            if (listener != null) listener.onItems(unlocked.toArray());
            return;
        }
        GameEventListener callback = getCallback();
        if (this.restorePending) {
            this.restorePending = false;
            if (callback != null) callback.onItemsChanged(3, new InfoPanel[0]);
        }
        if (this.purchasePending) {
            this.purchasePending = false;
            if (callback != null) callback.onEvent(3, null, 0, "");
        }
    }

    @Override
    public final void onTile(int event, InfoPanel tile) {
        dispatch(event, tile, 1, "");
    }

    /**
     * The listener hears only event 0, but the screen hears every event, because the event-0
     * branch does not return; a purchase deferred by purchase is sent to the store here once event
     * 0 arrives.
     */
    @Override
    public final void onTiles(int event, InfoPanel[] tiles) {
        if (event == 0) {
            ItemCallback listener = this.listener;
            if (listener != null) listener.onItems(tiles);
            if (this.purchasePending) {
                this.purchasePending = false;
                this.store.buy(this.store.find(this.pendingSku), this);
            }
        }
        GameEventListener callback = getCallback();
        if (callback != null) callback.onItemsChanged(event, tiles);
    }

    public final BillingHandler withListener(ItemCallback listener) {
        this.listener = listener;
        this.store = new ProductStore().init();
        return this;
    }

    /**
     * The listener gets only event 0, with tile and index, while the screen gets every event along
     * with the text; onTile always passes index 1 and empty text.
     */
    public final void dispatch(int event, InfoPanel tile, int index, String text) {
        if (event == 0) {
            ItemCallback listener = this.listener;
            if (listener != null) listener.onItemAt(tile, index);
        }
        GameEventListener callback = getCallback();
        if (callback != null) callback.onEvent(event, tile, index, text);
    }

    public final void requestProducts(String[] skus, int type) {
        this.store.load(skus, type);
    }

    /**
     * Looked up on every call rather than cached, so events reach whichever screen is current;
     * returns null when GameState.screen is null.
     */
    public final GameEventListener getCallback() {
        BaseScene screen = GameState.screen;
        return screen != null ? (GameEventListener) Util.cast(GameEventListener.class, screen) : null;
    }

    public final InfoPanel getProduct(String sku) {
        return this.store.find(sku);
    }

    public final void refresh() {
        this.store.connect(this);
    }

    public final void purchase(String sku) {
        GameEventListener callback = getCallback();
        // Busy is tested before ready, so a busy store reports event 2 even if it also counts as
        // ready.
        if (this.store.isBusy()) {
            if (callback != null) callback.onEvent(2, null, 0, "");
        } else if (this.store.isReady()) {
            InfoPanel product = this.store.find(sku);
            if (product != null) {
                this.store.buy(product, this);
            } else {
                if (callback != null) callback.onEvent(-1, null, 0, "");
                Util.logError("ERROR: product " + sku + " not found");
            }
        } else {
            // Only one SKU is remembered, so a second call made before the store is ready replaces
            // the first.
            this.pendingSku = sku;
            this.purchasePending = true;
            refresh();
        }
    }
}
