/*
 * Animates a widget's size relative to the size it had when begin ran. Each step adds the delta to
 * elapsed and eases a width factor from 1 toward fromScale and a height factor from 1 toward
 * toScale; reversed mode, set by initAnimation, reuses the width factor for the height. When
 * elapsed reaches duration, isFinished applies the final factors, hands the chained action to its
 * target and notifies the listener.
 */
package com.game.search;

class Tween extends ChainedAction {
    float fromScale;
    float toScale;
    int duration;
    ActionListener listener;
    int easingType;
    boolean reversed;
    float baseWidth;
    float baseHeight;
    int elapsed;
    boolean fixWidth;
    boolean fixHeight;

    Tween() {
        this.fromScale = 0.0F;
        this.toScale = 0.0F;
        this.duration = 0;
        this.listener = null;
        this.easingType = 0;
        this.reversed = false;
        this.baseWidth = 0.0F;
        this.baseHeight = 0.0F;
        this.elapsed = 0;
        this.fixWidth = true;
        this.fixHeight = true;
    }

    @Override
    public final void step(Widget widget, int delta) {
        this.elapsed += delta;
        // With a start of 1 and a change of fromScale - 1, a curve that ends at start plus change
        // brings the width factor to fromScale at the end.
        float scaleX = Easing.ease(this.easingType, this.elapsed, 1.0F, this.fromScale - 1.0F, this.duration);
        // Also the fallback height factor when the eased value is zero or below.
        float scaleY = 0.001F;
        // Keep scales positive so the widget never collapses to zero size.
        if (scaleX <= 0.0F) {
            scaleX = 0.001F;
        }

        if (!this.reversed) {
            float eased = Easing.ease(this.easingType, this.elapsed, 1.0F, this.toScale - 1.0F, this.duration);
            if (!(eased <= 0.0F)) {
                scaleY = eased;
            }
        } else {
            scaleY = scaleX;
        }

        this.applyScale(widget, scaleX, scaleY);
    }

    @Override
    public final boolean isFinished(Widget widget, int delta) {
        // A duration of 0 finishes on the first check. The final size uses fromScale for width and
        // toScale for height, so in reversed mode both come from the single scale.
        if (this.elapsed >= this.duration) {
            this.applyScale(widget, this.fromScale, this.toScale);
            if (this.getNext() != null) {
                this.getTarget().addAction(this.getNext());
            }

            if (this.listener != null) {
                this.listener.onAction(this, widget);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void begin(Widget widget) {
        // Must run before step, because applyScale multiplies these base sizes.
        this.baseWidth = widget.getWidth();
        this.baseHeight = widget.getHeight();
        this.elapsed = 0;
    }

    public final Tween initAnimation(float scale, int duration, ActionListener listener, int easingType) {
        super.self();
        this.setupReversed(scale, duration, listener, easingType);
        return this;
    }

    public final void setup(float fromScale, float toScale, int duration, ActionListener listener, int easingType) {
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.duration = duration;
        this.listener = listener;
        this.easingType = easingType;
        this.reversed = false;
    }

    public final void setupReversed(float scale, int duration, ActionListener listener, int easingType) {
        this.setup(scale, scale, duration, listener, easingType);
        // reversed is set after setup, because setup clears it.
        this.reversed = true;
    }

    public final void applyScale(Widget widget, float scaleX, float scaleY) {
        widget.setSize(this.baseWidth * scaleX, this.baseHeight * scaleY, this.fixWidth, this.fixHeight);
    }
}
