/*
 * A tree node that holds a name, an InfoPanel value and a priority, with links to two children and
 * a parent; set fills in everything except the child links in one call.
 */
package com.game.search;

class SymbolTableNode {
    SymbolTableNode firstChild = null;
    SymbolTableNode secondChild = null;
    InfoPanel data = null;
    String name = "";
    SymbolTableNode parent = null;
    int priority = 0;

    /**
     * Leaves firstChild and secondChild untouched, and returns this for chaining.
     */
    public final SymbolTableNode set(String str, InfoPanel infoPanel, int i, SymbolTableNode treeNode2) {
        this.name = str;
        this.data = infoPanel;
        this.priority = i;
        this.parent = treeNode2;
        return this;
    }
}
