/*
 * Loads product entries, opens them with the store back end, and runs purchases one at a time.
 * load queues InfoPanel entries while the store is closed. connect and buy start back-end calls
 * and register this object with AsyncRequestManager. execute waits until the back end stops
 * running, then unregisters and handles the result for the state it was in. Products can be found
 * by label only after a successful open.
 */
package com.game.search;

/**
 * The in-app store. States: 0 not open, 1 open, 2 opening, 3 buying. Results come from the
 * back end and are delivered from AsyncRequestManager.runPending().
 */
class ProductStore implements Executable {
    StoreBackend backend = new StoreBackend();
    EntryList products = new EntryList().self();
    StringKeyedTree byId = new StringKeyedTree().initialize();
    int state = 0;
    InfoPanel buying = null;
    TilesListener openListener = null;
    TileListener buyListener = null;

    public final ProductStore init() {
        return this;
    }

    public final void load(String[] ids, int type) {
        // Entries are added only before opening; later calls are ignored, and repeated calls while
        // closed append duplicates.
        if (this.state != 0) return;
        for (int i = 0; i < Util.length(ids); i++) {
            InfoPanel product = new InfoPanel();
            product.label = ids[i];
            product.type = type;
            this.products.add(product);
        }
    }

    public final void connect(TilesListener listener) {
        if (this.state != 0) return;
        this.openListener = listener;
        this.state = 2;
        AsyncRequestManager.activate(this);
        this.backend.open(this.products.toArray());
    }

    public final void buy(InfoPanel product, TileListener listener) {
        // Buying needs an open store with no other request running.
        if (this.state != 1) return;
        this.buying = product;
        this.buyListener = listener;
        this.state = 3;
        AsyncRequestManager.activate(this);
        this.backend.buy(product);
    }

    public final InfoPanel find(String id) {
        return this.byId.getValue(id);
    }

    public final InfoPanel[] getItems(int type) {
        EntryList found = new EntryList().self();
        for (int i = 0; i < this.products.size(); i++) {
            if (this.products.get(i).type == type) found.add(this.products.get(i));
        }
        return found.toArray();
    }

    public final boolean isBusy() {
        return this.state > 1;
    }

    public final boolean isReady() {
        // True while open or buying, false while opening.
        return this.state > 0 && this.state != 2;
    }

    @Override
    public final void execute() {
        if (this.backend.isRunning()) return;
        AsyncRequestManager.deactivate(this);
        int result = this.backend.getResult();
        if (this.state == 2) {
            // interrupted stays empty when opening fails, so the listener then gets an empty
            // array.
            EntryList interrupted = new EntryList().self();
            if (result == 0) {
                for (int i = 0; i < this.products.size(); i++) {
                    InfoPanel product = this.products.get(i);
                    this.byId.put(product.label, product);
                    if (product.interrupted) interrupted.add(product);
                }
                this.state = 1;
            } else {
                // A failed open returns to state 0, so load and connect work again.
                this.state = 0;
            }
            this.openListener.onTiles(result, interrupted.toArray());
        } else if (this.state == 3) {
            this.state = 1;
            // Only a successful purchase of a type 2 entry sets highlighted.
            if (result == 0 && this.buying.type == 2) this.buying.highlighted = true;
            this.buyListener.onTile(result, this.buying);
        }
    }
}
