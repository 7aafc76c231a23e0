/*
 * Animated popup panel with a titled bar and a close icon. setOpen starts a scale tween and tells
 * the listener to lock or unlock; handleInput or close starts the shrinking tween, and onAction
 * hides the panel once that tween ends. The shared closing flag keeps input swallowed while the
 * panel closes.
 */
package com.game.search;

abstract class PopupPanel extends Actor implements InputHandler, ActionListener {
    PopupListener listener = null;
    float width = 0.0f;
    float height = 0.0f;
    Sprite background = null;
    Sprite bar = null;
    TextLabel title = null;
    Sprite closeIcon = null;
    boolean closing = false;
    Tween animation = null;

    @Override
    public final void onAction(ChainedAction act, Widget object) {
        // Only the closing tween is created with this panel as its listener; resetting the size
        // restores the width and height saved in init after the scale animation.
        if (act == this.animation) {
            setVisible(false);
            setSize(this.width, this.height, true, true);
        }
    }

    @Override
    public boolean handleInput() {
        // While closing, all input is consumed so nothing behind the panel reacts.
        if (this.closing) return true;
        if (InputReader.keyHit(27) != 0 || InputReader.joyHit(6, 0) != 0 || GameState.app.checkBack(false)) {
            close();
            return true;
        } else if (InputReader.touchHit(0) == 0 || !this.closeIcon.hitTest(InputReader.touchX(0), InputReader.touchY(0), 0.25f * this.closeIcon.getWidth(), 0.25f * this.closeIcon.getHeight())) {
            return false;
        } else {
            close();
            return true;
        }
    }

    public final PopupPanel init(float width, float height, String text, PopupListener listener) {
        super.initActor();
        this.listener = listener;
        setSize(width, height, true, true);
        this.width = width;
        this.height = height;
        this.background = new Sprite().initWithImage(GameState.images.loadImage("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        this.background.setSize(width, height, true, true);
        this.background.setPosition(0.5f * width, 0.5f * height);
        addChild(this.background);
        Sprite square = new Sprite().initWithImage(GameState.images.loadImage("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        // A half-transparent square 2 units larger than the background frames it by one unit on
        // each side.
        square.setSize(2.0f + width, 2.0f + height, true, true);
        square.setPosition(0.5f * width, 0.5f * height);
        square.setAlpha(0.5f, true);
        square.setTint(Metrics.sizeTable);
        addChildAt(square, -1);
        this.bar = new Sprite().initWithImage(GameState.images.loadImage("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        this.bar.setTint(Metrics.yTable);
        // The bar is 98% of the width and 10% of the width tall, hanging from its top centre 1%
        // down; for width 500 it is 490 by 50 at y 5.
        this.bar.setSize(0.98f * width, 0.1f * width, true, true);
        this.bar.setAnchor(0.5f, 0.0f);
        this.bar.setPosition(0.5f * width, 0.01f * width);
        addChild(this.bar);
        this.title = new TextLabel().init(text, GameSettings.font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // The scale is the smaller of fitting 80% of the bar height, adjusted by TextScale.scale,
        // and fitting the bar width minus 1.2 bar heights left free for the close icon.
        this.title.setScale(MathUtil.minF((0.8f * this.bar.getHeight() * TextScale.scale) / this.title.getHeight(), (this.bar.getWidth() - (1.2f * this.bar.getHeight())) / this.title.getWidth()), true, true);
        this.title.setColorFrom(Metrics.sizeTable);
        this.title.setAnchor(0.0f, 0.5f);
        this.title.setPosition(0.1f * this.bar.getHeight(), 0.5f * this.bar.getHeight());
        this.bar.addChild(this.title);
        this.closeIcon = new Sprite().initWithImage(GameState.images.loadImage("images/cross.png", "", 1, SpriteSheet.defaultFilter));
        this.closeIcon.setTint(Metrics.speedTable);
        this.closeIcon.setScale((0.6f * this.bar.getHeight()) / this.closeIcon.getHeight(), true, true);
        this.closeIcon.setPosition(this.bar.getWidth() - (0.5f * this.bar.getHeight()), 0.5f * this.bar.getHeight());
        this.bar.addChild(this.closeIcon);
        return this;
    }

    public final void close() {
        GameState.assets.playSound(0, -1, 1.0f);
        setOpen(false);
        if (this.listener != null) this.listener.onCellChanged(this, -1);
    }

    public final void setOpen(boolean opened) {
        // Removing the previous tween keeps an open and a close animation from running together.
        if (this.animation != null) removeAnimation(this.animation);
        this.closing = !opened;
        if (opened) {
            setVisible(true);
            setScale(0.1f, true, true);
            this.animation = new Tween().initAnimation(10.0f, 250, null, 23);
            addAction(this.animation);
            if (this.listener != null) this.listener.onLockChanged(true);
            return;
        }
        // Passing this panel as the listener makes onAction hide it when the tween ends.
        this.animation = new Tween().initAnimation(0.1f, 250, this, 22);
        addAction(this.animation);
        if (this.listener != null) this.listener.onLockChanged(false);
    }
}
