/*
 * Base for the JSON object list, holding the bounds-check switch, off by default, and the
 * modification counter that its subclass increments.
 */
package com.game.search;

abstract class JsonObjectListBase extends ChainBase {

    boolean checkBounds = false;
    /**
     * Only increases in the code shown: add and ensureCapacity both bump it.
     */
    int modCount = 0;

    /**
     * Calls only the parent's self(); no field, including modCount, is cleared.
     */
    public final JsonObjectListBase reset() {
        super.init();
        return this;
    }
}
