/*
 * Iterates an EntryList's items array from index 0 up to its size. setSource must be called first.
 * Nothing resets index, so an instance serves one pass, even if a new source is set later.
 */
package com.game.search;

class SourceIterator
{
    EntryList source;
    int index;

    public SourceIterator()
    {
        this.source = (EntryList)null;
        this.index = 0;
    }

    public final SourceIterator setSource(EntryList source)
    {
        this.source = source;
        return this;
    }

    public final boolean hasNext()
    {
        return this.index < this.source.size();
    }

    public final InfoPanel next()
    {
        int position = this.index + 1;
        this.index = position;
        return this.source.items[position - 1];
    }
}
