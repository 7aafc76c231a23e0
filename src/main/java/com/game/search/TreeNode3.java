package com.game.search;

/**
 * Tree node with parent link, keeping height and subtree size beside the key.
 */
class TreeNode3
{
    int key = 0;
    TreeNode3 left = null;
    TreeNode3 right = null;
    int height = 0;
    int size = 0;
    TreeNode3 parent = null;

    public final TreeNode3 setValues(int nodeKey, int treeHeight, int subtreeCount, TreeNode3 parentNode)
    {
        key = nodeKey;
        height = treeHeight;
        size = subtreeCount;
        parent = parentNode;
        return this;
    }
}
