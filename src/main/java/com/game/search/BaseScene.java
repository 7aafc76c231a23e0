/*
 * Base for full-screen scenes. initScene sizes the actor to the app's dimensions with a top-left
 * pivot and adds a BoundedView container at layer 999999. render draws the scene shifted by the
 * container's position. Input is handed only to the last entry in the handlers list.
 */
package com.game.search;

abstract class BaseScene extends Actor implements InputHandler {
    InputHandlerList handlers = new InputHandlerList().init();
    BoundedView container = null;
    float minX = -999999.0f;
    float maxX = 999999.0f;
    float minY = -999999.0f;
    float maxY = 999999.0f;

    @Override // com.game.search.InputHandler
    public boolean handleInput() {
        // A non-empty list reports the input as consumed even when its last entry is null.
        if (this.handlers.getSize() > 0) {
            InputHandler handler = this.handlers.last();
            if (handler != null) {
                handler.handleInput();
            }
            return true;
        }
        return false;
    }

    public final BaseScene initScene() {
        super.init();
        setSize(AppGlobals.getWidth(), AppGlobals.getHeight(), false, true);
        setPivot(0.0f, 0.0f);
        setPosition(0.0f, 0.0f);
        setContent(this);
        this.container = new BoundedView().setup();
        addAtLayer(this.container, 999999);
        this.container.setPosition(0.0f, 0.0f);
        return this;
    }

    public final void onShow() {
    }

    public final void onHide() {
    }

    public final void onResize() {
    }

    public final boolean isModal() {
        return true;
    }

    public boolean isBlocking() {
        return true;
    }

    // Polled by the app loop on every update; screens override it to pay a bonus that is due.
    public boolean checkBonus() {
        return true;
    }

    public final float getContentBottom() {
        // For a container 800 high, a bottom inset of 20 and a top inset of 40, the content bottom
        // is 780 and getContentHeight gives 740.
        return this.container.getHeight() - Metrics.getBottomInset();
    }

    public final float getContentHeight() {
        return getContentBottom() - getMargin();
    }

    public final float getMargin() {
        return Metrics.getTopInset();
    }

    @Override // com.game.search.Actor
    public final void render() {
        // Translating back after super.render keeps the container offset from shifting whatever is
        // drawn next.
        Gfx.translate(-this.container.getX(), -this.container.getY());
        super.render();
        Gfx.translate(this.container.getX(), this.container.getY());
    }
}
