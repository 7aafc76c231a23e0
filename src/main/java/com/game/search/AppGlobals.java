package com.game.search;

/**
 * Static hub for the engine: it holds the app, controller, renderer, the last known screen size
 * and the display modes. Almost every method forwards to renderer, so renderer must be set before
 * any call. start builds the display mode list and the desktop mode. resize refreshes the cached
 * size from the renderer and calls app.onResize when asked.
 */
abstract class AppGlobals {

	/*
	 * static fields
	 */

	/**
	 * The app.
	 */
	static Game app;

	/**
	 * The controller.
	 */
	static GameDelegate controller;

	/**
	 * The renderer.
	 */
	static Renderer renderer;

	/**
	 * The width.
	 */
	static int width;

	/**
	 * The height.
	 */
	static int height;

	/**
	 * The display modes.
	 */
	static DisplayMode[] displayModes;

	/**
	 * The desktop mode.
	 */
	static DisplayMode desktopMode;

	/**
	 * The update rate.
	 */
	static int updateRate;

	/*
	 * methods
	 */

	/**
	 * Gets the height.
	 * 
	 * @return the height
	 */
	public static int getHeight() {
		return height;
	}

	/**
	 * Gets the width.
	 * 
	 * @return the width
	 */
	public static int getWidth() {
		return width;
	}

	/**
	 * Prints an empty line.
	 */
	public static void printBlank() {
		// Goes through ArrayUtil, which is Util under another name.
		ArrayUtil.print("");
	}

	/**
	 * Start.
	 */
	public static void start() {
		// The native display modes are read before DisplayModeMap runs.
		NativeDisplayMode[] modes = renderer.getDisplayModes();
		new DisplayModeMap().run();
		DisplayModeList modeList = new DisplayModeList().self();
		if (ArrayUtil.length(modes) > 0) {
			NativeDisplayMode sample = modes[0];
			throw null;
		}
		// toArray copies only the filled slots, so with none added displayModes becomes an empty
		// array, not null.
		displayModes = modeList.toArray();
		renderer.layout();
		// The desktop mode uses the width and height last stored by resize, which are 0 until resize
		// has run.
		desktopMode = new DisplayMode().init(getWidth(), getHeight());
	}

	/**
	 * Fill date.
	 * 
	 * @param date the date
	 */
	public static void fillDate(int[] date) {
		// date is filled in place by the renderer.
		renderer.fillDate(date);
	}

	/**
	 * Current date.
	 * 
	 * @return year, month, day, hour, minute, second and millisecond
	 */
	public static int[] currentDate() {
		// This is a seven-slot buffer that the renderer fills through fillDate.
		int[] date = new int[7];
		// Slot 6 holds milliseconds; slots 0 to 5 are what DateTime.initFrom reads.
		fillDate(date);
		return date;
	}

	/**
	 * Load state.
	 * 
	 * @return the saved state
	 */
	public static String loadState() {
		// Returns whatever text the renderer last stored through saveState.
		return renderer.loadState();
	}

	/**
	 * Load string.
	 * 
	 * @param path data path
	 * @return text
	 */
	public static String loadString(String path) {
		// The data path is resolved before the renderer reads the file.
		return renderer.loadString(CharUtil.resolveDataPath(path));
	}

	/**
	 * Millisecs.
	 * 
	 * @return the milliseconds since the start
	 */
	public static int millisecs() {
		// The app's frame timing in App.onUpdate is based on this clock.
		return renderer.millisecs();
	}

	/**
	 * Open url.
	 * 
	 * @param url the url
	 */
	public static void openUrl(String url) {
		renderer.openUrl(url);
	}

	/**
	 * Save state.
	 * 
	 * @param state the state
	 */
	public static void saveState(String state) {
		renderer.saveState(state);
	}

	/**
	 * Set update rate.
	 * 
	 * @param hz the updates per second
	 */
	public static void setUpdateRate(int hz) {
		// The rate is cached here before forwarding, so updateRate matches the last rate sent to the
		// renderer.
		updateRate = hz;
		renderer.setUpdateRate(hz);
	}

	/**
	 * Resize; notifies the listener only if the size changed.
	 * 
	 * @param resize whether to notify the listener
	 */
	public static void resize(boolean resize) {
		// The renderer's current size is compared with the cached width and height below.
		int gw = renderer.getWidth();
		int gh = renderer.getHeight();
		// An unchanged size returns early, so the listener is not notified twice for the same
		// size.
		if (gw == width && gh == height)
			return;
		// The size is stored even when resize is false, so a later call with true and the same
		// size will not notify.
		width = gw;
		height = gh;
		if (resize) {
			// app must be set when resize is true; App.onResize passes the change on to the
			// current screen.
			app.onResize();
		}
	}
}
