package com.game.search;

class TreeNode4 {
    String name = "";
    TreeNode4 child = null;
    TreeNode4 sibling = null;
    ScriptValue data = null;
    int depth = 0;
    TreeNode4 parent = null;

    public final TreeNode4 set(String name, ScriptValue data, int depth, TreeNode4 parent) {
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
        TreeNode4 s = this.sibling;
        if (s != null) {
            total = s.count(total);
        }
        TreeNode4 c = this.child;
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
    public final TreeNode4 nextInOrder() {
        TreeNode4 c = this.child;
        if (c != null) {
            while (c.sibling != null) {
                c = c.sibling;
            }
            return c;
        }
        // Climb until this subtree is no longer the parent's child branch
        TreeNode4 p = this.parent;
        TreeNode4 current = this;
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
