/*
 * An overlay widget that owns a HandTutorial spinner. The spinner stays hidden until start plays
 * it along a PointList, and stop clears its actions and hides it. layout creates the spinner, so
 * it must run before start or stop, which dereference it.
 */
package com.game.search;

class HintHandPanel extends Widget {
    HandTutorial spinner;
    boolean active;

    HintHandPanel() {
        this.spinner = null;
        this.active = false;
    }

    public final HintHandPanel layout(float width, float height) {
        this.reset();
        this.setSize(width, height, true, true);
        // Spinner sized at 8% of the available height. It starts hidden.
        this.addChild(this.spinner = (new HandTutorial()).initHand(Metrics.getAvailableHeight() * 0.08F, 15.0F, this));
        // Hidden here so nothing shows until start plays a path.
        this.spinner.setVisible(false);
        return this;
    }

    /**
     * active is set after playback starts and cleared by stop.
     */
    public final void start(PointList path, boolean loop, boolean reverse) {
        this.spinner.playPath(path, loop, reverse);
        this.active = true;
    }

    public final void stop() {
        this.spinner.clearActions();
        this.spinner.setVisible(false);
        this.active = false;
    }
}
