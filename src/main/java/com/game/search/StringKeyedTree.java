/*
 * SymbolTable ordered by String.compareTo; initialize runs chain and returns itself.
 */
package com.game.search;

class StringKeyedTree extends SymbolTable {
    @Override
    public final int compare(String a, String b) {
        return a.compareTo(b);
    }

    public final StringKeyedTree initialize() {
        super.chain();
        return this;
    }
}
