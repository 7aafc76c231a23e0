/*
 * Shows a level image fitted inside this actor on a slightly larger frame sprite, and switches it
 * to an enlarged, centred view on the board when tapped. state runs 0 (in the panel), 2 (zooming
 * in), 1 (enlarged) and 3 (zooming back). advanceTransition starts the 0 to 2 and 1 to 3 moves,
 * and onAction, called when the position tween finishes, completes them as 2 to 1 and 3 to 0.
 * loadLevelImage must run before input reaches handleInput, which hit-tests current.
 */
package com.game.search;

class PhotoPanel extends Actor implements ActionListener, InputHandler {
    GameScreen board = null;
    Sprite cursor = null;
    /** true for wide images, which are rotated while enlarged */
    boolean isWide = false;
    Sprite current = null;
    int state = 0;
    float startWidth = 0;
    float startX = 0;
    float startY = 0;

    @Override
    public final void onAction(ChainedAction action, Widget widget) {
        // Only the position tweens name this panel as their listener, so each transition ends
        // once, when its move completes.
        if (state == 2) {
            state = 1;
        } else if (state == 3) {
            // Puts the image back into this actor, centred and fitted as loadLevelImage does.
            state = 0;
            board.setPanelVisible(current, false);
            // The screen coordinates used while enlarged are dropped here, and the image goes back
            // to the panel centre in local coordinates.
            addChild(current);
            current.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
            current.setScale(MathUtil.minF(getHeight() / current.getHeight(),
                    getWidth() / current.getWidth()), true, true);
        }
    }

    @Override
    public final boolean handleInput() {
        // Input is swallowed while a tween runs.
        if (state > 1) {
            return true;
        } else if (state == 1 && (InputReader.keyHit(27)!=0||InputReader.joyHit(6, 0)!=0|| GameState.app.checkBack(false))) {
            advanceTransition();
            return true;

        } else if (InputReader.touchHit(0) != 0 && current.hitTest(InputReader.touchX(0), InputReader.touchY(0))) {
            advanceTransition();
            return true;
        } else {
            return false;
        }
    }

    public final PhotoPanel init(float width, float height, GameScreen board) {
        super.initActor();
        this.board = board;
        setSize(width, height, true, true);
        cursor = new Sprite().initWithImage(GameState.images.loadImage("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        cursor.setPosition(width * 0.5f, height * 0.5f);
        // The frame sprite sits under the image. Its size is set in loadLevelImage.
        addChildAt(cursor, -1);
        if (GameConfig.nightMode) {
            cursor.setColor(Metrics.speedTable);
        }
        return this;
    }

    public final void advanceTransition() {
        if (state == 0) {
            state = 2;
            // Restored at the end as the scale startWidth / current.getHeight().
            startWidth = current.getHeight();
            // Screen position is taken before removing the image, so the tween starts where it was
            // drawn and can return there.
            Vector target = localToScreen(current.getX(),
                    current.getY());
            startX = target.x;
            startY = target.y;
            // The image is detached from this actor and placed in screen coordinates, because the
            // board shows it while it is enlarged.
            remove(current);
            board.setPanelVisible(current, true);
            current.setPosition(target.x, target.y);
            // The image moves to the middle of the screen width and of the area below the top
            // inset, and the end of this move calls onAction.
            current.runAction(new TweenPositionAction().init(AppGlobals.getWidth() * 0.5f,
                    Metrics.getTopInset() + Metrics.getAvailableHeight() * 0.5f, 500, this, 23, -1));
            // Wide images are turned -90. Their width is fitted to 95% of the available height and
            // their height to 95% of the screen width; non-wide ones are fitted the other way
            // round. For example, available height 800, screen width 1200 and a 400x200 image give
            // min(1.9, 5.7) = 1.9.
            if (isWide) {
                current.runAction(new RotateTween().init(-90,
                        360, null, 0));
                current.runAction(new Tween().initAnimation(MathUtil.minF(Metrics.getAvailableHeight() * 0.95f /
                        current.getWidth(), AppGlobals.getWidth() * 0.95f / current.getHeight()), 500, null, 23));
            } else {
                current.runAction(new Tween().initAnimation(MathUtil.minF(AppGlobals.getWidth() * 0.95f /
                        current.getWidth(), Metrics.getAvailableHeight() * 0.95f / current.getHeight()), 500, null, 23));
            }
            return;
        } else if (state != 1) {
            return;
        }
        state = 3;
        // The return move targets the saved screen position, and when it completes onAction puts
        // the image back in this actor.
        current.runAction(new TweenPositionAction().init(startX, startY, 500, this, 22, -1));
        if (isWide) {
            // Only wide images were rotated, so only they rotate back to 0.
            current.runAction(new RotateTween().init(0, 180, null, 22));
        }
        current.runAction(new Tween().initAnimation(startWidth / current.getHeight(), 500, null, 22));
    }

    /** shows the given image scaled to fit, framed by the cursor sprite */
    public final void loadLevelImage(String levelName) {
        SpriteSheet image = Gfx.loadImage(levelName, 1, SpriteSheet.defaultFilter);
        // Wide means height/width below 0.8. For example, 1000x700 gives 0.7, which is wide.
        isWide = (float) image.getFrameHeight() / image.getFrameWidth() < 0.8f;
        // The sprite is made once and reused for later levels, so its parent and position stay as
        // set here.
        if (current == null) {
            current = new Sprite().initWithImage(image);
            current.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
            addChild(current);
        } else {
            current.setImage(image, true, true);
        }
        // The image is fitted by the tighter ratio; for example, a 400x300 panel and an 800x400
        // image give min(300/400, 400/800) = 0.5.
        current.setScale(MathUtil.minF(getHeight() / current.getHeight(),
                getWidth() / current.getWidth()), true, true);
        // The border is at least 1, otherwise 0.8% of the available height. For example, 500 gives
        // 4, so the frame is 8 larger each way.
        float borderWidth = MathUtil.maxF(1.0f, Metrics.getAvailableHeight() * 0.008f);
        // The frame is sized from the fitted image, so it follows each newly loaded image.
        cursor.setSize(current.getWidth() + borderWidth * 2.0f, current.getHeight() + borderWidth * 2.0f, true, true);
    }
}
