/*
 * Object array read back as scenes: reset allocates ten slots and get casts one slot to BaseScene.
 * get checks the range only when initialized is true, reporting an index outside 0 to count-1
 * through Logger.error; for example, index 3 with count 3 gives "3 is not 0<=index<3".
 */
package com.game.search;

class ItemList extends ConfigurableBase {
    Object[] items = new Object[0];
    int count = 0;

    public final ItemList reset() {
        super.init();
        this.items = new Object[10];
        return this;
    }

    public final BaseScene get(int index) {
        if (this.initialized) checkIndex(index);
        return (BaseScene) Util.cast(BaseScene.class, this.items[index]);
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.count) {
            Logger.error("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(this.count));
        }
    }

    public final int size() {
        return this.count;
    }
}
