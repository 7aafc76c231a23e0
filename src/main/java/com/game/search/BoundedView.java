/*
 * Widget whose position is clamped into getBounds() on every setPosition call, and whose size
 * follows whatever content it is given. Call setup first: it runs the widget init and puts the
 * pivot at (0, 0).
 */
package com.game.search;

class BoundedView extends Widget {

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(
            MathUtil.clamp(x, getBounds().minX, getBounds().maxX),
            MathUtil.clamp(y, getBounds().minY, getBounds().maxY));
    }

    @Override
    public final void setContent(BaseScene content) {
        super.setContent(content);
        this.setSize(content.getWidth(), content.getHeight(), true, true);
    }

    public final BoundedView setup() {
        super.init();

        this.setPivot(0.0f, 0.0f);
        return this;
    }
}
