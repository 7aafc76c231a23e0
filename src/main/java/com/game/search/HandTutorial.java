/*
 * Moves a hand sprite along a list of points as a hint. playPath chains one position tween per
 * segment, optionally after a lead-in from createLeadIn, and ends with a timer chained with this
 * hand as listener. onAction then replays the same path when continueChain was set, or else stops
 * the HintHandPanel given to initHand.
 */
package com.game.search;

class HandTutorial extends Sprite implements ActionListener
{
    HintHandPanel onDone = null;
    /**
     * Serves as the size reference: centerHand sets the scale from startX over the height, and the
     * lead-in begins at 1.5 times that.
     */
    float startX = 0.0F;
    float startY = 0.0F;
    boolean followUp = false;
    boolean loop = false;
    PointList path = null;

    @Override
    public final void onAction(ChainedAction action, Widget target)
    {
        if (followUp) {
            playPath(path, loop, true);
        } else {
            onDone.stop();
        }
    }

    public final HandTutorial initHand(float x, float y, HintHandPanel stopWidget)
    {
        super.initWithImage(GameState.images.getOrLoad("images/hand.png", "", 1, SpriteSheet.defaultFilter));
        onDone = stopWidget;
        startX = x;
        startY = y;
        setAnchor(0.32F, 0.1F);
        setRotation(y);
        return this;
    }

    public final void playPath(PointList pathList, boolean loopPath, boolean continueChain)
    {
        clearActions();
        centerHand();
        setVisible(true);
        followUp = continueChain;
        loop = loopPath;
        path = pathList;
        ChainedAction lead = null;
        // Looping paths begin with the animated lead-in to the first point, and the first segment
        // tween is chained after it.
        if (loopPath) {
            lead = createLeadIn(pathList.get(0).x, pathList.get(0).y, false);
        }
        ChainedAction tail = lead;
        for (int i = 1; i < pathList.size(); i++)
        {
            Vector p1 = pathList.get(i-1);
            Vector p2 = pathList.get(i);
            // Speed scales with the available height, so a segment as long as that height takes
            // 4000 duration units on any screen.
            int duration = (int)(GameUtils.distance(p1.x, p1.y, p2.x, p2.y) / (Metrics.getAvailableHeight() * 0.00025F));
            ChainedAction act = new TweenPositionAction().init(p2.x, p2.y, duration, null, 0, -1);
            // Without a lead-in, the hand jumps to the first point and the first tween runs at
            // once; later tweens run only through the chain.
            if (i == 1 && lead == null) {
                setPosition(p1.x, p1.y);
                runAction(act);
            }
            if (tail != null) {
                tail.chain(act, this);
            }
            tail = act;
        }
        ChainedAction delay = new TimerAction().init(500, 1, this, false);
        tail.chain(delay, this);
    }

    public final TweenPositionAction createLeadIn(float startX, float startY, boolean oscillate)
    {
        clearActions();
        centerHand();
        setVisible(true);
        float tailX = startX + getWidth();
        float tailY = startY + getHeight() * 0.75F;
        setPosition(tailX, tailY);
        setScale(this.startX * 1.5F / getHeight(), true, true);
        TweenPositionAction mainTween = new TweenPositionAction().init(startX, startY, 1000, null, 14, -1);
        ChainedAction scaleDown = new Tween().initAnimation(0.6666667F, 1000, null, 14);
        runAction(mainTween);
        runAction(scaleDown);
        // With oscillate, the tweens chain into two endless back-and-forth cycles and null is
        // returned; playPath passes false and gets the forward tween to chain from.
        if (oscillate) {
            ChainedAction returnTween = new TweenPositionAction().init(tailX, tailY, 1000, null, 14, -1);
            ChainedAction scaleUp = new Tween().initAnimation(1.5F, 1000, null, 14);
            mainTween.chain(returnTween, this);
            returnTween.chain(mainTween, this);
            scaleDown.chain(scaleUp, this);
            scaleUp.chain(scaleDown, this);
            return null;
        }
        return mainTween;
    }

    public final void centerHand()
    {
        setScale(startX / getHeight(), true, true);
    }
}
