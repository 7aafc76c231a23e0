/*
 * Keeps Executable items in a growable array where only the first count slots are live. add
 * appends at count, remove compacts the array in place, and get and contains look only at live
 * slots.
 */
package com.game.search;

/**
 * The active async event sources, in activation order.
 */
class RequestQueue {
    static Executable instance;
    Executable[] items = new Executable[0];
    int count = 0;

    public final RequestQueue create() {
        return this;
    }

    public final int size() {
        return this.count;
    }

    public final Executable get(int index) {
        return this.items[index];
    }

    public final boolean contains(Executable item) {
        for (int i = 0; i < count; i++) {
            if (items[i] == item) {
                return true;
            }
        }
        return false;
    }

    public final void add(Executable item) {
        if (count == Util.length(items)) {
            // When full, the array grows to count * 2 + 10 slots, so 0 becomes 10 and 10 becomes
            // 30.
            items = (Executable[]) Util.resize(items, (count * 2) + 10, Executable.class);
        }
        items[count] = item;
        count++;
    }

    /**
     * Takes out every entry equal to item; the later entries move down.
     */
    public final void remove(Executable item) {
        int j = 0;
        for (int i = 0; i < count; i++) {
            if (items[i] != item) {
                items[j++] = items[i];
            }
        }
        // Slots freed by compaction are overwritten with the static instance rather than left
        // holding removed items.
        for (int i = j; i < count; i++) {
            items[i] = instance;
        }
        count = j;
    }
}
