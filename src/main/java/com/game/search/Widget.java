/*
 * A node of the scene tree, drawn and updated through its children. addAt and remove build a new
 * WidgetList each time instead of editing the old one in place. So update and render, which hold
 * the list they started with, never see it change while they walk it. The scene reaches every
 * descendant through setContent. screenToLocal and localToScreen recurse to the root, and the root
 * adds or removes the scene container's offset. render pushes and pops the Gfx matrix and restores
 * its alpha, so each subtree leaves that shared state as it found it.
 */
package com.game.search;

import java.util.ArrayList;

/**
 * Scene-graph node. (x, y) is where the handle sits in the parent's space; the local origin is the
 * top-left corner of the box. Rotation is in degrees about the handle. Children are kept in
 * ascending depth (layer) order, equal depths in the order they were added.
 */
class Widget {
    float x = 0.0f;
    float y = 0.0f;
    float width = 0.0f;
    float height = 0.0f;
    /**
     * Fractions of the box: 0.5 and 0.5 put the handle at the centre, and 0 and 0 put it at the
     * top-left corner.
     */
    float handleX = 0.5f;
    float handleY = 0.5f;
    float rotation = 0.0f;
    float alpha = 1.0f;
    boolean visible = true;
    boolean active = true;
    /**
     * The layer passed to addAt; the order of children depends on it.
     */
    int depth = 0;
    Widget parent = null;
    /**
     * Set through setContent, and null until the node joins a scene.
     */
    BaseScene scene = null;
    WidgetList children = new WidgetList().init();
    ArrayList<ChainedAction> actions = new ArrayList<ChainedAction>();
    Vector velocity = new Vector();

    /**
     * Resets every field to its default; assigns fields directly, because the setters of some
     * subclasses need state that does not exist yet.
     */
    public Widget init() {
        // Chained assignment gives all five fields the value 0.
        x = y = width = height = rotation = 0.0f;
        handleX = handleY = 0.5f;
        alpha = 1.0f;
        visible = active = true;
        depth = 0;
        children = new WidgetList().init();
        actions.clear();
        velocity = new Vector();
        return this;
    }

    public Widget initWidget() {
        return init();
    }

    public Widget reset() {
        return init();
    }

    // Tree and layers.

    public final void add(Widget child) {
        // Adds the child on layer 0.
        addAt(child, 0);
    }

    public final void addChild(Widget child) {
        addAt(child, 0);
    }

    public final void addChildAt(Widget child, int layer) {
        addAt(child, layer);
    }

    public final void addAtLayer(Widget child, int layer) {
        addAt(child, layer);
    }

    /**
     * Adds the child on a layer: after every child whose layer is not higher, so it is drawn above
     * them and below the higher layers.
     */
    public final void addAt(Widget child, int layer) {
        // Detaching first means a node is never in two child lists; re-adding a child to the same
        // parent moves it to a new layer.
        if (child.parent != null) {
            child.parent.remove(child);
        }
        child.depth = layer;
        child.parent = this;
        WidgetList list = new WidgetList().init();
        boolean placed = false;
        // With children at depths 0, 0 and 2, addAt(c, 1) gives 0, 0, c, 2; addAt(d, 0) puts d
        // after both 0s.
        for (int i = 0; i < children.size(); i++) {
            Widget w = children.get(i);
            if (!placed && w.getDepth() > layer) {
                list.add(child);
                placed = true;
            }
            list.add(w);
        }
        if (!placed) {
            list.add(child);
        }
        children = list;
        // The child takes on this node's scene, and so do all the nodes below it.
        if (scene != null) {
            child.setContent(scene);
        }
    }

    public final void remove(Widget child) {
        // A node that is not a child of this one is ignored.
        if (child.parent != this) {
            return;
        }
        WidgetList list = new WidgetList().init();
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) != child) {
                list.add(children.get(i));
            }
        }
        children = list;
        child.parent = null;
    }

    public final void clearChildren() {
        for (int i = 0; i < children.size(); i++) {
            // Clears each child's parent link, so later remove or addAt calls do not treat the
            // child as still attached.
            children.get(i).parent = null;
        }
        children = new WidgetList().init();
    }

    public final int getDepth() {
        return depth;
    }

    public final BaseScene getScreen() {
        return scene;
    }

    public final BaseScene getBounds() {
        return scene;
    }

    /**
     * Called when this node joins a scene, and for every node below it.
     */
    public void setContent(BaseScene content) {
        scene = content;
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setContent(content);
        }
    }

    // Geometry.

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    /**
     * With a flag set, the children's positions and sizes on that axis scale with the box.
     */
    public void setSize(float width, float height, boolean scaleChildrenX, boolean scaleChildrenY) {
        // The ratio of new size to old, or 1 when the flag is off or the old size is 0, so there
        // is never a division by zero.
        float rx = scaleChildrenX && this.width != 0.0f ? width / this.width : 1.0f;
        float ry = scaleChildrenY && this.height != 0.0f ? height / this.height : 1.0f;
        this.width = width;
        this.height = height;
        // When neither ratio differs from 1, the children are left untouched.
        if (rx == 1.0f && ry == 1.0f) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            Widget c = children.get(i);
            c.setPosition(c.getX() * rx, c.getY() * ry);
            // The flags are passed on, so the scaling reaches every level: with X on and the width
            // going from 100 to 150, a child at x = 20 with width 10 moves to x = 30 with width
            // 15.
            c.setSize(c.getWidth() * rx, c.getHeight() * ry, scaleChildrenX, scaleChildrenY);
        }
    }

    /**
     * Relative to the current size: 2 doubles the box.
     */
    public final void setScale(float scale, boolean scaleChildrenX, boolean scaleChildrenY) {
        setSize(width * scale, height * scale, scaleChildrenX, scaleChildrenY);
    }

    public void setPivot(float hx, float hy) {
        handleX = hx;
        handleY = hy;
    }

    public final void setAnchor(float hx, float hy) {
        setPivot(hx, hy);
    }

    public final void setOrigin(float hx, float hy) {
        setPivot(hx, hy);
    }

    public final float getHandleX() {
        return handleX;
    }

    public final float getHandleY() {
        return handleY;
    }

    public final float getLeft() {
        // With x = 100, width 40 and handleX 0.5, the left edge is 80, the right edge 120 and the
        // centre 100.
        return x - width * handleX;
    }

    public final float getTop() {
        return y - height * handleY;
    }

    public final float getRight() {
        return getLeft() + width;
    }

    public final float getBottom() {
        return getTop() + height;
    }

    public final float getCenterX() {
        return getLeft() + width * 0.5f;
    }

    public final float getCenterY() {
        return getTop() + height * 0.5f;
    }

    public final void setRotation(float degrees) {
        rotation = degrees;
    }

    public final float getRotation() {
        return rotation;
    }

    // Appearance and state.

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setAlpha(float alpha, boolean recursive) {
        // With recursive set, every descendant gets the same alpha value; the values are not
        // multiplied together.
        this.alpha = alpha;
        if (recursive) {
            for (int i = 0; i < children.size(); i++) {
                children.get(i).setAlpha(alpha, true);
            }
        }
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * A hidden node, or one under an inactive parent, is not active.
     */
    public final boolean isActive() {
        // Recurses up to the root, so one hidden or inactive ancestor makes the whole subtree
        // inactive.
        return active && visible && (parent == null || parent.isActive());
    }

    // Hit testing and conversion between local and screen points.

    public final boolean contains(float px, float py) {
        return hitTest(px, py, 0.0f, 0.0f);
    }

    public final boolean hitTest(float px, float py) {
        return hitTest(px, py, 0.0f, 0.0f);
    }

    /**
     * The box is grown by padX and padY on each side.
     */
    public final boolean hitTest(float px, float py, float padX, float padY) {
        Vector p = screenToLocal(px, py);
        // Local coordinates run from 0 to the size of the box, and the bounds are inclusive, so a
        // point on an edge counts as a hit.
        return p.x >= -padX && p.x <= width + padX && p.y >= -padY && p.y <= height + padY;
    }

    public final Vector screenToLocal(float px, float py) {
        Vector p;
        if (parent != null) {
            // Converts the point into the parent's local space first; recursing to the root
            // applies the transforms outermost first.
            p = parent.screenToLocal(px, py);
        } else {
            p = new Vector().set(px, py);
            if (scene == this && scene.container != null) {
                p.set(px + scene.container.getX(), py + scene.container.getY());
            }
        }
        // With x = 100, y = 50, a 40 by 20 box and the handle at 0.5: screen point (90, 45) gives
        // dx = -10 and dy = -5, so the local point is (10, 5).
        float dx = p.x - x;
        float dy = p.y - y;
        if (rotation != 0.0f) {
            double r = Math.toRadians(rotation);
            float c = (float) Math.cos(r);
            float s = (float) Math.sin(r);
            // Rotates by +rotation, while localToScreen rotates by -rotation, so each method
            // undoes the other.
            return p.set(dx * c - dy * s + width * handleX, dx * s + dy * c + height * handleY);
        }
        return p.set(dx + width * handleX, dy + height * handleY);
    }

    public final Vector localToScreen(float lx, float ly) {
        // Undoes screenToLocal: local point (10, 5) in the box above gives dx = -10 and dy = -5,
        // and the screen point (90, 45).
        float dx = lx - width * handleX;
        float dy = ly - height * handleY;
        Vector p = new Vector();
        if (rotation != 0.0f) {
            double r = Math.toRadians(rotation);
            float c = (float) Math.cos(r);
            float s = (float) Math.sin(r);
            p.set(x + dx * c + dy * s, y - dx * s + dy * c);
        } else {
            p.set(x + dx, y + dy);
        }
        if (parent != null) {
            return parent.localToScreen(p.x, p.y);
        }
        // Removes the container offset that screenToLocal added at the root.
        if (scene == this && scene.container != null) {
            p.set(p.x - scene.container.getX(), p.y - scene.container.getY());
        }
        return p;
    }

    // Actions.

    public final void addAction(ChainedAction action) {
        // Clears done and calls begin again, so adding an action that is already running restarts
        // it, and the contains test keeps it from being listed twice.
        action.done = false;
        action.begin(this);
        if (!actions.contains(action)) {
            actions.add(action);
        }
    }

    public final void runAction(ChainedAction action) {
        addAction(action);
    }

    public final void removeAnimation(ChainedAction action) {
        // Setting done makes an update pass that is already walking its copy skip this action.
        action.done = true;
        actions.remove(action);
    }

    public final void clearActions() {
        for (ChainedAction a : actions) {
            // Marks every action done first, for the same reason as in removeAnimation.
            a.done = true;
        }
        actions.clear();
    }

    /**
     * Runs each action with the elapsed milliseconds, then the children. Callbacks may add or
     * remove actions meanwhile, so a copy is walked.
     */
    public void update(int dt) {
        ChainedAction[] running = actions.toArray(new ChainedAction[0]);
        for (ChainedAction a : running) {
            // Skips actions that were removed by a callback earlier in this pass.
            if (a.done) {
                continue;
            }
            a.step(this, dt);
            // isFinished is asked after step, so even an action that is already finished gets one
            // step before it is removed.
            if (a.isFinished(this, dt)) {
                a.done = true;
                actions.remove(a);
            }
        }
        // Holds the current list, so children added or removed during a child's update take effect
        // from the next pass.
        WidgetList list = children;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).update(dt);
        }
    }

    // Rendering.

    public void render() {
        // A hidden node skips its whole subtree.
        if (!visible) {
            return;
        }
        Gfx.pushMatrix();
        // The alpha is saved here and restored after the children, so this node's alpha does not
        // reach its siblings.
        float oldAlpha = Gfx.getAlpha();
        Gfx.translate(x, y);
        if (rotation != 0.0f) {
            Gfx.rotate(rotation);
        }
        Gfx.setAlpha(alpha);
        // The rotation above pivots on the handle, and this shift moves the local origin to the
        // top-left corner of the box.
        Gfx.translate(-width * handleX, -height * handleY);
        drawSelf();
        WidgetList list = children;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).render();
        }
        Gfx.setAlpha(oldAlpha);
        Gfx.popMatrix();
    }

    /**
     * Draws this node's own content over its box, in local units; a plain node draws nothing.
     */
    void drawSelf() {
    }
}
