/*
 * Scrollable list that stacks items along one axis inside a content widget, which is moved by
 * dragging and flinging. handleInput turns touch 0 into a gesture. A press inside the widget
 * starts it, and movement past touchSlop drags through scrollTo. On release the list either flings
 * with the reused BoundedMoveAction, or, if nothing moved, reports the tapped item to the
 * listener. topLimit and bottomLimit, recomputed in addItem, bound every scroll, and
 * updateIndicators derives the edge indicator visibility from them. setup must run first, because
 * content and curve are null until then.
 */
package com.game.search;

class DraggableList extends Widget implements InputHandler, ActionListener {
    boolean vertical = false;
    int listId = 0;
    ItemSelectListener listener = null;

    /**
     * Extra screen pixels around the clip rectangle, in the order left, right, top, bottom, as
     * updateBounds reads them.
     */
    float[] padding = {0.0f, 0.0f, 0.0f, 0.0f};
    /**
     * originX, originY, width and height form the clip rectangle in screen pixels. updateBounds
     * writes them and render reads them.
     */
    int originX = 0;
    int originY = 0;
    int width = 0;
    int height = 0;
    Widget content = null;
    /**
     * One fling action created in setup with this list passed in, reconfigured and rerun on each
     * fling.
     */
    BoundedMoveAction curve = null;
    /**
     * Minimum release speed, in pixels per second, that counts as a fling. touchSlop is derived
     * from it.
     */
    float flickThreshold = 0.0f;
    float touchSlop = 0.0f;
    WidgetList items = new WidgetList().init();
    /**
     * The scroll range for the content offset runs from bottomLimit up to topLimit. topLimit
     * equals edgeMargin, and bottomLimit is never above it.
     */
    float edgeMargin = 0.0f;
    float topLimit = 0.0f;
    float bottomLimit = 0.0f;
    Widget topIndicator = null;
    Widget bottomIndicator = null;
    boolean enabled = true;
    boolean dragging = false;
    float touchDownX = 0.0f;
    float touchDownY = 0.0f;
    /**
     * touchDown* record the gesture start. last* and prev* hold the two most recent drag samples,
     * and the fling test uses the older one.
     */
    int touchDownTime = 0;
    float lastX = 0.0f;
    float lastY = 0.0f;
    float prevX = 0.0f;
    float prevY = 0.0f;
    int lastTime = 0;
    int prevTime = 0;
    boolean moved = false;
    /**
     * Content offset at touch-down. Each drag frame targets this value plus the finger
     * displacement.
     */
    float scrollStart = 0.0f;
    /**
     * Release velocity is divided by this factor and negated before it is handed to curve.
     */
    float flingDamping = 1.5f;
    boolean clipContent = false;

    @Override
    public final void setPivot(float x, float y) {
        // The clip rectangle used in render comes from screen corners, so it is recomputed after
        // every pivot, position or size change.
        super.setPivot(x, y);
        updateBounds();
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        updateBounds();
    }

    @Override
    public final void setSize(float width, float height, boolean wrapWidth, boolean wrapHeight) {
        super.setSize(width, height, wrapWidth, wrapHeight);
        updateBounds();
    }

    @Override
    public final void onAction(ChainedAction action, Widget child) {
        float x = content.getX();
        float pos = vertical ? content.getY() : x;
        updateIndicators(pos);
    }

    @Override
    public final boolean handleInput() {
        if (!isVisible()) {
            return false;
        }
        if (!enabled) {
            return false;
        }
        float x = InputReader.touchX(0);
        float y = InputReader.touchY(0);
        // A nonzero touchHit(0) starts a gesture, which is only taken when it lands inside this
        // widget.
        if (InputReader.touchHit(0) != 0) {
            if (!contains(x, y)) {
                return false;
            }
            // Records the start state and clears content actions, so a running fling stops and the
            // drag starts from where content now sits.
            dragging = true;
            float startX = x;
            touchDownX = startX;
            float startY = y;
            touchDownY = startY;
            int now = AppGlobals.millisecs();
            touchDownTime = now;
            float lx = startX;
            lastX = lx;
            float ly = startY;
            lastY = ly;
            prevX = lx;
            prevY = ly;
            lastTime = now;
            prevTime = now;
            moved = false;
            content.clearActions();
            scrollStart = vertical ? content.getY() : content.getX();
            return true;
        }
        if (!dragging) {
            return false;
        }
        // While the finger is held, the target is absolute (scrollStart plus total displacement),
        // so scrollTo clamps a fresh target each frame and errors never accumulate.
        if (InputReader.touchDown(0) != 0) {
            float dx = x - touchDownX;
            float dy = y - touchDownY;
            // Movement only counts once it passes touchSlop along the scroll axis. Until
            // then the gesture can still be a tap, and false is returned so the input is not
            // consumed.
            if (!moved) {
                if (!vertical) {
                    if (MathUtil.absF(dx) > touchSlop) {
                        moved = true;
                    }
                } else if (MathUtil.absF(dy) > touchSlop) {
                    moved = true;
                }
            }
            if (moved) {
                if (vertical) {
                    scrollTo(scrollStart + dy);
                    // Shifts the sample window: the last sample becomes the previous one, and the
                    // current one becomes the last.
                    float py = lastY;
                    prevY = py;
                    int pt = lastTime;
                    prevTime = pt;
                    lastY = y;
                    lastTime = AppGlobals.millisecs();
                } else {
                    scrollTo(scrollStart + dx);
                    float px = lastX;
                    prevX = px;
                    int pt2 = lastTime;
                    prevTime = pt2;
                    lastX = x;
                    lastTime = AppGlobals.millisecs();
                }
            }
            return moved;
        }
        // On release after a drag, elapsed spans the whole gesture and sets the fling velocity.
        // frameTime spans only the time since the older sample and decides whether the finger was
        // still moving fast.
        if (moved) {
            float elapsed = (AppGlobals.millisecs() - touchDownTime) / 1000.0f;
            float frameTime = (AppGlobals.millisecs() - prevTime) / 1000.0f;
            if (vertical) {
                if (MathUtil.absF(y - prevY) / frameTime > flickThreshold) {
                    content.velocity.x = 0.0f;
                    // Example: a 300 px upward drag (dy = -300) over 0.25 s gives a velocity of
                    // -1200, and curve receives (0, 800) with damping 1.5.
                    float velocity = (y - touchDownY) / elapsed;
                    content.velocity.y = velocity;
                    curve.setVelocity(0.0f, -velocity / flingDamping);
                    // The lower-bound y pair becomes (0, 2000000) for positive velocity and
                    // (-2000000, 0) otherwise. x stays at ±2000000. The upper-bound y pair is
                    // bottomLimit to topLimit.
                    curve.setLowerBounds(-2000000.0f, content.velocity.y <= 0.0f ? -2000000.0f : 0.0f, 2000000.0f, content.velocity.y > 0.0f ? 2000000.0f : 0.0f);
                    curve.setUpperBounds(-2000000.0f, bottomLimit, 2000000.0f, topLimit);
                    content.runAction(curve);
                }
            } else if (MathUtil.absF(x - prevX) / frameTime > flickThreshold) {
                float velocity2 = (x - touchDownX) / elapsed;
                content.velocity.x = velocity2;
                content.velocity.y = 0.0f;
                curve.setVelocity(-velocity2 / flingDamping, 0.0f);
                curve.setLowerBounds(content.velocity.x <= 0.0f ? -2000000.0f : 0.0f, -2000000.0f, content.velocity.x > 0.0f ? 2000000.0f : 0.0f, 2000000.0f);
                curve.setUpperBounds(bottomLimit, -2000000.0f, topLimit, 2000000.0f);
                content.runAction(curve);
            }
        } else if (contains(touchDownX, touchDownY)) {
            for (int i = 0; i < items.size(); i++) {
                Widget item = items.get(i);
                if (item.contains(x, y)) {
                    notifySelected(item, x, y);
                    dragging = false;
                    return true;
                }
            }
        }
        // Any other release ends the gesture without consuming input.
        dragging = false;
        return false;
    }

    public final DraggableList setup(int listId, ItemSelectListener listener, float width, float height, boolean vertical) {
        super.init();
        this.vertical = vertical;
        this.listId = listId;
        this.listener = listener;
        setSize(width, height, true, true);
        Widget widget = new Widget().init();
        content = widget;
        widget.setSize(1.0f, 1.0f, true, true);
        content.setPivot(0.0f, 0.0f);
        content.setPosition(0.0f, 0.0f);
        addChild(content);
        curve = new BoundedMoveAction().init(0.0f, 0.0f, this);
        // The threshold is 5% of the screen diagonal per second. A 1080×1920 screen has a diagonal
        // of about 2203 px, giving about 110 px/s.
        flickThreshold = ((float) Math.sqrt((float) ((AppGlobals.getHeight() * AppGlobals.getHeight()) + (AppGlobals.getWidth() * AppGlobals.getWidth())))) * 0.05f;
        // A finger moving less than 1% of the diagonal (about 22 px) is still a tap.
        touchSlop = flickThreshold * 0.2f;
        return this;
    }

    /**
     * Places the item at index × its own size, so the layout assumes equal-sized items. For
     * example, the third item of height 80 lands at y = 160. The limits are then recomputed from
     * this item's size.
     */
    public final void addItem(Widget item) {
        item.setPivot(0.0f, 0.0f);
        if (vertical) {
            item.setPosition(0.0f, items.size() * item.getHeight());
        } else {
            item.setPosition(items.size() * item.getWidth(), 0.0f);
        }
        items.add(item);
        content.addChild(item);
        float size = vertical ? item.getHeight() : item.getWidth();
        updateLimits(size);
    }

    public final float getScrollPosition() {
        return vertical ? content.getY() : content.getX();
    }

    public final void notifySelected(Widget item, float x, float y) {
        ItemSelectListener selectListener = this.listener;
        if (selectListener != null) {
            selectListener.onItemSelected(this.listId, item, x, y);
        }
    }

    /**
     * The top indicator shows while the offset is below topLimit, and the bottom one while it is
     * above bottomLimit. Null indicators are skipped.
     */
    public final void updateIndicators(float scrollPos) {
        Widget widget = topIndicator;
        if (widget != null) {
            widget.setVisible(scrollPos < topLimit);
        }
        Widget widget2 = bottomIndicator;
        if (widget2 != null) {
            widget2.setVisible(scrollPos > bottomLimit);
        }
    }

    /**
     * Clamps into [bottomLimit, topLimit] and cancels running actions, so a direct scroll
     * overrides a fling in progress.
     */
    public final void scrollTo(float pos) {
        float clamped = MathUtil.clamp(pos, bottomLimit, topLimit);
        content.clearActions();
        if (vertical) {
            content.setPosition(content.getX(), clamped);
        } else {
            content.setPosition(clamped, content.getY());
        }
        updateIndicators(clamped);
    }

    /**
     * Converts the local corners to screen space, widens them by padding and truncates to ints.
     * For example, corners (100.7, 50) and (400, 250) with zero padding give origin (100, 50) and
     * size 299×200.
     */
    public final void updateBounds() {
        Vector topLeft = localToScreen(0.0f, 0.0f);
        originX = (int) (topLeft.x - padding[0]);
        originY = (int) (topLeft.y - padding[2]);
        Vector bottomRight = localToScreen(getWidth(), getHeight());
        width = (int) ((bottomRight.x + padding[1]) - originX);
        height = (int) ((bottomRight.y + padding[3]) - originY);
    }

    /**
     * Example: a 500 px viewport with 10 items of 80 and margin 0 gives topLimit 0 and bottomLimit
     * -300. With 3 items bottomLimit would be 260, so it is pinned to topLimit and the list cannot
     * scroll.
     */
    public final void updateLimits(float itemSize) {
        float size = vertical ? getHeight() : getWidth();
        topLimit = edgeMargin;
        float q = items.size() * itemSize;
        float f = edgeMargin;
        bottomLimit = (size - q) - f;
        if (bottomLimit > topLimit) {
            bottomLimit = topLimit;
        }
    }

    @Override
    public final void render() {
        // Scissoring applies only when clipContent is set. It is false by default.
        if (clipContent) {
            Gfx.setScissor(originX, originY, width, height);
        }
        super.render();
        if (clipContent) {
            // Resets the scissor to the full scene, not to any clip that was active before.
            Gfx.setScissor(0.0f, 0.0f, getScreen().getWidth(), getScreen().getHeight());
        }
    }
}
