/*
 * Red-black tree mapping String keys to InfoPanel values, ordered by the subclass's compare. put
 * walks down from root and either replaces an existing key's value or links a new red node, which
 * fixAfterInsertion rebalances with rotateLeft and rotateRight. findNode and getValue do the same
 * walk without changing anything. firstChild holds keys for which compare is positive, secondChild
 * those for which it is negative.
 */
package com.game.search;

abstract class SymbolTable
{
    SymbolTableNode root = null;

    public final SymbolTable chain()
    {
        return this;
    }

    public abstract int compare(String key, String otherKey);

    public final SymbolTableNode findNode(String key)
    {
        SymbolTableNode node = root;
        // Stops at the node where compare returns 0; falling off the tree leaves node null, which
        // is returned.
        while (node != null)
        {
            int i = compare(key, node.name);
            if (i > 0)
                node = node.firstChild;
            else if (i < 0)
                node = node.secondChild;
            else
                break;
        }
        return node;
    }

    public final InfoPanel getValue(String key)
    {
        SymbolTableNode node = findNode(key);
        // Null means either no such key or a key stored with a null value.
        if (node != null)
            return node.data;
        return null;
    }

    // Red-black rebalancing after an insert: priority -1 marks a red node, 1 a black one.
    public final int fixAfterInsertion(SymbolTableNode node)
    {
        // Runs while the parent is red and has a parent; each pass either recolors and moves node
        // up to the grandparent, or rotates, after which node's parent is black and the loop ends.
        while ((node.parent != null) && (node.parent.priority == -1) && (node.parent.parent != null))
        {
            if (node.parent == node.parent.parent.secondChild)
            {
                SymbolTableNode uncle = node.parent.parent.firstChild;
                // With a red uncle, recoloring is enough: parent and uncle turn black, the
                // grandparent turns red, and the check repeats from the grandparent.
                if ((uncle != null) && (uncle.priority == -1))
                {
                    node.parent.priority = 1;
                    uncle.priority = 1;
                    node = uncle.parent;
                    node.priority = -1;
                    continue;
                }
                // An inner child is first rotated into its parent's place, so the final rotation
                // at the grandparent works on a straight line of nodes.
                if (node == node.parent.firstChild)
                {
                    node = node.parent;
                    rotateLeft(node);
                }
                node.parent.priority = 1;
                node.parent.parent.priority = -1;
                rotateRight(node.parent.parent);
                continue;
            }
            SymbolTableNode uncle = node.parent.parent.secondChild;
            if ((uncle != null) && (uncle.priority == -1))
            {
                node.parent.priority = 1;
                uncle.priority = 1;
                node = uncle.parent;
                node.priority = -1;
                continue;
            }
            if (node == node.parent.secondChild)
            {
                node = node.parent;
                rotateRight(node);
            }
            node.parent.priority = 1;
            node.parent.parent.priority = -1;
            rotateLeft(node.parent.parent);
        }

        // The root is left black even when recoloring turned it red.
        root.priority = 1;
        return 0;
    }

    /**
     * Lifts node.firstChild into node's place: node becomes the pivot's secondChild and the
     * pivot's old secondChild becomes node.firstChild, keeping compare order. Needs firstChild
     * non-null.
     */
    public final int rotateLeft(SymbolTableNode node)
    {
        SymbolTableNode pivot = node.firstChild;
        node.firstChild = pivot.secondChild;
        if (pivot.secondChild != null)
            pivot.secondChild.parent = node;
        pivot.parent = node.parent;
        if (node.parent != null)
            if (node == node.parent.secondChild)
                node.parent.secondChild = pivot;
            else
                node.parent.firstChild = pivot;
        else
            root = pivot;
        pivot.secondChild = node;
        node.parent = pivot;
        return 0;
    }

    /**
     * Mirror of rotateLeft, lifting node.secondChild; needs secondChild non-null.
     */
    public final int rotateRight(SymbolTableNode node)
    {
        SymbolTableNode pivot = node.secondChild;
        node.secondChild = pivot.firstChild;
        if (pivot.firstChild != null)
            pivot.firstChild.parent = node;
        pivot.parent = node.parent;
        if (node.parent != null)
            if (node == node.parent.firstChild)
                node.parent.firstChild = pivot;
            else
                node.parent.secondChild = pivot;
        else
            root = pivot;
        pivot.firstChild = node;
        node.parent = pivot;

        return 0;
    }

    public final boolean put(String key, InfoPanel value)
    {
        SymbolTableNode node = root;
        int i = 0;
        SymbolTableNode parent = null;
        while (node != null)
        {
            int j = compare(key, node.name);
            parent = node;
            if (j > 0)
                node = node.firstChild;
            else if (j < 0)
                node = node.secondChild;
            else {
                // A duplicate key replaces the stored value in place and returns false without
                // rebalancing.
                node.data = value;
                return false;
            }
            // i keeps the last comparison so the new node is linked on the matching side of
            // parent.
            i = j;
        }
        SymbolTableNode inserted = new SymbolTableNode().set(key, value, -1, parent);
        if (parent != null)
        {
            if (i > 0)
                parent.firstChild = inserted;
            else
                parent.secondChild = inserted;
            fixAfterInsertion(inserted);
        }
        else {
            // The first node becomes root with priority -1; fixAfterInsertion is not called here,
            // and the next put's call sets the root to 1.
            root = inserted;
        }
        return true;
    }
}
