/*
 * Second name for Widget, whose initializers return Actor so calls can be chained.
 */
package com.game.search;

/**
 * The scene-graph node under its other name; everything lives in Widget.
 */
class Actor extends Widget {
    @Override
    public Actor init() {
        super.init();
        return this;
    }

    /**
     * Runs Widget's init through the override and returns this same object.
     */
    public final Actor initActor() {
        return init();
    }
}
