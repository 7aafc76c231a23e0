/*
 * Puts the app into its startup state by writing static fields across many classes, then fills the
 * localized text, price and tier tables that other code reads later. The two methods pass nothing
 * to each other and share state only through these statics, so readers see whatever was assigned
 * last. initialize has to run first. resetState then overrides two of its values, sets the save
 * key and loads saved progress. The per-language tables are parallel arrays of ten entries in the
 * order of GameState.textsEn, so index i means the same language in each of them.
 */
package com.game.search;

/**
 * Abstract and made only of static members, so it cannot be created with new and serves purely as
 * a holder for eleven settings fields and the two setup methods. None of the fields has an
 * initializer, so until initialize runs they hold Java defaults: 0, false or null.
 */
abstract class GameSettings {
	/**
	 * Starts at 0 in initialize, and neither method here changes it afterwards.
	 */
	static int ratingMode;
	static CloudConfig cloudConfig;
	/**
	 * initialize clears it to false, and neither method in this class sets it to true.
	 */
	static boolean ready;
	static BitmapFont font;
	static NotificationScheduler notifications;
	/**
	 * Eight entries rather than ten, so it is not one of the per-language tables. initialize
	 * leaves index 0 and index 6 as empty strings.
	 */
	static String[] storeLinks;
	static boolean debugMode;
	/**
	 * initialize sets this to 5, and sets rowCount to 2 on the next line.
	 */
	static int maxSlots;
	static int rowCount;
	/**
	 * Has the same eight-entry length as storeLinks. Only indexes 1 to 3 hold text here, while
	 * storeLinks also has text at 4, 5 and 7.
	 */
	static String[] packageNames;
	/**
	 * false once initialize has run, and neither method here turns it on.
	 */
	static boolean offlineMode;

	// Resets every shared static field to its startup value and loads the localized texts.
	public static int initialize() {
		// Set to 60 here, but resetState then writes 30. In the required
		// initialize-then-resetState order, the value in effect is 30.
		GameState.frameCount = 60;
		AppGlobals.app = null;
		AppGlobals.controller = null;
		// Unlike the neighbouring fields, which are nulled, the renderer is built right away, so
		// this field holds whatever Renderer.create returns.
		AppGlobals.renderer = Renderer.create();
		GameState.app = null;
		// The field receives the return value of set, not the new JsonToken itself.
		// JsonToken.shared is therefore only a token if set hands one back.
		JsonToken.shared = new JsonToken()
				.set(-1, null);
		// Save data is loaded here inside initialize, which is before resetState assigns
		// Cipher.key and calls loadProgress.
		GameState.saveData = SaveData.load();
		// A reference assignment, so Base64.decodeTable and Util.defaultTable name the same array
		// and a write through either one shows in both.
		Base64.decodeTable = Util.defaultTable;
		// The 64-character standard Base64 alphabet: index 0 maps to 'A', 26 to 'a', 52 to '0', 62
		// to '+' and 63 to '/'.
		Base64.alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		// Hex-encoded signing certificate
		SignatureInfo.certificate = "30820268308201d102044a9c4610300d06092a864886f70d0101040500307a31007130950616c6f20416c746f31183016060355040a130f46616365626f6f6b20403131446616365626f6f6b20436f72706f726174696f6e3020170d3039303833355040613025553310b30090603550408130243413112301006035504071309506653111300f060355040b130846616365626f6f6b311d301b060355040313144660101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fae0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccf5da1a2d54aa103b8a13c0dbc10203010001300d06092a864886f70d0101040504007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a6571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd";
		GameProgress.store = null;
		// -1 is never a valid array index, so using this value directly as an index before it is
		// updated throws instead of silently picking entry 0.
		GameState.textIndex = -1;
		GameProgress.levelStore = null;
		Gfx.loader = null;
		// Stores what self() returns on a fresh GraphicsState. The same construct-then-call
		// pattern appears below for the font list, request queue, sorter and image loader.
		Gfx.graphicsState = new GraphicsState().self();
		SpriteSheet.defaultFilter = 0;
		Audio.handler = null;
		InputReader.engine = null;
		AppGlobals.width = 0;
		AppGlobals.height = 0;
		// An empty array rather than null, so a loop over AppGlobals.displayModes runs zero times
		// instead of throwing before any modes are filled in.
		AppGlobals.displayModes = new DisplayMode[0];
		AppGlobals.desktopMode = null;
		Gfx.target = null;
		// These four parser settings are static, so they apply to every use of JsonParser in the
		// process rather than to a single instance. depth starts at 0 and both escape flags start
		// on.
		JsonParser.strict = false;
		JsonParser.depth = 0;
		AppGlobals.updateRate = 0;
		GameState.assets = null;
		JsonParser.escapeNonAscii = true;
		JsonParser.escapeSlash = true;
		// Scale starts at 0.0F. Float division by zero gives Infinity or NaN instead of throwing,
		// so code that divides by scale before it is set gets those values without any error.
		GameState.scale = 0.0F;
		GameState.screen = null;
		GameState.level = 4;
		GameState.labelChanged = false;
		// GameState.font is given an ItemList, and the value kept is what reset() returns on the
		// new list.
		GameState.font = new ItemList().reset();
		AsyncRequestManager.activeSource = null;
		// The queue built here is stored only in AsyncRequestManager. The next line clears
		// RequestQueue.instance afterwards, so anything create() may have put there does not
		// survive initialize.
		AsyncRequestManager.requestQueue = new RequestQueue().create();
		RequestQueue.instance = null;
		GameState.musicOn = false;
		ratingMode = 0;
		// A fixed constant rather than a time-based value, so it is identical on every launch.
		RandomUtil.seed = 1234;
		cloudConfig = null;
		CloudConfig.baseUrl = "https://apps.example/ads/";
		ready = false;
		AdManagerHolder.instance = null;
		GameConfig.nightMode = false;
		QuickSorter.sorter = new DefaultComparator().create();
		GameState.images = new ImageLoader().self2();
		// Each three-entry Metrics int table set in this method repeats one value three times;
		// here every entry is 64. The length of three matches each row of the GameConfig table
		// below.
		Metrics.sizeTable = new int[] {
				64,
				64,
				64
		};
		// Indexed by language. The first seven entries are 1 and the last three (zh, ja, ko) are
		// 0. These are the same three languages whose titles, subtitles, thankYouTexts,
		// explanations and tips are empty below.
		GameProgress.unlocked = new int[] {
				1,
				1,
				1,
				1,
				1,
				1,
				1,
				0,
				0,
				0
		};
		// Holds the ten language codes. Their order fixes the index of each language in every
		// per-language table in this method, so index 2 is ru and index 9 is ko.
		GameState.textsEn = new String[] {
				"en",
				"fr",
				"ru",
				"es",
				"pt",
				"de",
				"it",
				"zh",
				"ja",
				"ko"
		};
		// Another reference assignment, so Metrics.metrics and Util.defaultMetrics are one object,
		// not two.
		Metrics.metrics = Util.defaultMetrics;
		// A chained assignment: GameConfig.grids and GameConfig.levels both point to the same
		// six-row array, and each row is also stored in its own field. That makes
		// GameConfig.widths[1] (95) and GameConfig.levels[0][1] the same slot, so a write to
		// either shows in both. Rows run widths, heights, xOffsets, yOffsets, speeds, colors, so
		// levels[4][2] is 255 and levels[1][0] is 254.
		GameConfig.grids = GameConfig.levels = new int[][] {
				GameConfig.widths = new int[] {
						235,
						95,
						80
				},
				GameConfig.heights = new int[] {
						254,
						148,
						88
				},
				GameConfig.xOffsets = new int[] {
						254,
						207,
						65
				},
				GameConfig.yOffsets = new int[] {
						144,
						184,
						111
				},
				GameConfig.speeds = new int[] {
						112,
						168,
						255
				},
				GameConfig.colors = new int[] {
						140,
						88,
						162
				}
		};
		// Each name is written in its own script, not translated, and follows textsEn order, so
		// entry 7 is the zh name and entry 2 the ru name.
		Labels.languageNames = new String[] {
				"English",
				"Fran\u00e7ais",
				"\u0420\u0443\u0441\u0441\u043a\u0438\u0439",
				"Espa\u00f1ol",
				"Portugu\u00eas",
				"Deutsch",
				"Italiano",
				"\u4e2d\u6587",
				"\u65e5\u672c\u8a9e",
				"\ud55c\uad6d\uc5b4"
		};
		Metrics.xTable = new int[] {
				255,
				255,
				255
		};
		// Starts at 1.0F, the neutral factor, unlike GameState.scale, which starts at zero.
		TextScale.scale = 1.0F;
		FontHolder.primaryFont = null;
		// The unqualified font is this class's own field. It is separate from GameState.font set
		// above and from the two FontHolder fonts cleared around it.
		font = null;
		FontHolder.secondaryFont = null;
		Labels.playLabels = new String[] {
				"PLAY",
				"JOUER",
				"\u0418\u0413\u0420\u0410\u0422\u042c",
				"JUGAR",
				"JOGAR",
				"SPIEL",
				"GIOCARE",
				"\u73a9",
				"\u904a\u3076",
				"\ud50c\ub808\uc774"
		};
		Labels.resetLabels = new String[] {
				"RESET",
				"RESET",
				"\u041e\u0427\u0418\u0421\u0422\u0418\u0422\u042c",
				"RESET",
				"RESETAR",
				"ZUR\u00dcCKSTELLEN",
				"RESET",
				"\u91cd\u7f6e",
				"\u30ea\u30bb\u30c3\u30c8",
				"\uc7ac\uc124\uc815"
		};
		Metrics.yTable = new int[] {
				248,
				248,
				248
		};
		Metrics.speedTable = new int[] {
				96,
				96,
				96
		};
		// Only the en, fr, ru and ja messages contain a line break. The others are single lines,
		// so whatever lays these out has to handle both forms.
		Labels.eraseMessages = new String[] {
				"All progress\nwill be erased!",
				"Tout progres\nsera effac\u00e9!",
				"\u0412\u0441\u0435 \u0443\u0440\u043e\u0432\u043d\u0438\n\u0431\u0443\u0434\u0443\u0442 \u043e\u0447\u0438\u0449\u0435\u043d\u044b!",
				"\u00a1Todo progreso sera borrado!",
				"Todo progresso ser\u00e1 apagado!",
				"Alle Fortschritte werden gel\u00f6scht!",
				"Tutti i livelli saranno azzerati!",
				"\u6240\u6709\u8fdb\u5ea6\u90fd\u4f1a\u88ab\u5220\u9664\uff01",
				"\u3059\u3079\u3066\u306e\u9032\u884c\u72b6\u6cc1\n\u304c\u6d88\u53bb\u3055\u308c\u307e\u3059\uff01",
				"\ubaa8\ub4e0 \uc9c4\ud589 \uc0ac\ud56d\uc774 \uc9c0\uc6cc\uc9d1\ub2c8\ub2e4!"
		};
		Labels.cancelLabels = new String[] {
				"CANCEL",
				"ANNULER",
				"\u041e\u0422\u041c\u0415\u041d\u0418\u0422\u042c",
				"ANULAR",
				"CANCELAR",
				"K\u00dcNDIGEN",
				"CANCELLARE",
				"\u53d6\u6d88",
				"\u30ad\u30e3\u30f3\u30bb\u30eb\u3059\u308b",
				"\ucde8\uc18c"
		};
		Labels.languageLabels = new String[] {
				"language",
				"langue",
				"\u044f\u0437\u044b\u043a",
				"lengua",
				"l\u00edngua",
				"Sprache",
				"lingua",
				"\u8bed\u8a00",
				"\u8a00\u8a9e",
				"\uc5b8\uc5b4"
		};
		Metrics.colorTable = new int[] {
				224,
				224,
				224
		};
		Labels.installLabels = new String[] {
				"INSTALL",
				"INSTALLEZ",
				"\u0423\u0421\u0422\u0410\u041d\u041e\u0412\u0418\u0422\u042c",
				"INSTALAR",
				"INSTALAR",
				"INSTALLIEREN",
				"INSTALLARE",
				"\u5b89\u88c5",
				"\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3059\u308b",
				"\uc124\uce58"
		};
		Metrics.gridTable = new int[] {
				128,
				128,
				128
		};
		// Follows the same pattern as GameProgress.unlocked: 20 for each of the first seven
		// languages and 0 for zh, ja and ko.
		GameProgress.levelCounts = new int[] {
				20,
				20,
				20,
				20,
				20,
				20,
				20,
				0,
				0,
				0
		};
		Stage.billing = null;
		Stage.current = null;
		// Four tiers. names, labels, and every row of GameText.labels and GameText.tips also hold
		// four entries, so tier i must mean the same thing in all of them.
		GameProgress.scores = new int[] {
				300,
				1000,
				2500,
				5500
		};
		// Four dotted identifiers, one per tier, in the same order as scores and the GameProgress
		// price labels.
		GameProgress.names = new String[] {
				"com.sgg.search.some",
				"com.sgg.search.more",
				"com.sgg.search.many",
				"com.sgg.search.fortune"
		};
		EntryList.template = null;
		// One of the few objects created here instead of being left null, so notifications refers
		// to an instance as soon as initialize returns.
		notifications = new NotificationScheduler();
		// bonusHours (24) and periodicBonus (25) are set side by side. Neither method in this
		// class reads them.
		GameProgress.bonusHours = 24;
		GameProgress.periodicBonus = 25;
		// Titles and the subtitles below are paired by language index. Both are empty strings for
		// zh, ja and ko.
		GameText.titles = new String[] {
				"Bonus coins delivered",
				"Jetons bonis livr\u00e9s",
				"\u041f\u0440\u0438\u0437\u043e\u0432\u044b\u0435 \u043c\u043e\u043d\u0435\u0442\u044b \u0433\u043e\u0442\u043e\u0432\u044b",
				"Recibiste un bono",
				"Voc\u00ea recebeu um b\u00f4nus",
				"Sie erhielten einen Bonus",
				"Hai ricevuto un bonus",
				"",
				"",
				""
		};
		GameText.subtitles = new String[] {
				"Touch to collect your prize.",
				"Appuyer pour collecter votre prix.",
				"\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u0447\u0442\u043e\u0431\u044b \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043f\u0440\u0438\u0437.",
				"Toque aqu\u00ed para recoger su premio.",
				"Toque aqui para recolher o seu pr\u00e9mio.",
				"Tippen Sie hier, um Ihren Preis zu sammeln.",
				"Toccare qui per ritirare il premio.",
				"",
				"",
				""
		};
		Labels.waitTexts = new String[] {
				"please wait",
				"chargement en cours",
				"\u043f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435 \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430",
				"espere por favor",
				"aguarde por favor",
				"bitte warten",
				"attendere prego",
				"\u8bf7\u7a0d\u5019",
				"\u304a\u5f85\u3061\u304f\u3060\u3055\u3044",
				"\uc7a0\uc2dc \uae30\ub2e4\ub824 \uc8fc\uc2ed\uc2dc\uc624"
		};
		// One letter per language in textsEn order, but not always the first letter of the code:
		// de maps to g, es to s and zh to c. One cannot be derived from the other.
		GameState.textsAlt = new String[] {
				"e",
				"f",
				"r",
				"s",
				"p",
				"g",
				"i",
				"c",
				"j",
				"k"
		};
		GameProgress.startCoins = 125;
		Labels.coinLabels = new String[] {
				"coins",
				"pi\u00e8ces",
				"\u043c\u043e\u043d\u0435\u0442",
				"monedas",
				"cr\u00e9ditos",
				"M\u00fcnzen",
				"monete",
				"\u786c\u5e01",
				"\u30b3\u30a4\u30f3",
				"\ucf54\uc778"
		};
		Labels.thankYouTexts = new String[] {
				"Thank you for playing!",
				"Merci de jouer!",
				"\u0421\u043f\u0430\u0441\u0438\u0431\u043e! \u0417\u0430\u0445\u043e\u0434\u0438\u0442\u0435 \u043f\u043e\u0447\u0430\u0449\u0435.",
				"Gracias a jugar!",
				"Obrigado a jogar!",
				"Vielen Dank zu spielen!",
				"Grazie di giocare!",
				"",
				"",
				""
		};
		Labels.bonusLabels = new String[] {
				"BONUS",
				"BONUS",
				"\u041f\u0420\u0418\u0417",
				"BONUS",
				"BONUS",
				"BONUS",
				"BONUS",
				"\u5956\u52b1",
				"\u30dc\u30fc\u30ca\u30b9",
				"\ubcf4\ub108\uc2a4"
		};
		// Lowercase ok for most languages, while the ja entry is uppercase OK.
		Labels.okLabels = new String[] {
				"ok",
				"ok",
				"\u043e\u043a",
				"ok",
				"ok",
				"ok",
				"ok",
				"\u597d",
				"OK",
				"\ud655\uc778"
		};
		Metrics.levelTable = new int[] {
				48,
				48,
				48
		};
		Labels.chooseLevelLabels = new String[] {
				"choose level",
				"choisir niveau",
				"\u0432\u044b\u0431\u0435\u0440\u0438 \u0443\u0440\u043e\u0432\u0435\u043d\u044c",
				"eligir el nivel",
				"escolher o n\u00edvel",
				"Ebene w\u00e4hlen",
				"scegliere il livello",
				"\u9009\u62e9\u7b49\u7ea7",
				"\u30ec\u30d9\u30eb\u3092\u9078\u629e\u3059\u308b",
				"\ub808\ubca8 \uc120\ud0dd"
		};
		Metrics.soundOnIcons = new int[] {
				192,
				192,
				192
		};
		Metrics.soundOffIcons = new int[] {
				160,
				160,
				160
		};
		Labels.levelLabels = new String[] {
				"level",
				"niveau",
				"\u0443\u0440\u043e\u0432\u0435\u043d\u044c",
				"nivel",
				"n\u00edvel",
				"Ebene",
				"livello",
				"\u7b49\u7ea7",
				"\u30ec\u30d9\u30eb",
				"\ub808\ubca8"
		};
		// Entries 1 and 3 are identical strings. Index 0 and index 6 are empty.
		storeLinks = new String[] {
				"",
				"market://details?id=",
				"amzn://apps/android?p=",
				"market://details?id=",
				"itms-apps://itunes.apple.com/app/id",
				"com.bn.sdk.shop.details",
				"",
				"zune:navigate?appId="
		};
		Easing.initialized = false;
		// Thirty-one slots, all null until something fills them. initialized is set to false on
		// the line before, so the flag and the empty array start out together.
		Easing.easings = new EasingFunction[31];
		Labels.helpLabels = new String[] {
				"HELP",
				"AIDE",
				"\u041f\u041e\u0414\u0421\u041a\u0410\u0417\u041a\u0410",
				"AYUDA",
				"AJUDA",
				"HILFE",
				"ASSISTENZA",
				"\u5e2e\u52a9",
				"\u30d8\u30eb\u30d7",
				"\ub3c4\uc6c0\ub9d0"
		};
		Labels.nextLevelTexts = new String[] {
				"next level is unlocked",
				"le prochain niveau est maintenant d\u00e9barr\u00e9",
				"\u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u0443\u0440\u043e\u0432\u0435\u043d\u044c \u0442\u0435\u043f\u0435\u0440\u044c \u043e\u0442\u043a\u0440\u044b\u0442",
				"el pr\u00f3ximo nivel ya est\u00e1 disponible",
				"pr\u00f3ximo n\u00edvel est\u00e1 desbloqueado",
				"n\u00e4chste Stufe ist nun freigeschaltet",
				"Il livello successivo \u00e8 ora sbloccato",
				"\u4e0b\u4e00\u7b49\u7ea7\u5df2\u89e3\u9501",
				"\u6b21\u306e\u30ec\u30d9\u30eb\u304c\u30a2\u30f3\u30ed\u30c3\u30af\u3055\u308c\u307e\u3057\u305f",
				"\ub2e4\uc74c \ub808\ubca8\uc774 \uc7a0\uae08\ud574\uc81c\ub429\ub2c8\ub2e4."
		};
		// Three columns per language. hints below has the same ten-by-three shape, so
		// messages[l][j] and hints[l][j] line up by language and column.
		GameText.messages = new String[][] {
				{
						"REVEAL",
						"SHOW",
						"SOLVE"
				},
				{
						"D\u00c9VOILER",
						"D\u00c9VOILER",
						"R\u00c9SOUDRE"
				},
				{
						"\u041f\u041e\u041a\u0410\u0417\u0410\u0422\u042c",
						"\u041f\u041e\u0414\u0421\u041a\u0410\u0417\u0410\u0422\u042c",
						"\u0420\u0415\u0428\u0418\u0422\u042c"
				},
				{
						"REVELAR",
						"REVELAR",
						"RESOLVER"
				},
				{
						"MOSTRAR",
						"MOSTRAR",
						"RESOLVER"
				},
				{
						"ZEIGEN",
						"ZEIGEN",
						"L\u00d6SEN"
				},
				{
						"RIVELARE",
						"RIVELARE",
						"RISOLVERE"
				},
				{
						"\u663e\u793a",
						"\u663e\u793a",
						"\u91cd\u7f6e"
				},
				{
						"\u8868\u793a\u3059\u308b",
						"\u8868\u793a\u3059\u308b",
						"\u30b7\u30e3\u30c3\u30d5\u30eb\u3059\u308b"
				},
				{
						"\ud45c\uc2dc\ud558\uae30",
						"\ud45c\uc2dc\ud558\uae30",
						"\uc11e\uae30"
				}
		};
		// Column 0 differs from columns 1 and 2 in every row. In the first seven rows columns 1
		// and 2 are the same text, while zh, ja and ko use a different text in column 2.
		GameText.hints = new String[][] {
				{
						"random letter",
						"one word",
						"one word"
				},
				{
						"une lettre",
						"un mot",
						"un mot"
				},
				{
						"\u043e\u0434\u043d\u0443 \u0431\u0443\u043a\u0432\u0443",
						"\u043e\u0434\u043d\u043e \u0441\u043b\u043e\u0432\u043e",
						"\u043e\u0434\u043d\u043e \u0441\u043b\u043e\u0432\u043e"
				},
				{
						"una letra",
						"una palabra",
						"una palabra"
				},
				{
						"duma letra",
						"uma palavra",
						"uma palavra"
				},
				{
						"ein Buchstabe",
						"ein Wort",
						"ein Wort"
				},
				{
						"una lettera",
						"una parola",
						"una parola"
				},
				{
						"\u4e00\u4e2a\u5b57\u6bcd",
						"\u4e00\u4e2a\u5355\u8bcd",
						"\u6240\u6709\u5b57\u6bcd"
				},
				{
						"1\u6587\u5b57",
						"1\u30ef\u30fc\u30c9",
						"\u3059\u3079\u3066\u306e\u6587\u5b57"
				},
				{
						"1\uae00\uc790",
						"\ud55c \ub2e8\uc5b4",
						"\ubaa8\ub4e0 \uae00\uc790"
				}
		};
		Labels.freeLabels = new String[] {
				"free",
				"gratuit",
				"\u0434\u0430\u0440\u043e\u043c",
				"gratuito",
				"gr\u00e1tis",
				"kostenlos",
				"gratis",
				"\u514d\u8d39",
				"\u30d5\u30ea\u30fc",
				"\ubb34\ub8cc"
		};
		Labels.getLabels = new String[] {
				"get",
				"demander",
				"\u0434\u043e\u0431\u0430\u0432\u0438\u0442\u044c",
				"pedir",
				"adquira",
				"erhalten",
				"acquisire",
				"\u83b7\u5f97",
				"\u30b2\u30c3\u30c8",
				"\ubc1b\uae30"
		};
		Labels.getCoinsLabels = new String[] {
				"GET COINS",
				"COMMANDER",
				"\u0415\u0429\u0415 \u041c\u041e\u041d\u0415\u0422",
				"PEDIR MONEDAS",
				"ADQUIRIR CR\u00c9DITOS",
				"M\u00dcNZEN HOLEN",
				"RICEVERE MONETE",
				"\u83b7\u5f97\u786c\u5e01",
				"\u30b3\u30a4\u30f3\u3092\u30b2\u30c3\u30c8",
				"\ucf54\uc778 \ubc1b\uae30"
		};
		// Four prices stored as text with no currency symbol, so they are shown exactly as
		// written. Index i is the price for tier i.
		GameProgress.labels = new String[] {
				"1.99",
				"4.99",
				"9.99",
				"14.99"
		};
		// Ten rows of four: one row per language and one column per tier. labels[l][3] is
		// therefore the top-tier name in language l.
		GameText.labels = new String[][] {
				{
						"SOME COINS",
						"MORE COINS",
						"MANY COINS",
						"FORTUNE"
				},
				{
						"BRONZE",
						"ARGENT",
						"OR",
						"FORTUNE"
				},
				{
						"\u041d\u0415\u041c\u041d\u041e\u0413\u041e",
						"\u0411\u041e\u041b\u042c\u0428\u0415",
						"\u041c\u041d\u041e\u0413\u041e",
						"\u0421\u041e \u0412\u041a\u0423\u0421\u041e\u041c"
				},
				{
						"UNAS MONEDAS",
						"M\u00c1S MONEDAS",
						"MUCHAS MONEDAS",
						"FORTUNA"
				},
				{
						"BRONZE",
						"PRATA",
						"OURO",
						"SORTE"
				},
				{
						"EINIGE M\u00dcNZEN",
						"MEHR M\u00dcNZEN",
						"VIELE M\u00dcNZEN",
						"VERM\u00d6GEN"
				},
				{
						"BRONZO",
						"ARGENTO",
						"ORO",
						"FORTUNA"
				},
				{
						"\u4e00\u4e9b\u786c\u5e01",
						"\u66f4\u591a\u786c\u5e01",
						"\u5f88\u591a\u786c\u5e01",
						"\u8d85\u591a\u786c\u5e01"
				},
				{
						"\u4f55\u679a\u304b\u306e\u30b3\u30a4\u30f3",
						"\u3088\u308a\u591a\u304f\u306e\u30b3\u30a4\u30f3",
						"\u6ca2\u5c71\u306e\u30b3\u30a4\u30f3",
						"\u8ca1\u7523"
				},
				{
						"\uc77c\ubd80 \ucf54\uc778",
						"\ucd94\uac00 \ucf54\uc778",
						"\ub9ce\uc740 \ucf54\uc778",
						"\uc7ac\uc0b0"
				}
		};
		Labels.forLabels = new String[] {
				"for",
				"pour",
				"\u0437\u0430",
				"por",
				"por",
				"f\u00fcr",
				"per",
				"\u53ea\u8981",
				"\u3059\u308b\u305f\u3081\u306b",
				"\ub2e4\uc74c\uc5d0 \ub300\ud55c"
		};
		// Columns 0 and 2 are empty in every row, so only tiers 1 and 3 ever carry tip text.
		// Anything drawing a tip has to accept an empty string.
		GameText.tips = new String[][] {
				{
						"",
						"MOST POPULAR",
						"",
						"BEST VALUE"
				},
				{
						"",
						"PLUS POPULAIRE",
						"",
						"MEILLEURE VALEUR"
				},
				{
						"",
						"\u041f\u041e\u041b\u042c\u0417\u0423\u0415\u0422\u0421\u042f \u0421\u041f\u0420\u041e\u0421\u041e\u041c",
						"",
						"\u0414\u0415\u0428\u0415\u0412\u041e \u0418"
				},
				{
						"",
						"M\u00c1S POPULAR",
						"",
						"MEJOR VALOR"
				},
				{
						"",
						"MAIS POPULAR",
						"",
						"MELHOR VALOR"
				},
				{
						"",
						"POPUL\u00c4RSTE WAHL",
						"",
						"BESTEN WERT"
				},
				{
						"",
						"PI\u00d9 POPOLARE",
						"",
						"SCELTA MIGLIORE"
				},
				{
						"",
						"",
						"",
						""
				},
				{
						"",
						"",
						"",
						""
				},
				{
						"",
						"",
						"",
						""
				}
		};
		// Eight null slots until something fills them.
		Word.directions = new Direction[8];
		// The values rise strictly from 0.0 to 1.0, so the 27 consecutive pairs mark off 26
		// adjacent intervals whose widths sum to 1. For example, the first interval is 0.08167
		// wide, and 0.1 falls in the third, between 0.09659 and 0.12441. Any edit must keep the
		// values ascending and the ends at 0.0 and 1.0.
		LetterPicker.enRanges = new float[] {
				0.0F,
				0.08167F,
				0.09659F,
				0.12441F,
				0.16694F,
				0.29396F,
				0.31624F,
				0.33639F,
				0.39733F,
				0.46699F,
				0.46852F,
				0.47624F,
				0.51649F,
				0.54055F,
				0.60804F,
				0.68311F,
				0.7024F,
				0.70335F,
				0.76322F,
				0.82649F,
				0.91705F,
				0.94463F,
				0.95441F,
				0.97801F,
				0.97951F,
				0.99925F,
				1.0F
		};
		// Built the same way as enRanges but with 34 bounds and so 33 intervals. The widest gap is
		// between 0.5572 and 0.6671 (0.1099), and 0.6 falls in the interval that starts at index
		// 14. Values must keep rising to 1.0.
		LetterPicker.ruRanges = new float[] {
				0.0F,
				0.07497F,
				0.09243F,
				0.13765F,
				0.15562F,
				0.18577F,
				0.27291F,
				0.28259F,
				0.30006F,
				0.37433F,
				0.38611F,
				0.41974F,
				0.46167F,
				0.49281F,
				0.5572F,
				0.6671F,
				0.69505F,
				0.74266F,
				0.79756F,
				0.86235F,
				0.8871F,
				0.889F,
				0.89968F,
				0.90417F,
				0.91905F,
				0.92583F,
				0.93033F,
				0.94041F,
				0.96007F,
				0.96796F,
				0.97115F,
				0.97844F,
				0.9996F,
				1.0F
		};
		Labels.solvedLabels = new String[] {
				"solved",
				"compl\u00e9t\u00e9",
				"\u0440\u0435\u0448\u0435\u043d\u043e",
				"resuelto",
				"resolvido",
				"gel\u00f6st",
				"risolto",
				"\u5df2\u89e3\u7b54",
				"\u89e3\u6c7a\u6e08\u307f",
				"\ud574\uacb0"
		};
		// The zh entry is a "/" separator rather than a word, so text built from it reads like a
		// fraction.
		Labels.ofLabels = new String[] {
				"of",
				"sur",
				"\u0438\u0437",
				"de",
				"de",
				"von",
				"di",
				"/",
				"\u306e",
				"\uc758"
		};
		// Each cost table holds a single entry: 25 here, 100 for reveal and 125 for solve.
		// startCoins above is also 125.
		GameProgress.hintCosts = new int[] {
				25
		};
		GameProgress.revealCosts = new int[] {
				100
		};
		GameProgress.solveCosts = new int[] {
				125
		};
		Labels.rulesLabels = new String[] {
				"RULES",
				"R\u00c8GLEMENTS",
				"\u041f\u0420\u0410\u0412\u0418\u041b\u0410",
				"REGLAS",
				"REGRAS",
				"REGELN",
				"REGOLAMENTO",
				"\u89c4\u5219",
				"\u30eb\u30fc\u30eb",
				"\uaddc\uce59"
		};
		// The first seven texts put a blank line between two sentences. zh and ja use single line
		// breaks, and ko uses none.
		GameText.welcomeTexts = new String[] {
				"Find all words using photo as hint.\n\nTap the photo to zoom in for a closer look.",
				"Trouver tous les mots en utilisant l\'image comme indice.\n\nAppuyez sur la photo pour la voir de plus pr\u00e8s.",
				"\u041d\u0430\u0439\u0434\u0438 \u0432\u0441\u0435 \u0441\u043b\u043e\u0432\u0430 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u044f \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e \u0434\u043b\u044f \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438.\n\n\u041d\u0430\u0436\u043c\u0438 \u043d\u0430 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e, \u0447\u0442\u043e\u0431\u044b \u0435\u0435 \u0443\u0432\u0435\u043b\u0438\u0447\u0438\u0442\u044c.",
				"Buscar todas las palabras usando la foto como indirecta.\n\nToque la fotograf\u00eda para verla m\u00e1s grande.",
				"Encontrar todas as palavras que usam foto como pista.\n\nToque na foto para v\u00ea-lo mais de perto.",
				"Alle W\u00f6rter als Hinweis mit Foto.\n\nTippen Sie auf das Foto zu vergr\u00f6\u00dfern f\u00fcr einen genaueren Blick.",
				"Trova tutte le parole che usano foto come indizio.\n\nToccare la foto per ingrandire per uno sguardo pi\u00f9 da vicino.",
				"\u4ee5\u56fe\u7247\u548c\u5355\u8bcd\u91ca\u4e49\u4e3a\n\u63d0\u793a\u627e\u51fa\u6240\u6709\u5355\u8bcd\u3002\n\u70b9\u51fb\u56fe\u7247\u53ef\u653e\u5927\u4ed4\u7ec6\u89c2\u5bdf\u3002",
				"\u5199\u771f\u3068\u8a00\u8449\u306e\n\u5b9a\u7fa9\u3092\u624b\u304c\u304b\u308a\u306b\u3057\u3066\u3001\n\u96a0\u3055\u308c\u305f\u30ef\u30fc\u30c9\n\u3092\u898b\u3064\u3051\u307e\u3057\u3087\u3046\u3002\n\u5199\u771f\u3092\u30bf\u30c3\u30d7\u3057\u3066\n\u62e1\u5927\u3067\u304d\u307e\u3059\u3002",
				"\uc0ac\uc9c4\uc774\ub098 \uae00\uc790\ub97c \ud78c\ud2b8\ub85c \ud558\uc5ec \ubaa8\ub4e0 \ub2e8\uc5b4\ub97c \ucc3e\uc544 \ubcf4\uc138\uc694. \uc0ac\uc9c4\uc744 \ud0ed\ud558\uc5ec \ud655\ub300\ud558\uba74 \ub354 \uc790\uc138\ud788 \ubcfc \uc218 \uc788\uc2b5\ub2c8\ub2e4."
		};
		debugMode = false;
		// Set to 5 just before rowCount is set to 2. Both are plain ints assigned only here.
		maxSlots = 5;
		rowCount = 2;
		// Starts at 0, the first index into any table it is used with.
		GameConfig.levelIndex = 0;
		// savedA is 1.70158F, while savedB and savedC are 1.0F. All three are static, so they are
		// shared by every user of Easing rather than held per curve.
		Easing.savedA = 1.70158F;
		Easing.savedB = 1.0F;
		Easing.savedC = 1.0F;
		Labels.remindLaterLabels = new String[] {
				"remind me later",
				"le rappeler plus tard",
				"\u043d\u0430\u043f\u043e\u043c\u043d\u0438 \u043f\u043e\u0437\u0436\u0435",
				"recordarlo m\u00e1s tarde",
				"lembrar depois",
				"erinnern Sie mich sp\u00e4ter",
				"ricorda in seguito",
				"\u7a0d\u540e\u63d0\u9192\u6211",
				"\u5f8c\u3067\u901a\u77e5\u3057\u3066\u304f\u3060\u3055\u3044",
				"\ub098\uc911\uc5d0 \uc54c\ub9bc"
		};
		packageNames = new String[] {
				"",
				"com.sgg.search",
				"com.sgg.search",
				"com.sgg.search",
				"",
				"",
				"",
				""
		};
		offlineMode = false;
		// Some entries break lines with \n and others are a single line.
		Labels.rateTexts = new String[] {
				"If you like this game,\nplease rate it",
				"Si vous aimez ce jeu,\ns.v.p. donnez-nous votre opinion",
				"\u0415\u0441\u043b\u0438 \u0438\u0433\u0440\u0430 \u043f\u043e\u043d\u0440\u0430\u0432\u0438\u043b\u0430\u0441\u044c, \u043d\u0430\u043f\u0438\u0448\u0438 \u043e\u0442\u0437\u044b\u0432",
				"Si les gusta este juego, por favor, denos su opini\u00f3n",
				"Se voc\u00ea curte esse jogo, por favor avalie",
				"Wenn Ihnen dieses Spiel spass macht, bewerten Sie es",
				"Se ti piace questo gioco,\nper favore dacci il tuo commento",
				"\u5982\u679c\u60a8\u559c\u6b22\u8fd9\u4e2a\u6e38\u620f\uff0c\n\u8bf7\u4e3a\u5b83\u8bc4\u5206",
				"\u3053\u306e\u30b2\u30fc\u30e0\u3092\u304a\u697d\u3057\u307f\u3044\u305f\u3060\u3051\u307e\u3057\u305f\u3089\u3001\n\u8a55\u4fa1\u3092\u304a\u9858\u3044\u3044\u305f\u3057\u307e\u3059",
				"\uc774 \uac8c\uc784\uc774 \ub9c8\uc74c\uc5d0 \ub4dc\uc2dc\uba74, \ud3c9\uac00\ud574 \uc8fc\uc138\uc694"
		};
		// Every entry contains the %1 marker, at a position that differs by language. The entries
		// begin with a line break or a space rather than a capital letter.
		Labels.receiveTexts = new String[] {
				"\nand receive\nextra %1 coins.",
				"\net recevez\n%1 pi\u00e8ces de plus.",
				" \u0438 \u043f\u043e\u043b\u0443\u0447\u0438 %1 \u043c\u043e\u043d\u0435\u0442!",
				" y reciben %1 monedas suplementarias.",
				" e receba %1 cr\u00e9ditos extras.",
				" und erhalten Sie %1 extra M\u00fcnzen.",
				" e ricevere un extra di %1 monete.",
				"\n\u5e76\u83b7\u5f97\u989d\u5916\u7684%1\u4e2a\u786c\u5e01\u3002",
				"\n\u8a55\u4fa1\u3044\u305f\u3060\u304f\u3068\u3001\n\u30b3\u30a4\u30f3\u3092%1\u679a\u7372\u5f97\u3057\u3066\u3044\u305f\u3060\u3051\u307e\u3059",
				" \uadf8\ub9ac\uace0 \ucd94\uac00 %1\uac1c\uc758 \ucf54\uc778\uc744 \ubc1b\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4."
		};
		// Every entry except ja begins with a period or its full-width form, so these read as the
		// end of a longer sentence.
		Labels.opinionTexts = new String[] {
				".\nYour opinion matters!",
				".\nVotre opinion est important!",
				".\n\u0422\u0432\u043e\u0435 \u043c\u043d\u0435\u043d\u0438\u0435 \u043e\u0447\u0435\u043d\u044c \u0432\u0430\u0436\u043d\u043e!",
				".\n\u00a1Su opini\u00f3n es muy importante!",
				".\nSua opini\u00e3o \u00e9 importante!",
				".\nIhre Meinung ist uns wichtig!",
				".\nLa tua opinione \u00e8 importante!",
				"\u3002\n\u60a8\u7684\u610f\u89c1\u5f88\u91cd\u8981\uff01",
				"\u307e\u305f\u662f\u975e\u3001\n\u7686\u69d8\u306e\u3054\u610f\u898b\u3092\u304a\u805e\u304b\u305b\u304f\u3060\u3055\u3044",
				". \uc5ec\ub7ec\ubd84\uc758 \uc758\uacac\uc740 \uc18c\uc911\ud569\ub2c8\ub2e4!"
		};
		Labels.rateLabels = new String[] {
				"RATE",
				"CRITIQUER",
				"\u041e\u0422\u0417\u042b\u0412",
				"CRITICAR",
				"AVALIAR",
				"BEWERTEN",
				"CRITICARE",
				"\u8bc4\u5206",
				"\u8a55\u4fa1\u3059\u308b",
				"\ud3c9\uac00"
		};
		Labels.closeLabels = new String[] {
				"CLOSE",
				"FERMER",
				"\u0417\u0410\u041a\u0420\u042b\u0422\u042c",
				"CERRAR",
				"ENCERRAR",
				"SCHLIESSEN",
				"TERMINARE",
				"\u5173\u95ed",
				"\u9589\u3058\u308b",
				"\ub2eb\uae30"
		};
		Labels.hintLabels = new String[] {
				"hint",
				"indice",
				"\u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0430",
				"pista",
				"pista",
				"Hinweis",
				"indizio",
				"\u63d0\u793a",
				"\u30d2\u30f3\u30c8",
				"\ud78c\ud2b8"
		};
		// Holds a single entry, as does allowedUnsolved below.
		GameProgress.wordRewards = new int[] {
				1
		};
		GameProgress.allowedUnsolved = new int[] {
				1
		};
		// Row lengths differ: es, pt and de have five entries and the rest have four. Code picking
		// an entry has to use each row's own length, not a fixed 4 or 5.
		Labels.excellentTexts = new String[][] {
				{
						"Excellent!",
						"Perfect!",
						"Well done!",
						"Good job!"
				},
				{
						"Excellent!",
						"Parfait!",
						"F\u00e9licitations!",
						"Bravo!"
				},
				{
						"\u041e\u0442\u043b\u0438\u0447\u043d\u043e!",
						"\u0417\u0430\u043c\u0435\u0447\u0430\u0442\u0435\u043b\u044c\u043d\u043e!",
						"\u0423\u0441\u043f\u0435\u0445!",
						"\u0411\u0440\u0430\u0432\u043e!"
				},
				{
						"\u00a1Excelente!",
						"\u00a1Correcto!",
						"\u00a1Perfecto!",
						"\u00a1Muy bien!",
						"\u00a1Qu\u00e9 bien!"
				},
				{
						"Excelente!",
						"Correto!",
						"Perfeito!",
						"Muito bem!",
						"Bravo!"
				},
				{
						"Ausgezeichnet!",
						"Richtig!",
						"Perfekt!",
						"Gut gemacht!",
						"Good job!"
				},
				{
						"Eccellente!",
						"Perfetto!",
						"Congratulazione!",
						"Brava!"
				},
				{
						"\u592a\u68d2\u4e86\uff01",
						"\u5b8c\u7f8e\uff01",
						"\u5f88\u597d\uff01",
						"\u4e0d\u9519\uff01"
				},
				{
						"\u7d20\u6674\u3089\u3057\u3044\uff01",
						"\u30d1\u30fc\u30d5\u30a7\u30af\u30c8\uff01",
						"\u304a\u898b\u4e8b\uff01",
						"\u3088\u304f\u3067\u304d\u307e\u3057\u305f\uff01"
				},
				{
						"\uba4b\uc9d1\ub2c8\ub2e4!",
						"\uc644\ubcbd\ud569\ub2c8\ub2e4!",
						"\uc798\ud588\uc2b5\ub2c8\ub2e4!",
						"\uc6b0\uc218\ud569\ub2c8\ub2e4!"
				}
		};
		Labels.nextLabels = new String[] {
				"NEXT",
				"SUIVANT",
				"\u0414\u0410\u041b\u042c\u0428\u0415",
				"SIGUIENTE",
				"PR\u00d3XIMO",
				"N\u00c4CHSTE",
				"CONTINUARE",
				"\u4e0b\u4e00\u4e2a",
				"\u6b21\u3078",
				"\ub2e4\uc74c"
		};
		GameText.explanations = new String[] {
				"This letter can be in the beginning, in the middle or in the end of the word.",
				"Cette lettre peut \u00eatre au d\u00e9but, au milieu ou \u00e0 la fin du mot.",
				"\u042d\u0442\u0430 \u0431\u0443\u043a\u0432\u0430 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0432 \u043d\u0430\u0447\u0430\u043b\u0435, \u0432 \u0441\u0435\u0440\u0435\u0434\u0438\u043d\u0435, \u0438\u043b\u0438 \u0432 \u043a\u043e\u043d\u0446\u0435 \u0441\u043b\u043e\u0432\u0430.",
				"Esta letra puede estar en el principio, en el medio o al final de la palabra.",
				"Esta letra pode estar no come\u00e7o, no meio ou na extremidade da palavra.",
				"Dieser Buchstabe kann am Anfang, in der Mitte oder am Ende des Wortes sein.",
				"Questa lettera pu\u00f2 essere all\'inizio, al centro o alla fine della parola.",
				"",
				"",
				""
		};
		Labels.successLabels = new String[] {
				"SUCCESS",
				"SUCC\u00c8S",
				"\u0423\u0421\u041f\u0415\u0428\u041d\u041e",
				"\u00c9XITO",
				"PARAB\u00c9NS",
				"ERFOLG",
				"SUCCESSO",
				"\u6210\u529f",
				"\u6210\u529f\u3057\u307e\u3057\u305f",
				"\uc131\uacf5"
		};
		// Five outcomes per language in the same order: thanks, cancelled, service unavailable,
		// purchases disabled and request error. Column k names the same outcome in every row.
		Labels.purchaseTexts = new String[][] {
				{
						"Thank you for your purchase",
						"Purchase is cancelled",
						"Service is unavailable",
						"In-app purchases are disabled",
						"Purchase request error"
				},
				{
						"Merci pour votre achat",
						"Votre achat est annul\u00e9",
						"Service non disponible",
						"Les achats internes sont hors service",
						"Demande d\'achat erreur"
				},
				{
						"\u0421\u043f\u0430\u0441\u0438\u0431\u043e \u0437\u0430 \u043f\u043e\u043a\u0443\u043f\u043a\u0443",
						"\u041f\u043e\u043a\u0443\u043f\u043a\u0430 \u043e\u0442\u043c\u0435\u043d\u0435\u043d\u0430",
						"\u0421\u0435\u0440\u0432\u0438\u0441 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d",
						"\u041c\u0430\u0433\u0430\u0437\u0438\u043d \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d",
						"\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0437\u0430\u043f\u0440\u043e\u0441\u0435"
				},
				{
						"Gracias por su compra",
						"Compra anulada",
						"El servicio no est\u00e1 disponible",
						"Las compras est\u00e1n fuera de servicio",
						"Error en el pedido"
				},
				{
						"Obrigado pela compra",
						"Sua compra foi cancelada",
						"Servi\u00e7o est\u00e1 indispon\u00edvel",
						"Compras internas est\u00e3o desativadas",
						"Erro no processamento da compra"
				},
				{
						"Vielen Dank f\u00fcr Ihren Kauf",
						"Kauf ist abgebrochen",
						"Dienst ist nicht verf\u00fcgbar",
						"In-app-Kauf nicht aktiviert",
						"Kaufanfrage Fehler"
				},
				{
						"Grazie per il vostro acquisto",
						"Il tuo acquisto viene annullato",
						"Servizio non disponibile",
						"Acquisti interni sono spenti",
						"Errore di richiesta di acquisto"
				},
				{
						"\u611f\u8c22\u60a8\u7684\u8d2d\u4e70",
						"\u8d2d\u4e70\u5df2\u53d6\u6d88",
						"\u670d\u52a1\u4e0d\u53ef\u7528",
						"\u5e94\u7528\u5185\u8d2d\u4e70\u5df2\u88ab\u7981\u7528",
						"\u8d2d\u4e70\u8bf7\u6c42\u9519\u8bef"
				},
				{
						"\u3054\u8cfc\u5165\u3042\u308a\u304c\u3068\u3046\u3054\u3056\u3044\u307e\u3059",
						"\u8cfc\u5165\u304c\u30ad\u30e3\u30f3\u30bb\u30eb\u3055\u308c\u307e\u3057\u305f",
						"\u30b5\u30fc\u30d3\u30b9\u3092\u3054\u5229\u7528\u3044\u305f\u3060\u3051\u307e\u305b\u3093",
						"\u30a2\u30d7\u30ea\u5185\u8cfc\u5165\u306f\u7121\u52b9\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059",
						"\u8cfc\u5165\u30ea\u30af\u30a8\u30b9\u30c8 \u30a8\u30e9\u30fc"
				},
				{
						"\uad6c\ub9e4\ud574\uc8fc\uc154\uc11c \uac10\uc0ac\ud569\ub2c8\ub2e4.",
						"\uad6c\ub9e4\uac00 \ucde8\uc18c\ub429\ub2c8\ub2e4.",
						"\uc11c\ube44\uc2a4\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4",
						"\uc778\uc571 \uad6c\ub9e4\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4",
						"\uad6c\ub9e4 \uc694\uccad \uc624\ub958"
				}
		};
		Labels.cancelledLabels = new String[] {
				"CANCELLED",
				"ANNULER",
				"\u041e\u0422\u041c\u0415\u041d\u0410",
				"ANULAR",
				"CANCELADO",
				"STORNIERT",
				"ANNULLATO",
				"\u5df2\u53d6\u6d88",
				"\u30ad\u30e3\u30f3\u30bb\u30eb\u3055\u308c\u307e\u3057\u305f",
				"\ucde8\uc18c"
		};
		Labels.errorLabels = new String[] {
				"ERROR",
				"ERREUR",
				"\u041e\u0428\u0418\u0411\u041a\u0410",
				"ERROR",
				"ERRO",
				"FEHLER",
				"ERRORE",
				"\u9519\u8bef",
				"\u30a8\u30e9\u30fc",
				"\uc624\ub958"
		};
		// Always 0, whatever happened above, so the return value tells a caller nothing.
		return 0;
	}

	/**
	 * Overrides values that initialize sets: frameCount and app. It therefore has to run after
	 * initialize, because a later initialize would undo both. Always returns 0.
	 */
	public static int resetState() {
		// Replaces the 60 written by initialize.
		GameState.frameCount = 30;
		// The boot app is assigned before progress is loaded, so it is already in place while
		// loadProgress runs.
		GameState.app = new SearchApp()
				.begin();
		// The save key (ASCII, so the XOR stays within Base64's 8 bits) is set before the blob is read.
		Cipher.key = "SearchSaveKey";
		// Runs last, once the boot app and Cipher.key are both in place. Moving it above them
		// would load progress before either is set.
		GameProgress.loadProgress();
		// Returns the constant 0, just like initialize.
		return 0;
	}
}
