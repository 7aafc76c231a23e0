/*
 * Maps String keys to SpriteSheet values in a balanced binary search tree of ResourceNode, ordered
 * by the subclass's compareKeys. put descends to a leaf, attaches a new node at size -1 and runs
 * fixAfterInsertion, which recolours and rotates to keep the height logarithmic. containsKey,
 * findNode and get only read along the same search path.
 */
package com.game.search;

/**
 * Red-black tree keyed by String. size -1 marks a red node and 1 a black one. Greater keys go to
 * next and lesser keys to child, and the rotations use that orientation.
 */
abstract class SpriteSheetTreeMap {

    /**
     * While root is null the tree is empty, and every read returns null or false.
     */
    ResourceNode root = null;

    /**
     * The sign decides the branch: positive goes to next, negative to child, and zero is a match.
     * Keys must be ordered consistently, since put and findNode follow the same sign rules.
     */
    abstract public int compareKeys(String a, String b);

    public final boolean containsKey(String a) {
        return findNode(a) != null;
    }

    public final ResourceNode findNode(String a) {
        ResourceNode node = root;
        while (node != null) {
            int cmpResult = compareKeys(a, node.name);
            if (cmpResult > 0) {
                node = node.next;
            } else if (cmpResult < 0) {
                node = node.child;
            } else {
                return node;
            }
        }
        return null;
    }

    /**
     * A null result means either a missing key or a key stored with a null SpriteSheet;
     * containsKey tells the two apart.
     */
    public final SpriteSheet get(String a) {
        ResourceNode node = findNode(a);
        if (node != null) {
            return node.type;
        }
        return null;
    }

    /**
     * Restores the rule that no -1 node has a -1 parent and forces the root to 1.
     */
    public final int fixAfterInsertion(ResourceNode a) {
        while (true) {
            ResourceNode parent = a.parent;
            if (parent != null && parent.size == -1) {
                ResourceNode grandParent = parent.parent;
                // A -1 parent without a grandparent is the root, which is set to 1 after the loop.
                if (grandParent == null) {
                    break;
                }

                // The parent is on its grandparent's child side here, so the uncle is next; the
                // else-if and else below mirror this case with child and next swapped.
                if (parent == grandParent.child) {
                    ResourceNode uncle = grandParent.next;

                    // The uncle is also -1: recolor and move two levels up to recheck.
                    if (uncle != null && uncle.size == -1) {
                        parent.size = 1;
                        uncle.size = 1;
                        // The grandparent becomes -1 and the check repeats from it, since its own
                        // parent may also be -1.
                        a = uncle.parent;
                        a.size = -1;

                    } else {
                        // A zig-zag shape is straightened by rotating at the parent first.
                        if (a == parent.next) {
                            a = parent;
                            rotateLeft(a);
                        }
                        parent = a.parent;
                        parent.size = 1;
                        grandParent = parent.parent;
                        grandParent.size = -1;
                        // After this rotation the parent, now 1, heads the subtree, so the next
                        // pass finds a 1 parent and exits through the else.
                        rotateRight(grandParent);

                    }

                } else if (grandParent.child != null && grandParent.child.size == -1) {
                    ResourceNode w = grandParent.child;
                    parent.size = 1;
                    w.size = 1;
                    a = w.parent;
                    a.size = -1;

                } else {
                    if (a == parent.child) {
                        a = parent;
                        rotateRight(a);
                    }
                    parent = a.parent;
                    parent.size = 1;
                    grandParent = parent.parent;
                    grandParent.size = -1;
                    rotateLeft(grandParent);
                }

            } else {
                root.size = 1;
                return 0;
            }

        }
        root.size = 1;
        return 0;
    }

    /**
     * Lifts a.next into a's place and moves its child subtree under a. a.next must be non-null.
     */
    public final int rotateLeft(ResourceNode a) {
        ResourceNode b = a.next;
        // b's child subtree lies between a and b in key order, so it can become a's next subtree.
        ResourceNode c = b.child;
        a.next = c;
        if (c != null) {
            c.parent = a;
        }
        b.parent = a.parent;
        if (a.parent == null) {
            root = b;
        } else if (a == a.parent.child) {
            a.parent.child = b;
        } else {
            a.parent.next = b;
        }
        b.child = a;
        a.parent = b;
        return 0;
    }

    /**
     * Mirror of rotateLeft: lifts a.child into a's place, gives its next subtree to a as child,
     * and puts a on its next side; a.child must be non-null.
     */
    public final int rotateRight(ResourceNode a) {
        ResourceNode b = a.child;
        ResourceNode c = b.next;
        a.child = c;
        if (c != null) {
            c.parent = a;
        }
        b.parent = a.parent;

        // A rotation at the root makes b the new root.
        if (a.parent == null) {
            root = b;
        } else if (a == a.parent.next) {
            a.parent.next = b;
        } else {
            a.parent.child = b;
        }

        b.next = a;
        a.parent = b;
        return 0;
    }

    /**
     * Returns false on an existing key and only replaces its SpriteSheet. The cmpResult >= 0
     * branch is reached only on equality.
     */
    public final boolean put(String a, SpriteSheet b) {
        ResourceNode node = root;
        ResourceNode lastNode = null;
        int cmpResult = 0;
        while (node != null) {
            // cmpResult keeps the last comparison after the loop, which chooses next or child for
            // the new node.
            cmpResult = compareKeys(a, node.name);
            lastNode = node;
            if (cmpResult > 0) {
                node = node.next;
            } else if (cmpResult >= 0) {
                node.type = b;
                return false;
            } else {
                node = node.child;
            }

        }

        ResourceNode newEntry = new ResourceNode().init(a, b, -1, lastNode);
        node = newEntry;
        if (lastNode != null) {
            if (cmpResult > 0) {
                lastNode.next = newEntry;
            } else {
                lastNode.child = newEntry;
            }
            // For example, insert three keys that each compare positive against the ones before.
            // The third lands on next of next and finds a -1 parent with no uncle. The else branch
            // then recolours, and rotateLeft at the root makes the middle key the root.
            fixAfterInsertion(node);
        } else {
            // A lone root keeps size -1 until a later insertion's fix-up sets it to 1.
            root = newEntry;
        }
        return true;
    }

    public final SpriteSheetTreeMap self() {
        return this;
    }

}
