package com.game.search;

class TreeNode2 {
    TreeNode2 firstChild = null;
    TreeNode2 secondChild = null;
    InfoPanel data = null;
    String name = "";
    TreeNode2 parent = null;
    int priority = 0;

    /**
     * Leaves firstChild and secondChild untouched, and returns this for chaining.
     */
    public final TreeNode2 set(String str, InfoPanel infoPanel, int i, TreeNode2 treeNode2) {
        this.name = str;
        this.data = infoPanel;
        this.priority = i;
        this.parent = treeNode2;
        return this;
    }
}
