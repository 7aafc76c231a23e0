package com.game.search;

abstract class Game
{
    /**
     * Registers the only app instance; a second call raises an error. It also creates the screen
     * controller and hands it to the renderer.
     */
    public final Game self()
    {
        if (AppGlobals.app != null)
            ArrayUtil.raiseError("App has already been created");
        AppGlobals.app = this;
        AppGlobals.controller = new ScreenController().self();
        AppGlobals.renderer.setController(AppGlobals.controller);
        return this;
    }

    public abstract int onCreate();
    public abstract int onUpdate();
    public abstract int onRender();

    /**
     * Does nothing and returns 0.
     */
    public final int onLoading()
    {
        return 0;
    }

    public abstract int onSuspend();
    public abstract int onResume();
    public abstract int onClose();
    public abstract int onBack();
    public abstract int onResize();

}
