package com.game.search;

abstract class ListBase2 extends ChainBase {

    boolean checkBounds = false;
    int modCount = 0;

    /**
     * Calls only the parent's self(); no field, including modCount, is cleared.
     */
    public final ListBase2 reset() {
        super.init();
        return this;
    }
}
