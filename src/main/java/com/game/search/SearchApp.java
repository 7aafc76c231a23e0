/*
 * Starts the app. onStart seeds randomness, loads sounds, reads stored settings and sets up ads.
 * It then shows the first screen, starts billing and clears pending notifications. Whether fonts
 * load at start depends on GameState.textIndex. loadFonts fills FontHolder and GameSettings.font
 * for the chosen language. onPause also clears notifications before the base pause runs.
 */
package com.game.search;

class SearchApp extends App {
	
	@Override
	public final int onStart() {
		// Base start-up runs before anything here uses app state.
		super.onStart();

		GameSettings.ratingMode = 1;

		// Also seeds RandomUtil from the clock, so it must run early.
		loadSounds();

		// The config request is made right after its endpoint is set.
		GameSettings.cloudConfig = new CloudConfig().setEndpoint("com.sgg.search.1");
		GameSettings.cloudConfig.requestConfig();

		// Purchase flag defaults to false when nothing is stored.
		GameSettings.ready = GameState.saveData.getBool("hadIAP", false);
		
		AdManagerHolder.instance = new AdManager();
		AdManagerHolder.instance.initializeAds("ca-app-pub-0000000000000000~0000000000", "ca-app-pub-0000000000000000/0000000000", null);
		
		// Sound state comes from the stored "nightMode" flag, default off.
		GameConfig.setNightMode(GameState.saveData.getBool("nightMode", false));
		// The speaker button's choice, default on.
		GameState.assets.soundFlag = GameState.saveData.getBool("sound_enabled", true);

		final BaseScene firstScreen;
		// A negative textIndex opens LanguageScreen without fonts. loadFonts picks by textIndex,
		// so it runs only once an index is set.
		if (GameState.textIndex < 0) {
			firstScreen = new LanguageScreen().build();
		}
		else {
			loadFonts();
			firstScreen = new SearchScreen().build();
		}
		GameState.setScreen(firstScreen, true, true);

		// Billing is built with its listener attached, then asked for every product GameProgress
		// names, then refreshed.
		Stage.billing = new BillingHandler().withListener(new PurchaseListener().chain());
		final String[] productNames = GameProgress.getNames();
		Stage.billing.requestProducts(productNames, 1);

		Stage.billing.refresh();

		// notifications may be null. Pending notifications are cancelled on both start and pause.
		if (GameSettings.notifications != null) {
			GameSettings.notifications.cancelAllNotifications();
		}
		// Returns 0 whatever the base start returned.
		return 0;
	}

	public final SearchApp begin() {
		super.initApp();
		return this;
	}

	@Override
	public final int onPause() {
		if (GameSettings.notifications != null) {
			GameSettings.notifications.cancelAllNotifications();
		}
		// Notifications are cancelled before the base pause, and its result is passed back
		// unchanged.
		return super.onPause();
	}

	public final void loadFonts() {
		// Fonts are chosen from GameState.textIndex, so it must already be set; onStart calls this
		// only when it is not negative.
		final int langId = GameState.textIndex;
		// Indexes 8, 9 and 7 load the _ja, _ko and _zh Noto files. One font serves every role,
		// with a 1.2 density scale.
		if (langId == 8 || langId == 9 || langId == 7) {

			TextScale.scale = 1.2f;

			String fontPath = "";
			if (langId == 8) {
				fontPath = "fonts/noto/noto_medium_white_46_ja.txt";
			}
			else if (langId == 9) {
				fontPath = "fonts/noto/noto_medium_white_42_ko.txt";
			}
			else if (langId == 7) {
				fontPath = "fonts/noto/noto_medium_white_46_zh.txt";
			}
			FontHolder.primaryFont = BitmapFont.create(fontPath, false);
			final Offset fo = new Offset().self();
			fo.offsetY = -6.0f;
			FontHolder.primaryFont.setSpacing(fo);

			// In this branch all three font slots share one BitmapFont object, so a change made
			// through any slot is seen through the others.
			FontHolder.secondaryFont = FontHolder.primaryFont;
			GameSettings.font = FontHolder.secondaryFont;
		}
		else {
			
			TextScale.scale = 1.0f; 
			
			String fontPath2 = "fonts/roboto/roboto_black_63_white_euro.txt";
			// Index 2 swaps only the secondary font for the _cyr file. Other indexes keep _euro.
			if (langId == 2) {
				fontPath2 = "fonts/roboto/roboto_black_70_white_cyr.txt";
			}
			final String fontPath3 = "fonts/roboto/roboto_regular_35_white_combined.txt";
			final String fontPath4 = "fonts/roboto/roboto_light_35_white_combined.txt";
			// Outside the three listed indexes, GameSettings.font gets the light face, primaryFont
			// the regular face and secondaryFont the black face, each a separate BitmapFont.
			GameSettings.font = BitmapFont.create(fontPath4, false);
			final Offset fo2 = new Offset().self();
			fo2.offsetY = -6.0f;
			GameSettings.font.setSpacing(fo2);

			FontHolder.primaryFont = BitmapFont.create(fontPath3, false);
			final Offset fo3 = new Offset().self();
			fo3.offsetY = -6.0f;
			FontHolder.primaryFont.setSpacing(fo3);

			FontHolder.secondaryFont = BitmapFont.create(fontPath2, false);
			final Offset fo4 = new Offset().self();
			// The secondary font gets a tighter -14 line offset. The other fonts use -6.
			fo4.offsetY = -14.0f;
			FontHolder.secondaryFont.setSpacing(fo4);
		}
	}

	public final void loadSounds() {
		final String soundFolder = "sounds";
		// The seed is the current time in milliseconds, so random sequences differ between
		// launches.
		RandomUtil.seed = DeviceInfo.nowMillis();

		GameState.assets.addSound(0, soundFolder + "/" + "click2" + ".ogg", 0, 1.0f);
		GameState.assets.addSound(1, soundFolder + "/" + "chime" + ".ogg", 1, 1.0f);
		GameState.assets.addSound(2, soundFolder + "/" + "jump" + ".ogg", 2, 1.0f);
		// Sound 2, the jump sound on channel 2, is lowered to a quarter volume after loading.
		GameState.assets.setSoundRate(2, 0.25f);
		GameState.assets.addSound(3, soundFolder + "/" + "coins" + ".ogg", 3, 1.0f);
	}

}
