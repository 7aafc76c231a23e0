/*
 * Red-black tree mapping int keys to int values, ordered by the subclass's compare, with each
 * node's value in height and its colour in size. put walks down, attaches a node created with -1
 * and calls fixAfterInsert, which recolours and restructures through rotateLeft and rotateRight.
 * findNode, containsKey and get only read the tree.
 */
package com.game.search;

abstract class IntTreeMap {
    IntTreeMapNode root = null;

    public final IntTreeMap init() {
        return this;
    }

    public abstract int compare(int a, int b);

    public final boolean containsKey(int key) {
        return findNode(key) != null;
    }

    /**
     * A positive compare goes to the left link and a negative one to the right, matching put; with
     * a compare that is positive for larger keys, larger keys therefore sit on the left.
     */
    public final IntTreeMapNode findNode(int key) {
        IntTreeMapNode node = this.root;
        while (node != null) {
            int cmp = compare(key, node.key);
            if (cmp <= 0) {
                if (cmp >= 0) break;
                node = node.right;
            } else {
                node = node.left;
            }
        }
        return node;
    }

    /**
     * Returns 0 both for a missing key and for a stored 0; containsKey tells the two apart.
     */
    public final int get(int key) {
        IntTreeMapNode node = findNode(key);
        if (node != null) return node.height;
        return 0;
    }

    // Restores red-black balance after an insertion (-1 is red, 1 is black)
    public final int fixAfterInsert(IntTreeMapNode node) {
        // Loops only while node's parent is red; a missing grandparent means the parent is the
        // root, which the final line blackens.
        while (true) {
            IntTreeMapNode parent = node.parent;
            if (parent == null || parent.size != -1) break;
            IntTreeMapNode grandparent = parent.parent;
            if (grandparent == null) break;
            IntTreeMapNode right = grandparent.right;
            // Parent is on the grandparent's right, so the uncle is the left child. A red uncle is
            // handled by recolouring and moving up two levels. Otherwise an inner node is first
            // lifted by rotateLeft, then the grandparent turns red and rotateRight lifts the black
            // parent above it, which ends the loop.
            if (parent == right) {
                IntTreeMapNode left = grandparent.left;
                if (left == null || left.size != -1) {
                    if (node == parent.left) {
                        rotateLeft(parent);
                        node = parent;
                    }
                    IntTreeMapNode p = node.parent;
                    p.size = 1;
                    IntTreeMapNode gp = p.parent;
                    gp.size = -1;
                    rotateRight(gp);
                } else {
                    parent.size = 1;
                    left.size = 1;
                    node = grandparent;
                    node.size = -1;
                }
            } else {
                IntTreeMapNode uncle = grandparent.right;
                if (uncle == null || uncle.size != -1) {
                    if (node == parent.right) {
                        rotateRight(parent);
                        node = parent;
                    }
                    IntTreeMapNode p = node.parent;
                    p.size = 1;
                    IntTreeMapNode gp = p.parent;
                    gp.size = -1;
                    rotateLeft(gp);
                } else {
                    parent.size = 1;
                    uncle.size = 1;
                    node = grandparent;
                    node.size = -1;
                }
            }
        }
        root.size = 1;
        return 0;
    }

    /**
     * Lifts node's left child into node's place and hangs node on its right, moving that child's
     * right subtree to node's left; root is updated when node had no parent. Always returns 0.
     */
    public final int rotateLeft(IntTreeMapNode node) {
        IntTreeMapNode left = node.left;
        IntTreeMapNode leftRight = left.right;
        node.left = leftRight;
        if (leftRight != null) leftRight.parent = node;
        left.parent = node.parent;
        IntTreeMapNode parent = node.parent;
        if (parent != null) {
            if (node == parent.right) parent.right = left;
            else parent.left = left;
        } else {
            root = left;
        }
        left.right = node;
        node.parent = left;
        return 0;
    }

    /**
     * Mirror of rotateLeft: lifts the right child and hangs node on its left.
     */
    public final int rotateRight(IntTreeMapNode node) {
        IntTreeMapNode right = node.right;
        IntTreeMapNode rightLeft = right.left;
        node.right = rightLeft;
        if (rightLeft != null) rightLeft.parent = node;
        right.parent = node.parent;
        IntTreeMapNode parent = node.parent;
        if (parent != null) {
            if (node == parent.left) parent.left = right;
            else parent.right = right;
        } else {
            root = right;
        }
        right.left = node;
        node.parent = right;
        return 0;
    }

    /**
     * Returns false after overwriting an existing key's value and true after adding a node; cmp
     * keeps the last comparison, so the new node goes on the side the search would have taken
     * next.
     */
    public final boolean put(int key, int height) {
        IntTreeMapNode node = this.root;
        IntTreeMapNode parent = null;
        int cmp = 0;
        while (node != null) {
            parent = node;
            cmp = compare(key, node.key);
            if (cmp > 0) {
                node = node.left;
            } else if (cmp < 0) {
                node = node.right;
            } else {
                node.height = height;
                return false;
            }
        }
        IntTreeMapNode newNode = new IntTreeMapNode().setValues(key, height, -1, parent);
        if (parent != null) {
            if (cmp > 0) parent.left = newNode;
            else parent.right = newNode;
            fixAfterInsert(newNode);
        } else {
            this.root = newNode;
        }
        return true;
    }
}
