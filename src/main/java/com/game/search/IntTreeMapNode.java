/*
 * A node record for IntTreeMap. setValues fills key, height, size and parent in one chained call,
 * while left and right start null and are set separately.
 */
package com.game.search;

/**
 * Tree node with parent link, keeping height and subtree size beside the key.
 */
class IntTreeMapNode
{
    int key = 0;
    IntTreeMapNode left = null;
    IntTreeMapNode right = null;
    int height = 0;
    int size = 0;
    IntTreeMapNode parent = null;

    public final IntTreeMapNode setValues(int nodeKey, int treeHeight, int subtreeCount, IntTreeMapNode parentNode)
    {
        key = nodeKey;
        height = treeHeight;
        size = subtreeCount;
        parent = parentNode;
        return this;
    }
}
