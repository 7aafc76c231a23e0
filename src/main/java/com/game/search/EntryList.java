/*
 * Growable array list of InfoPanel items: add appends and enlarges storage when full, count marks
 * the used prefix, and toArray copies only that prefix.
 */
package com.game.search;

class EntryList {
    static InfoPanel template;
    InfoPanel[] items = new InfoPanel[0];
    int count = 0;

    public final EntryList self() {
        return this;
    }

    public final int size() {
        return this.count;
    }

    public final InfoPanel get(int index) {
        return this.items[index];
    }

    public final SourceIterator iterator() {
        return new SourceIterator().setSource(this);
    }

    public final InfoPanel[] toArray() {
        InfoPanel[] temp = new InfoPanel[count];
        for (int i = 0; i < count; i++) {
            temp[i] = items[i];
        }
        return temp;
    }

    public final void add(InfoPanel item) {
        if (count == Util.length(items)) {
            // Growth to count*2+10 means a list starting at capacity 0 gets 10 slots first, then
            // 30 when the eleventh item arrives.
            items = (InfoPanel[]) Util.resize(items, (count * 2) + 10, InfoPanel.class);
        }
        items[count] = item;
        count++;
    }
}
