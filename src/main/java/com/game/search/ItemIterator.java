/*
 * Walks a WidgetList's backing elements array from cursor up to its size, casting each entry to
 * Widget and recording it in lastRet. setItems must run first: it binds the list and stores its
 * modCount as the expected count that every hasNext and next call checks.
 */
package com.game.search;

class ItemIterator extends BaseIterator
{
    WidgetList items = null;

    @Override
    public final boolean hasNext()
    {
        this.checkForComodification();
        return this.cursor < this.items.size;
    }

    @Override
    public final Widget next()
    {
        this.checkForComodification();
        int position = this.cursor;
        this.lastRet = position;
        this.cursor = position + 1;
        return (Widget)Util.cast(Widget.class, this.items.elements[position]);
    }

    public final ItemIterator setItems(WidgetList items)
    {
        super.bind(items);
        this.items = items;
        this.expectedModCount = items.modCount;
        return this;
    }
}
