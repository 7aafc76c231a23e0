/*
 * A tree node where child leads to a subtree and sibling to the next node on the same level, each
 * carrying a name, a ScriptValue and a depth. count totals a whole chain, and nextInOrder steps
 * through the tree using parent links.
 */
package com.game.search;

class StringTreeMapNode {
    String name = "";
    StringTreeMapNode child = null;
    StringTreeMapNode sibling = null;
    ScriptValue data = null;
    int depth = 0;
    StringTreeMapNode parent = null;

    /**
     * Returns this, and leaves the child and sibling links as they were.
     */
    public final StringTreeMapNode set(String name, ScriptValue data, int depth, StringTreeMapNode parent) {
        this.name = name;
        this.data = data;
        this.depth = depth;
        this.parent = parent;
        return this;
    }

    /**
     * Adds this node, the siblings after it and all their descendants to total. A lone leaf
     * returns total + 1.
     */
    public final int count(int total) {
        // The sibling chain is counted before the child subtree, which does not change the sum. A
        // node with one leaf child and no sibling returns total + 2.
        StringTreeMapNode s = this.sibling;
        if (s != null) {
            total = s.count(total);
        }
        StringTreeMapNode c = this.child;
        if (c != null) {
            total = c.count(total);
        }
        return total + 1;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * With children, returns the last one in the child's sibling chain. Otherwise it climbs past
     * ancestors reached through their first child; null means the start of the tree.
     */
    public final StringTreeMapNode nextInOrder() {
        StringTreeMapNode c = this.child;
        if (c != null) {
            while (c.sibling != null) {
                c = c.sibling;
            }
            return c;
        }
        // Climb until this subtree is no longer the parent's child branch
        StringTreeMapNode p = this.parent;
        StringTreeMapNode current = this;
        while (p != null && current == p.child) {
            current = p;
            p = p.parent;
        }
        return p;
    }

    public final ScriptValue getData() {
        return this.data;
    }
}
