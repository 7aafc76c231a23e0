/*
 * Tree node linked by parent, first child and next sibling; init sets name, type, size and parent
 * and returns this, leaving the child and sibling links unchanged.
 */
package com.game.search;

class ResourceNode {
    String name = "";
    ResourceNode next = null;
    ResourceNode child = null;
    SpriteSheet type = null;
    int size = 0;
    ResourceNode parent = null;

    ResourceNode() {
    }

    public final ResourceNode init(String name, SpriteSheet type, int size, ResourceNode parent) {
        this.name = name;
        this.type = type;
        this.size = size;
        this.parent = parent;
        return this;
    }
}
