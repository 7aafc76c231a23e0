/*
 * Index-based iterator over an ObjectArrayList that runs the base's checkConcurrency on every
 * hasNext and next call.
 */
package com.game.search;

/**
 * Walks the words of an ObjectArrayList in index order.
 */
class ObjectArrayListIterator extends ListEnumerator {

    ObjectArrayList words = null;

    public final ObjectArrayListIterator init(ObjectArrayList argList) {
        super.attach(argList);
        words = argList;
        return this;
    }

    @Override
    public final boolean hasNext() {
        checkConcurrency();
        return index < words.size();
    }

    @Override
    public final Word next() {
        checkConcurrency();
        // index2 keeps the position just returned while index moves on; next does no bound check,
        // so hasNext must come first.
        index2 = index;
        index++;
        return (Word) Util.cast(Word.class, words.elements[index2]);
    }
}
