/*
 * Maps int keys to SoundEntry values in a self-balancing binary search tree of TreeNode, ordered
 * by the subclass's compareKeys. put walks down to a leaf, links a new -1 node and calls
 * fixAfterInsertion, which recolours nodes and uses rotateLeft and rotateRight to restore balance.
 * findNode and get walk the same path without changing anything, in time proportional to the tree
 * height.
 */
package com.game.search;

/**
 * Red-black tree keyed by int. weight -1 marks a red node and 1 a black one. Keys comparing
 * greater go to prev and lesser to next, and the rotations follow that same orientation.
 */
abstract class SoundEntryTreeMap {

    /**
     * While root is null the tree is empty, and findNode and get return null for any key.
     */
    TreeNode root = null;

    /**
     * The sign picks the branch: positive sends a search to prev, negative to next, and zero is a
     * match. It must order keys consistently, since put and findNode follow identical paths.
     */
    abstract public int compareKeys(int a, int b);

    public final TreeNode findNode(int a) {
        TreeNode aa = root;
        while (aa != null) {
            int c = compareKeys(a, aa.kind);
            if (c > 0) {
                aa = aa.prev;
            } else if (c < 0) {
                aa = aa.next;
            } else {
                return aa;
            }
        }
        return null;
    }

    public final SoundEntry get(int a) {
        TreeNode node = findNode(a);
        if (node != null) {
            return node.payload;
        }
        return null;
    }

    /**
     * Restores the rule that no -1 node has a -1 parent, then forces the root to 1.
     */
    public final int fixAfterInsertion(TreeNode a) {
        TreeNode aa = a;
        while (true) {
            TreeNode parent = aa.parent;
            if (parent != null && parent.weight == -1) {
                TreeNode grandParent = parent.parent;
                if (grandParent == null) {
                    // A -1 parent with no grandparent is the root. The loop ends and the root is
                    // set to 1 below.
                    break;
                }
                // Here the parent hangs on the grandparent's next side, so the uncle is on prev;
                // the else-if and else below mirror this with prev and next swapped.
                if (parent == grandParent.next) {
                    TreeNode uncle = grandParent.prev;
                    // The uncle is also -1: recolor parent, uncle and grandparent, then continue
                    // two levels up.
                    if (uncle != null && uncle.weight == -1) {
                        parent.weight = 1;
                        uncle.weight = 1;
                        // uncle.parent is the grandparent, which turns -1 and becomes the node
                        // checked on the next pass, since its own parent may also be -1.
                        aa = uncle.parent;
                        aa.weight = -1;
                    } else {
                        // A zig-zag shape is rotated into a straight line first, so the single
                        // rotation at the grandparent balances it.
                        if (aa == parent.prev) {
                            aa = parent;
                            rotateLeft(aa);
                        }
                        parent = aa.parent;
                        parent.weight = 1;
                        grandParent = parent.parent;
                        grandParent.weight = -1;
                        // Rotating at the grandparent lifts the parent, now 1, above the old
                        // grandparent, now -1. The next pass then sees a 1 parent and returns
                        // through the else.
                        rotateRight(grandParent);
                    }
                } else if (grandParent.next != null && grandParent.next.weight == -1) {
                    TreeNode w = grandParent.next;
                    parent.weight = 1;
                    w.weight = 1;
                    aa = w.parent;
                    aa.weight = -1;
                } else {
                    if (aa == parent.next) {
                        aa = parent;
                        rotateRight(aa);
                    }
                    parent = aa.parent;
                    parent.weight = 1;
                    grandParent = parent.parent;
                    grandParent.weight = -1;
                    rotateLeft(grandParent);
                }
            } else {
                // This is reached when the node has no parent or a parent at 1, so no two -1 nodes
                // touch on this path.
                root.weight = 1;
                return 0;
            }
        }
        root.weight = 1;
        return 0;
    }

    /**
     * Lifts a.prev into a's place and moves that node's next subtree under a. a.prev must be
     * non-null.
     */
    public final int rotateLeft(TreeNode a) {
        TreeNode b = a.prev;
        // c, b's next subtree, holds keys ordered between b and a, so it can move to a's prev side
        // without breaking the search order.
        TreeNode c = b.next;
        a.prev = c;
        if (c != null) {
            c.parent = a;
        }
        b.parent = a.parent;
        if (a.parent == null) {
            root = b;
        } else if (a == a.parent.next) {
            a.parent.next = b;
        } else {
            a.parent.prev = b;
        }
        b.next = a;
        a.parent = b;
        return 0;
    }

    /**
     * Mirror of rotateLeft: lifts a.next into a's place, hands that node's prev subtree to a as
     * its next, and puts a on its prev side; a.next must be non-null.
     */
    public final int rotateRight(TreeNode a) {
        TreeNode b = a.next;
        TreeNode c = b.prev;
        a.next = c;
        if (c != null) {
            c.parent = a;
        }
        b.parent = a.parent;
        if (a.parent == null) {
            root = b;
        } else if (a == a.parent.prev) {
            a.parent.prev = b;
        } else {
            a.parent.next = b;
        }
        b.prev = a;
        a.parent = b;
        return 0;
    }

    /**
     * Returns false when the key already existed; only the payload is replaced and the tree is
     * left unchanged.
     */
    public final boolean put(int a, SoundEntry b) {
        TreeNode node = root;
        TreeNode lastNode = null;
        int cmpResult = 0;
        while (node != null) {
            // lastNode and cmpResult keep the final comparison after the loop, which picks the
            // side the new node is linked on.
            cmpResult = compareKeys(a, node.kind);
            lastNode = node;
            if (cmpResult > 0) {
                node = node.prev;
            } else if (cmpResult < 0) {
                node = node.next;
            } else {
                node.payload = b;
                return false;
            }
        }

        // New nodes start at -1 with lastNode as parent, which is null for an empty tree.
        TreeNode newEntry = new TreeNode().init(a, b, -1, lastNode);
        node = newEntry;
        if (lastNode != null) {
            if (cmpResult > 0) {
                lastNode.prev = newEntry;
            } else {
                lastNode.next = newEntry;
            }
            // For example, take keys that each compare positive against all earlier keys, so they
            // chain down prev. On the third, the parent is -1 with no uncle, so the else branch
            // recolours and rotateLeft at the root makes the second key the root.
            fixAfterInsertion(node);
        } else {
            // A lone root keeps weight -1 until the next insertion, whose fix-up breaks on the
            // missing grandparent and sets it to 1.
            root = newEntry;
        }
        return true;
    }

    public final SoundEntryTreeMap self() {
        return this;
    }
}
