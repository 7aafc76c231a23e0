/*
 * Red-black tree from String names to ScriptValue data, ordered by the subclass's compare, with
 * each node's colour kept in depth. Each node has two links: child holds names comparing greater,
 * and sibling holds names comparing less. put and deleteNode change the shape and then call
 * fixAfterInsert or fixDoubleBlack, both of which rebalance through rotateLeft and rotateRight.
 * findNode backs get, containsKey and remove, and firstNode follows sibling links, so with
 * compareTo it yields the smallest name.
 */
package com.game.search;

abstract class StringTreeMap {
    StringTreeMapNode root = null;

    public final StringTreeMap init() {
        return this;
    }

    public abstract int compare(String a, String b);

    public final boolean containsKey(String key) {
        return findNode(key) != null;
    }

    /**
     * Delegates to the root node's count starting from 0; an empty map gives 0.
     */
    public final int count() {
        if (this.root != null) return this.root.count(0);
        return 0;
    }

    // Restores red-black balance after a black node was removed (-1 is red, 1 is black)
    public final int fixDoubleBlack(StringTreeMapNode node, StringTreeMapNode parent) {
        // node is the subtree that lost a black level and may be null, so parent is passed
        // separately. Each pass either pushes the deficit up one level or ends it with rotations
        // that set node to root. The final line blackens the node the loop stops on, which absorbs
        // the deficit when that node is red.
        while (node != this.root && (node == null || node.depth == 1)) {
            StringTreeMapNode sibling = parent.sibling;
            moveUp: {
                // A null node is located by comparing it with parent.sibling. deleteNode has just
                // written the replacement into that link when the removed node sat there, and in a
                // balanced tree a removed black node leaves the other link non-null.
                if (node == sibling) {
                    StringTreeMapNode brother = parent.child;
                    // A red brother is turned into a black one by swapping colours with parent,
                    // lifting it with rotateLeft and taking the new parent.child.
                    if (brother.depth == -1) {
                        brother.depth = 1;
                        parent.depth = -1;
                        rotateLeft(parent);
                        brother = parent.child;
                    }
                    StringTreeMapNode nearNephew = brother.sibling;
                    // When both nephews are black, the brother turns red and the deficit moves up
                    // to parent through the labelled break.
                    if (nearNephew == null || nearNephew.depth == 1) {
                        StringTreeMapNode farNephew = brother.child;
                        if (farNephew == null || farNephew.depth == 1) {
                            brother.depth = -1;
                            break moveUp;
                        }
                    }
                    StringTreeMapNode farNephew = brother.child;
                    // When only the near nephew is red, it is rotated above the brother so that
                    // the far nephew becomes red.
                    if (farNephew == null || farNephew.depth == 1) {
                        nearNephew.depth = 1;
                        brother.depth = -1;
                        rotateRight(brother);
                        brother = parent.child;
                    }
                    // The brother takes parent's colour, parent and the far nephew turn black, and
                    // lifting the brother restores the black count on node's side.
                    brother.depth = parent.depth;
                    parent.depth = 1;
                    brother.child.depth = 1;
                    rotateLeft(parent);
                } else {
                    // Mirror of the branch above, with child and sibling swapped.
                    if (sibling.depth == -1) {
                        sibling.depth = 1;
                        parent.depth = -1;
                        rotateRight(parent);
                        sibling = parent.sibling;
                    }
                    StringTreeMapNode nearNephew = sibling.child;
                    if (nearNephew == null || nearNephew.depth == 1) {
                        StringTreeMapNode farNephew = sibling.sibling;
                        if (farNephew == null || farNephew.depth == 1) {
                            sibling.depth = -1;
                            break moveUp;
                        }
                    }
                    StringTreeMapNode farNephew = sibling.sibling;
                    if (farNephew == null || farNephew.depth == 1) {
                        nearNephew.depth = 1;
                        sibling.depth = -1;
                        rotateLeft(sibling);
                        sibling = parent.sibling;
                    }
                    sibling.depth = parent.depth;
                    parent.depth = 1;
                    sibling.sibling.depth = 1;
                    rotateRight(parent);
                }
                // Setting node to root ends the loop, because the deficit is resolved.
                node = this.root;
                continue;
            }
            // Reached only through break moveUp: parent now carries the deficit.
            StringTreeMapNode grandparent = parent.parent;
            node = parent;
            parent = grandparent;
        }
        if (node != null) node.depth = 1;
        return 0;
    }

    /**
     * Returns null for a missing name and never creates a node.
     */
    public final StringTreeMapNode findNode(String name) {
        StringTreeMapNode node = this.root;
        while (node != null) {
            int cmp = compare(name, node.name);
            if (cmp > 0) {
                node = node.child;
            } else if (cmp < 0) {
                node = node.sibling;
            } else {
                return node;
            }
        }
        return null;
    }

    /**
     * Follows sibling links from the root, so it ends at the node whose name compares least.
     */
    public final StringTreeMapNode firstNode() {
        StringTreeMapNode node;
        StringTreeMapNode node2 = this.root;
        if (node2 == null) return null;
        while (true) {
            node = node2.sibling;
            if (node == null) break;
            node2 = node;
        }
        return node2;
    }

    /**
     * Returns null both for a missing name and for a name stored with null data; containsKey
     * separates the two.
     */
    public final ScriptValue get(String name) {
        StringTreeMapNode node = findNode(name);
        if (node != null) return node.data;
        return null;
    }

    // Restores red-black balance after an insertion (-1 is red, 1 is black)
    public final int fixAfterInsert(StringTreeMapNode node) {
        // Same cases as IntTreeMap.fixAfterInsert, with child in place of left and sibling in
        // place of right. A red uncle means recolouring and continuing from the grandparent.
        // Otherwise an inner node is lifted first, then the grandparent turns red and the black
        // parent is rotated above it, which ends the loop.
        while (true) {
            StringTreeMapNode parent = node.parent;
            if (parent == null || parent.depth != -1) break;
            StringTreeMapNode grandparent = parent.parent;
            if (grandparent == null) break;
            StringTreeMapNode right = grandparent.sibling;
            if (parent == right) {
                StringTreeMapNode left = grandparent.child;
                if (left == null || left.depth != -1) {
                    if (node == parent.child) {
                        rotateLeft(parent);
                        node = parent;
                    }
                    StringTreeMapNode p = node.parent;
                    p.depth = 1;
                    StringTreeMapNode gp = p.parent;
                    gp.depth = -1;
                    rotateRight(gp);
                } else {
                    parent.depth = 1;
                    left.depth = 1;
                    node = grandparent;
                    node.depth = -1;
                }
            } else {
                StringTreeMapNode uncle = grandparent.sibling;
                if (uncle == null || uncle.depth != -1) {
                    if (node == parent.sibling) {
                        rotateRight(parent);
                        node = parent;
                    }
                    StringTreeMapNode p = node.parent;
                    p.depth = 1;
                    StringTreeMapNode gp = p.parent;
                    gp.depth = -1;
                    rotateLeft(gp);
                } else {
                    parent.depth = 1;
                    uncle.depth = 1;
                    node = grandparent;
                    node.depth = -1;
                }
            }
        }
        this.root.depth = 1;
        return 0;
    }

    /**
     * Wraps firstNode. The node is null for an empty map.
     */
    public final NodeIterator nodeIterator() {
        return new NodeIterator().setNode(firstNode());
    }

    /**
     * Returns 1 when a node was removed and 0 when the name was absent.
     */
    public final int remove(String name) {
        StringTreeMapNode node = findNode(name);
        if (node == null) return 0;
        deleteNode(node);
        return 1;
    }

    /**
     * A node missing either link is replaced by its other link. With both links present, the
     * greatest name below sibling, found by following child links, has its name and data copied
     * in, and that node is unlinked instead through its sibling link, since it has no child link.
     * For example, after putting b, a and c, remove("b") copies a into the root node and unlinks
     * the node that held a.
     */
    public final int deleteNode(StringTreeMapNode node) {
        StringTreeMapNode replacement;
        if (node.sibling == null) {
            replacement = node.child;
        } else if (node.child == null) {
            replacement = node.sibling;
        } else {
            StringTreeMapNode candidate = node.sibling;
            while (true) {
                StringTreeMapNode nextChild = candidate.child;
                if (nextChild == null) break;
                candidate = nextChild;
            }
            StringTreeMapNode repl = candidate.sibling;
            node.name = candidate.name;
            node.data = candidate.data;
            node = candidate;
            replacement = repl;
        }
        StringTreeMapNode parent = node.parent;
        if (replacement != null) replacement.parent = parent;
        if (parent == null) {
            this.root = replacement;
            return 0;
        }
        if (node == parent.sibling) parent.sibling = replacement;
        else parent.child = replacement;
        // Only removing a black node changes black counts, so a red removal needs nothing further.
        if (node.depth == 1) fixDoubleBlack(replacement, parent);
        return 0;
    }

    /**
     * Lifts node's child-link node into its place and hangs node on its sibling link, moving the
     * lifted node's sibling subtree to node's child link; root is updated when node had no parent.
     * Always returns 0.
     */
    public final int rotateLeft(StringTreeMapNode node) {
        StringTreeMapNode left = node.child;
        StringTreeMapNode leftRight = left.sibling;
        node.child = leftRight;
        if (leftRight != null) leftRight.parent = node;
        left.parent = node.parent;
        StringTreeMapNode parent = node.parent;
        if (parent != null) {
            if (node == parent.sibling) parent.sibling = left;
            else parent.child = left;
        } else {
            this.root = left;
        }
        left.sibling = node;
        node.parent = left;
        return 0;
    }

    /**
     * Mirror of rotateLeft with child and sibling swapped.
     */
    public final int rotateRight(StringTreeMapNode node) {
        StringTreeMapNode right = node.sibling;
        StringTreeMapNode rightLeft = right.child;
        node.sibling = rightLeft;
        if (rightLeft != null) rightLeft.parent = node;
        right.parent = node.parent;
        StringTreeMapNode parent = node.parent;
        if (parent != null) {
            if (node == parent.child) parent.child = right;
            else parent.sibling = right;
        } else {
            this.root = right;
        }
        right.child = node;
        node.parent = right;
        return 0;
    }

    /**
     * Overwrites data and returns false for an existing name. Otherwise it creates a node with -1,
     * attaches it where the search ended on the side given by the last dir, and returns true.
     */
    public final boolean put(String name, ScriptValue value) {
        StringTreeMapNode node = this.root;
        StringTreeMapNode parent = null;
        int dir = 0;
        while (node != null) {
            parent = node;
            dir = compare(name, node.name);
            if (dir > 0) {
                node = node.child;
            } else if (dir < 0) {
                node = node.sibling;
            } else {
                node.data = value;
                return false;
            }
        }
        StringTreeMapNode child = new StringTreeMapNode().set(name, value, -1, parent);
        if (parent != null) {
            if (dir > 0) parent.child = child;
            else parent.sibling = child;
            fixAfterInsert(child);
        } else {
            this.root = child;
        }
        return true;
    }
}
