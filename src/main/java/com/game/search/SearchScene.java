/*
 * Shows the level list. buildLayout stacks a background, a header bar holding a back area
 * (handCursor) and a title, and a draggable list with one LevelCard per level, then scrolls toward
 * the first locked level. handleInput gives the base scene first claim, then the back key,
 * joystick or back check, then the list, and last a tap on handCursor. Selecting an unlocked card
 * swaps in a GameScreen and loads that card's level.
 */
package com.game.search;

class SearchScene extends BaseScene implements ItemSelectListener
{
    Widget handCursor = null;
    DraggableList resultList = null;

    @Override
    public final void onItemSelected(int index, Widget item, float x, float y)
    {
        LevelCard card = (LevelCard)ArrayUtil.cast(LevelCard.class, item);
        // Locked cards ignore the selection entirely: no sound and no screen change.
        if (!card.locked)
        {
            GameState.assets.playSound(0, -1, 1.0F);
            GameScreen screen = (new GameScreen()).buildLayout();
            GameState.setScreen(screen, true, true);
            boolean maxed = card.maxed;
            int level = card.level;
            if (maxed)
            {
                screen.loadLevel(level, true);
            } else {
                screen.loadLevel(level, false);
            }
        }
    }

    @Override
    public final boolean handleInput()
    {
        if (super.handleInput())
            return true;

        // Key code 27 is Escape; each of the three back sources leaves the scene and consumes the
        // input.
        if (InputReader.keyHit(27) != 0 || InputReader.joyHit(6, 0) != 0 || GameState.app.checkBack(false))
        {
            openNextScene();
            return true;
        }
        // The list sees input before the back-area check, so a drag or card tap it consumes never
        // reaches that check.
        if (resultList.handleInput())
            return true;

        // A tap on the back area also leaves, but the input is still reported as unhandled.
        if (InputReader.touchHit(0) != 0 && handCursor.contains(InputReader.touchX(0), InputReader.touchY(0)) )
        {
            GameState.assets.playSound(0, -1, 1.0F);
            openNextScene();
        }
        return false;
    }

    public final SearchScene buildLayout()
    {
        initScene();

		Sprite bg = new Sprite().initWithImage(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
		// Night mode tints the background image; otherwise it stays untinted.
		if(GameConfig.nightMode)
			bg.setTint(Metrics.sizeTable);
		bg.setSize(getWidth(), getHeight(), true, true);
		bg.setAnchor(0.0f, 0.0f);
		addChild(bg);
        

        // The header is 6.5% of the scene height (65 for 1000), and the back area, title scale and
        // list gap are all derived from it.
        float headerH = getHeight() * 0.065f;

        Widget searchBar = new Widget().initWidget();
        searchBar.setSize(getWidth(), headerH, true, true);
        searchBar.setAnchor(0.0f, 0.0f);
        searchBar.setPosition(0.0f, getMargin());
        addChildAt(searchBar, 1);
        
        Sprite barBg = new Sprite().initWithImage(GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
        if(GameConfig.nightMode)
			barBg.setTint(Metrics.levelTable);
		else
			barBg.setTint(GameConfig.speeds);
		// Anchored at its bottom edge and placed at the bar's bottom, the fill is margin plus
		// header tall, so it also covers the margin above the bar.
		barBg.setSize(getWidth(), getMargin() + headerH, true, true);
		barBg.setAnchor(0.0f,1.0f);
		barBg.setPosition(0.0f, searchBar.getHeight());
		searchBar.addChild(barBg);
        

        handCursor = new Widget().initWidget();
        handCursor.setSize(headerH, headerH, true, true);
        handCursor.setAnchor(0.0f, 0.0f);
        searchBar.addChild(handCursor);

        Widget backIcon = new Sprite().initWithImage(GameState.images.getOrLoad("images/arrow_left.png", "", 1, SpriteSheet.defaultFilter));
        // The arrow is scaled to 70% of the square back area and centred in it.
        backIcon.setScale(handCursor.getHeight() * 0.7f / backIcon.getHeight(), true, true);
        backIcon.setPosition(handCursor.getWidth() * 0.5f, handCursor.getHeight() * 0.5f);
        handCursor.addChild(backIcon);

        Widget titleLabel = new TextLabel().init(Labels.chooseLevelLabels[GameState.textIndex], GameSettings.font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        titleLabel.setScale(0.7f * headerH * TextScale.scale / titleLabel.getHeight(), true, true);
        titleLabel.setPosition(searchBar.getWidth() * 0.5f, searchBar.getHeight() * 0.5f);
        searchBar.addChild(titleLabel);

        // The list height leaves room for the header plus a gap of 0.12 header heights, the same
        // gap used below the bar.
        resultList = new DraggableList().setup(0, this, getWidth() * 0.9f, getContentHeight() - 1.12f * headerH, true);
        resultList.setAnchor(0.5f, 0.0f);
        resultList.setPosition(getWidth() * 0.5f, searchBar.getBottom() + headerH * 0.12f);
        addChild(resultList);

        int lockedStartIndex = -1;
        int rowIndex = 0;
        for (int i = 0; i < GameProgress.getLevelCount(); i++) {
            // Each card takes the GameConfig.levels entry chosen by rowIndex, which advances by
            // one per card and passes through GameUtils.wrap with that array's index bounds.
            rowIndex = GameUtils.wrap(rowIndex, 0, ArrayUtil.length(GameConfig.levels) - 1);
            LevelCard card = new LevelCard().setup(i, resultList.getWidth(), getContentHeight() * 0.12f, GameConfig.levels[rowIndex]);
            resultList.addItem(card);
            rowIndex = GameUtils.wrap(rowIndex + 1, 0, ArrayUtil.length(GameConfig.levels) - 1);
            // Once a locked level is found, later cards neither scroll nor set the index again;
            // the last-level case applies only when no level before it is locked.
            if (lockedStartIndex < 0) {
                // scroll to the first unsolved level, or to the last one if it is not fully starred
                if (GameProgress.isLevelUnlocked(i) == 0) {
                    scrollTo(card);
                    lockedStartIndex = i;
                } else if (i == GameProgress.getLevelCount() - 1 && GameProgress.countStars(i) < 5) {
                    scrollTo(card);
                }
            }
        }
        return this;
    }

    /**
     * Leaves to a freshly built SearchScreen; the back key and the back area both come through
     * here.
     */
    public final void openNextScene()
    {
        GameState.setScreen(new SearchScreen().build(), true, true);
    }

    /**
     * Scrolls only when the card's screen bottom-left y exceeds getContentBottom(), by exactly the
     * overshoot.
     */
    public final void scrollTo(LevelCard widget)
    {
        Vector anchor = widget.localToScreen(0.0f, widget.getHeight());
        if (anchor.y > getContentBottom()) {
            // Example: with content bottom 900 and card bottom 950, the 50 overshoot is subtracted
            // from the scroll position.
            resultList.scrollTo(resultList.getScrollPosition() - (anchor.y - getContentBottom()));
        }
    }
}
