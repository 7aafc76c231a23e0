/*
 * Runs one word-search session. loadLevel loads a level's deck of puzzles, and refreshBoard takes
 * the next puzzle and hands it to the image panel, message bar and word grid. Found words go to
 * onAnswerCorrect, which pays rewards, advances the streak, may unlock the next level and shows
 * the result labels; tapping the result button calls checkProgress, which loads the next puzzle or
 * ends the level. Hint purchases and dialog answers come back through onCellChanged. buildLayout
 * must run before loadLevel, because every later method uses the panels it creates.
 */
package com.game.search;

class GameScreen extends BaseScene implements GameScreenListener, PopupListener, GameEventListener
{
	/**
	 * Replaced in buildLayout by Metrics.sizeTable in night mode and by Util.defaultColors
	 * otherwise.
	 */
	int[] bgColor = Util.defaultColors;
	
	/**
	 * Full-screen overlays at layers 6 and 8, hidden at build time; dimmerTop follows
	 * setPanelVisible, and dimmerBottom follows the result display and onLockChanged.
	 */
	CheckBox dimmerTop = null, dimmerBottom = null;
	BoardPanel progressBar = null;
	PhotoPanel hintBar = null;
	MessageBar messageBar = null;
	WordGridScreen wordGrid = null;
	ChoicePanel numberPad = null; //hint choice panel
	ProductMenuScreen backButton = null;
	
	/**
	 * Indices 0 to 3 sit at layer 8 and are fired by showResultLabels; indices 4 and 5 sit at
	 * layer 5.
	 */
	ParticleEmitter[] stars = new ParticleEmitter[6];
	
	int level = 0;
	boolean isFree = false; //is it a free level?
	/**
	 * Each refreshBoard call consumes one puzzle from the front; loadLevel replaces the whole
	 * list.
	 */
	EntityList deckSource = new EntityList().clear(); //all puzzles
	/**
	 * loadLevel seeds this from GameProgress.countStars on non-free levels; each solved deck adds
	 * one.
	 */
	int streak = 0; //number of solved puzzles
	
	PuzzleBoard currentDeck = null;
	
	
	MessageBox welcomeDialog = null; //welcome message dialog
	HintHandPanel progressPanel = null; //shows the hinted word's location
	MessageBox infoDialog = null, helpDialog = null;
	MessageBox tipDialog = null; //tips for hints
	ConfirmPanel confirmDialog = null; 
	PromoPopup promoPopup = null;
	
	TextButton resultLabel = null;
	TextLabel titleLabel = null;
	/**
	 * The unfound word the hand panel points at; only updateHintTarget sets it, and clearHint
	 * resets it.
	 */
	Word hintTarget = null;
	
	public final boolean showPromoPopup()
	{
		// Returning false lets leaveLevel fall through to the normal screen change.
		if (!GameSettings.cloudConfig.pickAd()) {
			return false;
		}
		String body = GameSettings.cloudConfig.getText();
		// With a reward of 20, the text becomes the body, a newline, the bonus label, ": 20 " and
		// the coin label; with no reward, the body alone.
		String fullText = (GameSettings.cloudConfig.getReward() > 0) ?
			body + "\n" + Labels.bonusLabels[GameState.textIndex] + ": " +
				String.valueOf(GameSettings.cloudConfig.getReward()) + " " + Labels.coinLabels[GameState.textIndex] : body + "";
		promoPopup = (PromoPopup)new PromoPopup().build(
			getContentHeight() * 0.43f, getContentHeight() * 0.45f,
			GameSettings.cloudConfig.getTitle(), fullText, this);
		promoPopup.setPosition(getWidth() * 0.5f, getMargin() + getContentHeight() * 0.5f);
		addAt(promoPopup, 10);
		promoPopup.setOpen(true);
		return true;
	}
	
	public final void showResultLabels()
	{
		// Fires stars 0 to 3 at random points, with delays of 0, 0.25, 0.5 and 0.75.
		for (int i = 0; i <= 3; i++) {
			setStarPosition(i,
				RandomUtil.nextFloatUpTo(getWidth()),
				RandomUtil.nextFloatUpTo(getHeight()),
				i * 0.25f
			);
		}
		
		dimmerBottom.animateCheck(true);
		GameState.assets.playSound(1, -1, 1f);
		
		// Casting truncates the random float to an index into the current language's
		// excellentTexts.
		String text = Labels.excellentTexts[GameState.textIndex][(int)RandomUtil.nextFloatUpTo(4.0f)];
		// The title and button are created on the first solved deck only; later calls re-show them
		// and change the text.
		if (titleLabel == null) {
			int labelWidth = 1;
			boolean scaleToFit = false;
			boolean autoWrap = false;
			float labelY = 0f;
			float spacing = 0f;
			String noAutoScale = "";
			
			titleLabel = (TextLabel)new TextLabel().init(text,
				FontHolder.secondaryFont,
				1f,
				labelWidth,
				scaleToFit,
				autoWrap,
				labelY,
				spacing,
				noAutoScale
			);
			addAt(titleLabel, 9);
		} else {
			titleLabel.setVisible(true);
			titleLabel.setText(text, "");
		}
		
		// Takes the smaller of two ratios, so the label fits both 8% of content height and 80% of
		// width: content height 1000 and label height 50 give 1.6, width 720 and label width 600
		// give 0.96, so 0.96 is used.
		titleLabel.setScale(MathUtil.minF(getContentHeight() * 0.08f / (float)titleLabel.getHeight(), getWidth() * 0.8f / (float)titleLabel.getWidth()), true, true);
		titleLabel.setPosition(getWidth() * 0.5f, getMargin() + getContentHeight() * 0.35f);
		if (!GameConfig.nightMode)
			titleLabel.setColorFrom(GameConfig.heights);
		
		if (resultLabel == null) {
			float resultHeight = getContentHeight() * 0.08f;
			// Five times the button height, capped at half the screen width: a height of 80 on a
			// 720-wide screen gives min(400, 360) = 360.
			float resultWidth = MathUtil.minF(resultHeight * 5f, getWidth() * 0.5f);
			String resultLabelText = Labels.nextLabels[GameState.textIndex];
			resultLabel = (TextButton)new TextButton().setup(resultWidth, resultHeight, resultLabelText,
				FontHolder.secondaryFont, Metrics.xTable, GameConfig.yOffsets);
			addAt(resultLabel, 9);
		} else
			resultLabel.setVisible(true);
		// The result button sits one button height below the title's bottom.
		resultLabel.setPosition(getWidth() * 0.5f, titleLabel.getBottom() + resultLabel.getHeight());
	}
	
	/**
	 * Builds the dialog only when dlg is null, centred, hidden and added at the given layer;
	 * otherwise it only swaps the texts, so the layer matters on creation alone. Callers store the
	 * result back in their field so that later calls reuse it.
	 */
	public final MessageBox showMessage(MessageBox dlg, String subtitle, String textContent, int layer)
	{
		float dialogWidth = getContentHeight() * 0.4f;
		float dialogHeight = getContentHeight() * 0.3f;
		float dialogRow = 0.035f;
		
		if (dlg != null) {
			dlg.setTexts(subtitle, textContent);
		} else {
			dlg = (MessageBox)new MessageBox().layout(dialogWidth, dialogHeight,
				subtitle, textContent, this, dialogRow);
			dlg.setPosition(getWidth() * 0.5f, getMargin() + getContentHeight() * 0.5f);
			dlg.setVisible(false);
			addAt(dlg, layer);
		}
		dlg.setOpen(true);
		return dlg;
	}
	
	public final void updateHintTarget()
	{
		// progressPanel exists only after the welcome branch of refreshBoard, so outside that
		// tutorial this does nothing.
		if (progressPanel == null)
			return;
		
		hintTarget = currentDeck.randomUnfound();
		
		// When every word is found, hintTarget stays null and neither the bar nor the hand panel
		// changes.
		if (hintTarget != null) {
			messageBar.setHintVisible(true, hintTarget.text);
			PointList hintLine = wordGrid.wordLineFor(hintTarget);
			progressPanel.start(hintLine, true, true);
		}
	}
	
	public final void setPanelVisible(Actor panel, boolean visible)
	{
		// Keeps the top dimmer, the input lock and the panel's presence at layer 7 in step.
		dimmerTop.animateCheck(visible);
		setInputLocked(visible);
		if (visible) {
			addAt(panel, 7);
		} else {
			remove(panel);
		}
	}
	
	public final void refreshBoard()
	{
		
		// Takes the puzzle off the front of the deck, so the caller must ensure the deck is not
		// empty; checkProgress checks its size first.
		currentDeck = deckSource.removeFirst();
		
		// The welcome needs the first level, no streak, fewer than two words found, and no earlier
		// welcome; since welcomeDialog is never cleared, it appears at most once per screen.
		boolean showWelcome = (level == 0) && (streak == 0) && (currentDeck.countFound() < 2) && (welcomeDialog == null);
		
		if (showWelcome) {
			welcomeDialog = (MessageBox)new MessageBox().layout(
				getContentHeight() * 0.4f, getContentHeight() * 0.45f,
				Labels.rulesLabels[GameState.textIndex], GameText.welcomeTexts[GameState.textIndex], this, 0.035f);
			welcomeDialog.setPosition(getWidth() * 0.5f, getMargin() + getContentHeight() * 0.5f);
			addAt(welcomeDialog, 14);
			welcomeDialog.setOpen(true);
			
			// The hand panel covers the whole screen and is created only here, which limits the
			// pointing hint to this tutorial case.
			progressPanel = (HintHandPanel)new HintHandPanel().layout(getWidth(), getHeight());
			progressPanel.setOrigin(0f, 0f);
			add(progressPanel);
		}
		
		// Counts down rowCount once per board. At zero it either requests an ad from AdManagerHolder or
		// shows the loaded one and resets the count to maxSlots.
		if (GameSettings.debugMode) {
			if ((GameSettings.maxSlots > 0) && !GameSettings.ready) {
				if (GameSettings.rowCount <= 0) {
					if (!AdManagerHolder.instance.isAdLoaded())
						AdManagerHolder.instance.requestAd();
					else {
						AdManagerHolder.instance.showAd();
						GameSettings.rowCount = GameSettings.maxSlots;
					}
				} else
					GameSettings.rowCount--;
			}
		}
		
		hintBar.loadLevelImage(currentDeck.firstImage);
		
		messageBar.setPuzzle(currentDeck);
		
		wordGrid.loadLevel(currentDeck);
		
		// Undoes the lock that onAnswerCorrect set when the previous puzzle was finished.
		setInputLocked(false);
	}
	
	
	
	@Override
	public final void leaveLevel(boolean offerAd)
	{
		// The popup's own answer calls leaveLevel(false) later, which is what finally leaves.
		if (offerAd && showPromoPopup())
			return;
		GameState.setScreen(new SearchScene().buildLayout(), true, true);
	}
	
	@Override
	public final void onItemsChanged(int selectedPos, InfoPanel[] items)
	{
		
	}
	@Override
	public final void onClick()
	{

		numberPad.setOpen(true);
	}
	
	@Override
	public final void onCellChanged(PopupPanel sender, int option)
	{
		// The sender tells which dialog answered; each branch reads option in its own way.
		if (sender == numberPad) {
			Word targetWord;
			if (option == 0) { //hint
				int availableCoins = GameProgress.getCoins();
				// Clamping the index makes levels past the end of the table reuse its last price:
				// with three prices, level 5 uses index 2.
				int requiredCoins = GameProgress.hintCosts[MathUtil.min(Util.length(GameProgress.hintCosts) - 1, level)];
				
				// On a paid level the player is short of coins, so the coin store opens instead
				// and nothing is charged.
				if ((availableCoins < requiredCoins) && !isFree) {
					backButton.setOpen(true);
					return;
				}
				
				targetWord = wordGrid.pickWordToReveal(false);
				if (targetWord == null)
					return;

				GameState.assets.playSound(3, -1, 1f);
				
				if (!isFree)
				    addCoins(-requiredCoins);
				
				// If the pick leaves the word unsolved, the one-time tip is shown and the method
				// returns here; a solved word falls through to onAnswerCorrect.
				if (!targetWord.isSolved()) {
					boolean helpPreviouslyShown = GameState.saveData.getBool("hint_explained", false);
					
					if (!helpPreviouslyShown) {
						// The flag is saved before the tip opens, so the tip appears once across
						// sessions.
						GameState.saveData.setBool("hint_explained", true);
						tipDialog = showMessage(tipDialog, Labels.hintLabels[GameState.textIndex].toUpperCase(),
							GameText.explanations[GameState.textIndex], 15);
					}

					if (!isFree)
						currentDeck.markFound(targetWord, true);
					
					return;
				}
			} else if (option == 1) { //show an unfound word
				int availableCoins = GameProgress.getCoins();
				int requiredCoins = GameProgress.revealCosts[MathUtil.min(Util.length(GameProgress.revealCosts) - 1, level)];
				
				if ((availableCoins < requiredCoins) && !isFree) {
					backButton.setOpen(true);
					return;
				}
				
				// Shows the text of a random unfound word; coins are charged only when such a word
				// exists.
				Word imageWord = currentDeck.randomUnfound();
				if (imageWord != null) {
				    GameState.assets.playSound(3, -1, 1f);
				    
				    if (!isFree)
				        addCoins(-requiredCoins);
				    
				    messageBar.setHintVisible(true, imageWord.text);
				}
				return;
			} else if (option == 2) { //reveal a word
				int availableCoins = GameProgress.getCoins();
				int requiredCoins = GameProgress.solveCosts[MathUtil.min(Util.length(GameProgress.solveCosts) - 1, level)];
				
				if ((availableCoins < requiredCoins) && !isFree) {
					backButton.setOpen(true);
					return;
				}
				
				// Passing true asks the grid for a full reveal, which then goes through
				// onAnswerCorrect like a found word.
				targetWord = wordGrid.pickWordToReveal(true);
				if (targetWord == null)
					return;

				GameState.assets.playSound(3, -1, 1f);
				
				if (!isFree)
					addCoins(-requiredCoins);
			} else
				return;
			onAnswerCorrect(targetWord);
		} else if (sender == confirmDialog) {
			// Option 0 marks the game as rated, grants 50 coins, saves, opens the store link when
			// both strings are non-empty, and leaves without the promo; any other option leaves
			// with the promo offered.
			if (option  == 0) {
				GameProgress.setRated(true);
				addCoins(50);
				GameProgress.saveProgress();
				if ((GameSettings.storeLinks[1].length() > 0) && (GameSettings.packageNames[1].length() > 0)) {
					
					GameUtils.openUrl(GameSettings.storeLinks[1] + GameSettings.packageNames[1]);
				}
				leaveLevel(false);
			} else {
			
				leaveLevel(true);
			}
		} else if (sender == promoPopup) {
			if (option == 0) { //yes
				// The ad is reported completed before its reward is read.
				GameSettings.cloudConfig.reportCompleted();
				if (GameSettings.cloudConfig.getReward() > 0) {
					addCoins(GameSettings.cloudConfig.getReward());
					GameProgress.saveProgress();
				}
				
				GameUtils.openUrl(GameSettings.storeLinks[1] + GameSettings.cloudConfig.getAppId());
			} else if (option == 1)
				GameSettings.cloudConfig.reportSkipped();
			// Every answer leaves with false, so the popup can't be offered again from its own
			// callback.
			leaveLevel(false);
		} else if (sender == backButton) {
			// Negative options are ignored; others are passed to openLink as a product index.
			if (option >= 0)
				openLink(option);
		} else if (sender == helpDialog) {

			numberPad.setOpen(true);
		} else if (sender == welcomeDialog) {
			// Closing the welcome starts the tutorial's first pointing hint.
			updateHintTarget();
		}
	}
	
	@Override
	public final void onWordSelected(Word sourceWord)
	{
		// Clears the previous feedback before the new word is judged.
		messageBar.setFeedback(false, "");
		if ((sourceWord != null) && sourceWord.isSolved())
			onAnswerCorrect(sourceWord);
		
		// Same tutorial condition as the welcome, so the hint moves to another unfound word after
		// each selection.
		if ((level == 0) && (streak == 0) && (currentDeck.countFound() < 2) && (progressPanel != null))
			updateHintTarget();
	}
	
	@Override
	public final boolean handleInput()
	{
	    // The order of the checks below sets the priority: the first visible dialog takes all
	    // input, even when its handler returns false.
	    if (super.handleInput())
	        return true;

	    if ((infoDialog != null) && infoDialog.isVisible())
	        return infoDialog.handleInput();
	    
	    if ((helpDialog != null) && helpDialog.isVisible())
	        return helpDialog.handleInput();
	    
	    if ((tipDialog != null) && tipDialog.isVisible())
	        return tipDialog.handleInput();
	    
	    if ((welcomeDialog != null) && welcomeDialog.isVisible())
	        return welcomeDialog.handleInput();
	    
	    if (numberPad.isVisible())
	    	return numberPad.handleInput();
	    
	    if ((backButton != null) && backButton.isVisible())
	    	return backButton.handleInput();

	    if ((confirmDialog != null) && confirmDialog.isVisible())
	        return confirmDialog.handleInput();
	    
	    if ((promoPopup != null) && promoPopup.isVisible())
	        return promoPopup.handleInput();
	    
	    if (hintBar.handleInput())
	    	return true;
	    
	    if (wordGrid.handleInput())
	    	return true;
	    
	    // Normal touch handling runs only when neither the key, the joystick button nor the app's
	    // back check fires.
	    if ((InputReader.keyHit(27) == 0) && (InputReader.joyHit(6, 0) == 0) && !GameState.app.checkBack(false)) {
	    	if (InputReader.touchHit(0) != 0) {
	    		// While the result button shows, a touch off it returns false and never reaches
	    		// progressBar or messageBar.
	    		if ((resultLabel != null) && resultLabel.isVisible()) {
					if (resultLabel.contains(InputReader.touchX(0), InputReader.touchY(0))) {
						GameState.assets.playSound(0, -1, 1f);
						
						checkProgress();
						return true;
					} else
						return false;
	    		}

				if (progressBar.handleInput())
					return true;
				
				if (messageBar.handleInput())
					return true;
	    	}
	    	return false;
	    }
	    
	    //a key or open dialog leaves the level
	    leaveLevel(true);
	    return true;
	}
	
	@Override
	public final void onEvent(int event, InfoPanel sender, int index, String message)
	{
		// Event 0 is a success and refreshes the balance and the choice panel; 2 and 3 use the
		// cancelled title with their own text; 1 is ignored; any other event, such as 5, shows the
		// error title with text index 4.
		if (event == 0) {
			GameState.assets.playSound(3, -1, 1f);
			helpDialog = showMessage(helpDialog, Labels.successLabels[GameState.textIndex], Labels.purchaseTexts[GameState.textIndex][event], 15);
			progressBar.setProgress(GameProgress.getCoins());
			
			numberPad.refresh();
		} else if (event == 3) {
			helpDialog = showMessage(helpDialog, Labels.cancelledLabels[GameState.textIndex], Labels.purchaseTexts[GameState.textIndex][event], 15);
		} else if (event != 1) {
			helpDialog = (event == 2) ? 
				showMessage(helpDialog, Labels.cancelledLabels[GameState.textIndex], Labels.purchaseTexts[GameState.textIndex][event], 15) :
				showMessage(helpDialog, Labels.errorLabels[GameState.textIndex], Labels.purchaseTexts[GameState.textIndex][4], 15);
		}
	}
	
	@Override
	public final void onLockChanged(boolean locked)
	{
		// Dims the lower layer and locks input together.
		dimmerBottom.animateCheck(locked);
		setInputLocked(locked);
	}
	
	@Override
	public final void showSelection(String text)
	{
		messageBar.setFeedback(true, text);
		// Passing false drops the hand animation but leaves the hint text in the message bar.
		if (progressPanel != null)
			clearHint(false);
	}
	
	@Override
	public final boolean checkBonus()
	{
		DateTime savedBest = GameProgress.getNotificationDate();

		// Without a saved date, no bonus is considered and only the base check runs.
		if (savedBest == null)
			return super.checkBonus();

		DateTime score = new DateTime().initFrom(AppGlobals.currentDate());
		
		// A score at least equal to the saved best grants GameProgress.periodicBonus coins and saves.
		if (score.compareTo(savedBest) >= 0)
		{
			// Notifications are rescheduled before the coins are added and saved.
			GameProgress.scheduleNotifications();
			addCoins(GameProgress.periodicBonus);
			GameProgress.saveProgress();

			// A bonus dialog already on screen is not overwritten; the coins are still granted.
			if ((infoDialog == null) || !infoDialog.isVisible()) {
            	String message = GameText.titles[GameState.textIndex] + ":\n" + String.valueOf(GameProgress.periodicBonus) +
            		" " + Labels.coinLabels[GameState.textIndex] + "\n" + Labels.thankYouTexts[GameState.textIndex];
				infoDialog = showMessage(infoDialog, Labels.bonusLabels[GameState.textIndex], message, 16);
			}

		}
		
		return super.checkBonus();
	}
	
	/**
	 * Stacks the panels from the top margin down: coin bar, image panel, message bar and grid,
	 * separated by gaps of 1.8% of content height. Dialogs and popups sit on higher layers (12 to
	 * 16), above the dimmers at 6 and 8.
	 */
	public final GameScreen buildLayout()
	{
		super.initScene();
		
		Sprite survivorIcon = (Sprite)new Sprite().init(
			GameState.images.getOrLoad("nuts_square_white_16.png", "", 1, SpriteSheet.defaultFilter));
		if (GameConfig.nightMode) {
			bgColor = Metrics.sizeTable;
			survivorIcon.setTint(bgColor);
		} else {
			bgColor = Util.defaultColors;
			survivorIcon.clearTint();
		}
		
		survivorIcon.setSize(getWidth(), getHeight(), true, true);
		survivorIcon.setOrigin(0f, 0f);
		add(survivorIcon);
		
		SpriteSheet patternSheet = (SpriteSheet)GameState.images.getOrLoad("images/pattern1.png", "", 1, SpriteSheet.defaultFilter);
		// Tile scale is 20% of app height divided by the frame height: with 1280 pixels and
		// 64-pixel frames, the scale is 4.
		TiledSprite patternOverlay = (TiledSprite)new TiledSprite().init(patternSheet, AppGlobals.getHeight() * 0.2f / (float)patternSheet.getFrameHeight());
		patternOverlay.setSize(getWidth(), getHeight(), true, true);
		patternOverlay.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
		if (GameConfig.nightMode)
			patternOverlay.setAlpha(0.2f, true);
		else
			patternOverlay.setColors(Metrics.soundOnIcons);
		add(patternOverlay);
		
		dimmerTop = (CheckBox)new CheckBox().initChecked(true);
		dimmerTop.setSize(getWidth(), getHeight(), true, true);
		dimmerTop.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
		addAt(dimmerTop, 6);
		dimmerTop.setVisible(false);
		
		dimmerBottom = (CheckBox)new CheckBox().initChecked(true);
		dimmerBottom.setSize(getWidth(), getHeight(), true, true);
		dimmerBottom.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
		addAt(dimmerBottom, 8);
		dimmerBottom.setVisible(false);
		
		progressBar = (BoardPanel)new BoardPanel().build(getWidth(), getContentHeight() * 0.065f, this);
		progressBar.setOrigin(0f, 0f);
		progressBar.setPosition(0f, getMargin());
		add(progressBar);
		
		float sectionGap = getContentHeight() * 0.018f;
		
		hintBar = (PhotoPanel)new PhotoPanel().init(getWidth(), getContentHeight() * 0.25f, this);
		hintBar.setOrigin(0.5f, 0f);
		hintBar.setPosition(getWidth() * 0.5f, progressBar.getBottom() + sectionGap);
		add(hintBar);
		
		messageBar = (MessageBar)new MessageBar().init(getWidth(), getContentHeight() * 0.1f, this);
		messageBar.setOrigin(0.5f, 0f);
		messageBar.setPosition(getWidth() * 0.5f, hintBar.getBottom() + sectionGap);
		add(messageBar);
		
		float cellAreaWidth;
		// Narrow screens such as 720x1280 (ratio 0.5625) give the grid 98% of the width, wider
		// ones 90%.
		if ((getWidth() / (float)getHeight()) < 0.6f)
			cellAreaWidth = getWidth() * 0.98f;
		else
			cellAreaWidth = getWidth() * 0.9f;
		// The grid takes the height left between the message bar and the content bottom, minus two
		// gaps.
		wordGrid = (WordGridScreen)new WordGridScreen().setup(cellAreaWidth, getContentBottom() - messageBar.getBottom() - sectionGap * 2f, this);
		wordGrid.setOrigin(0.5f, 0f);
		wordGrid.setPosition(getWidth() * 0.5f, messageBar.getBottom() + sectionGap);
		add(wordGrid);
		
		numberPad = (ChoicePanel)new ChoicePanel().layout(getContentHeight() * 0.43f, getContentHeight() * 0.4f,
			Labels.helpLabels[GameState.textIndex], this);
		numberPad.setPosition(getWidth() * 0.5f, getMargin() + getContentHeight() * 0.5f);
		numberPad.setVisible(false);
		addAt(numberPad, 13);
		
		backButton = (ProductMenuScreen)new ProductMenuScreen().layout(getContentHeight() * 0.43f, getContentHeight() * 0.43f,
			Labels.getCoinsLabels[GameState.textIndex], this);
		backButton.setPosition(getWidth() * 0.5f, getMargin() + getContentHeight() * 0.5f);
		backButton.setVisible(false);
		addAt(backButton, 12);
		
		for (int i = 0; i < Util.length(stars); i++)
		{
			stars[i] = new ParticleEmitter().init(
				GameState.images.getOrLoad("images/star.png", "", 1, SpriteSheet.defaultFilter), null, null, true);
			stars[i].setParticleSize(getHeight() * 0.03f, 0.25f);
			stars[i].setGrowth(-0.5f, 0.1f);
			stars[i].setLifetime(2000f, 0f);
			stars[i].particleCount = 20;
			stars[i].spreadAngle = 180f;
			stars[i].setSpeed(getHeight() * 0.3f, getHeight() * 0.01f);
			stars[i].setFade(0.9f);
			stars[i].setSpin(0f, 90f);
			stars[i].setGravity(-getHeight() * 0.02f);
			stars[i].setDrag(2f, 0f);
			stars[i].startAngle = 180f;
			// Stars 0 to 3 go above the lower dimmer at layer 8; the other two go below the
			// dimmers at layer 5.
			if (i < 4)
				addAt(stars[i], 8);
			else
				addAt(stars[i], 5);
			stars[i].setDuration(15);
		}
		
		return this;
	}
	
	public final void addCoins(int amount)
	{ //adds to balance; negative to spend
		
		// Updating the bar and the choice panel right after keeps the shown balance and the
		// affordable options in step with GameProgress.
		GameProgress.addCoins(amount);
		progressBar.setProgress(GameProgress.getCoins());
		numberPad.refresh();
	}
	
	public final void setStarPosition(int starIdx, float starX, float starY, float delay)
	{
		stars[starIdx].setPosition(starX, starY);
		// Resetting the emitted count and setting started makes the emitter play its burst again.
		stars[starIdx].emitted = 0;
		stars[starIdx].setDelay(delay);
		stars[starIdx].started = true;
	}
	
	public final void clearHint(boolean notifyTextView)
	{
		// hintTarget is only ever set while progressPanel exists, so calling stop here finds the
		// panel present.
		if (hintTarget != null) { //clear hint target
			hintTarget = null;
			progressPanel.stop();
			
			if (notifyTextView)
				messageBar.setHintVisible(false, "");
		}
	}
	
	public final void openLink(int linkType)
	{
		// The index chooses a product name from GameProgress, which goes to the billing purchase.
		String distPackage = GameProgress.getName(linkType);
		Stage.billing.purchase(distPackage);
	}
	
	public final void loadLevel(int levelNum, boolean isFree)
	{
		this.level = levelNum;
		this.isFree = isFree;
		deckSource = GameProgress.loadPuzzles(levelNum, isFree);
		// On free levels the streak keeps whatever value it already had.
		if (!isFree)
			streak = GameProgress.countStars(levelNum);
		
		progressBar.updateLabels(levelNum, streak);
		// Choice prices use the same clamped indices as onCellChanged, and the fourth option costs
		// 0.
		numberPad.setOptions(new int[] {
			GameProgress.hintCosts[MathUtil.min(Util.length(GameProgress.hintCosts) - 1, levelNum)],
			GameProgress.revealCosts[MathUtil.min(Util.length(GameProgress.revealCosts) - 1, levelNum)],
			GameProgress.solveCosts[MathUtil.min(Util.length(GameProgress.solveCosts) - 1, levelNum)], 0
		});
		numberPad.refresh();
		
		refreshBoard();
	}
	
	/**
	 * Passing true locks grid and message input.
	 */
	public final void setInputLocked(boolean locked)
	{
		wordGrid.setLocked(locked);
		messageBar.setInputLocked(locked);
	}
	
	public final void checkProgress() //deck solved
	{
		dimmerBottom.animateCheck(false);
		if (titleLabel != null)
			titleLabel.setVisible(false);
		if (resultLabel != null)
			resultLabel.setVisible(false);
		
		// With puzzles left, the next one loads at once; otherwise the level ends.
		if (deckSource.size() > 0) { //get next puzzle
			refreshBoard();
		} else {
			int requestNew = 0;
			
			// The offer shows only when ratingMode is below 2, both link strings are non-empty,
			// and it was not accepted before.
			if ((GameSettings.ratingMode < 2) && (GameSettings.storeLinks[1].length() > 0) && (GameSettings.packageNames[1].length() > 0))
				if (!GameProgress.isRated())
					requestNew = 1;
			
			if (requestNew != 0) { //show the offer dialog
				confirmDialog = (ConfirmPanel)new ConfirmPanel().layout(
					getContentHeight() * 0.4f, getContentHeight() * 0.4f, Labels.bonusLabels[GameState.textIndex], this);
				confirmDialog.setPosition(getWidth() * 0.5f, getMargin() + getContentHeight() * 0.5f);
				confirmDialog.setVisible(false);
				addAt(confirmDialog, 11);
				confirmDialog.setOpen(true);
				// GameSettings.offlineMode is set when the offer dialog opens.
				GameSettings.offlineMode = true;
			} else
				leaveLevel(true);
		}
	}
	
	public final void onAnswerCorrect(Word targetWord)
	{

		GameState.assets.playSound(2, -1, 1f);
		
		// Input stays locked while the answer is shown; the unsolved branch below unlocks it, and
		// a solved deck stays locked until the result button leads to refreshBoard.
		setInputLocked(true);
		messageBar.onSelection(targetWord);
		if (hintTarget == targetWord)
			clearHint(true);
		
		// The solve reward is paid only for words not already revealed, and only on non-free levels.
		if (!targetWord.revealed && !isFree)
		{
			addCoins(GameProgress.wordRewards[MathUtil.min(Util.length(GameProgress.wordRewards) - 1, level)]);
		}

		if (currentDeck.isSolved())
		{
			streak++;
			progressBar.updateTarget(streak);
			
			if (!isFree) {
				int unlockLevel = -1;
				// Past the end of allowedUnsolved the threshold is 0. Unlock happens when 5 minus
				// streak is at most the threshold: with a threshold of 2 and a streak of 3, 2 <= 2
				// unlocks level + 1 unless it is already unlocked.
				int neededCorrect = (level < Util.length(GameProgress.allowedUnsolved)) ?
					GameProgress.allowedUnsolved[level] : 0;
			
				if ((5 - streak) <= neededCorrect)
					if (GameProgress.isLevelUnlocked(level + 1) != 1) {
						unlockLevel = level + 1;
						GameProgress.unlockLevel(unlockLevel);
					}
				currentDeck.markFound(targetWord, true);
				// unlockLevel is -1 unless it was set to level + 1, which is at least 1.
				if (unlockLevel > 0) {
					messageBar.setHintVisible(true, "");
				}
			}
			
			showResultLabels();
		} else {
			if (!isFree)
				currentDeck.markFound(targetWord, true);
			setInputLocked(false);
		}
	}
	
	
}
