// Stand-in for the platform billing client behind ProductStore (the native half of the store).
// It opens with the products as given and answers every purchase unpaid: cancelled by the player.
package com.game.search;

class StoreBackend {
    // 1 = cancelled. Only a test's own call may set 0 (paid).
    static int buyResult = 1;
    int result;

    void open(InfoPanel[] products) {
        this.result = 0;
    }

    void buy(InfoPanel product) {
        this.result = buyResult;
    }

    boolean isRunning() {
        return false;
    }

    int getResult() {
        return this.result;
    }
}
