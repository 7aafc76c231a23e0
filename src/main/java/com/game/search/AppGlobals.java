package com.game.search;

abstract class AppGlobals {

	/*
	 * static fields
	 */

	/**
	 * The listener.
	 */
	static Game listener;

	/**
	 * The session.
	 */
	static ViewBase session;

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
	 * The cells.
	 */
	static Session[] cells;

	/**
	 * The cell.
	 */
	static Session cell;

	/**
	 * The difficulty.
	 */
	static int level;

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
		ArrayUtil.print("");
	}

	/**
	 * Start.
	 */
	public static void start() {
		// The placeholders are read before Updater runs.
		Placeholder[] texts = renderer.getPlaceholders();
		new Updater().run();
		SessionList cells = new SessionList().self();
		if (ArrayUtil.length(texts) > 0) {
			Placeholder sample = texts[0];
			throw null;
		}
		AppGlobals.cells = cells.toArray();
		renderer.layout();
		// The Session uses the width and height last stored by resize, which are 0 until resize
		// has run.
		cell = new Session().init(getWidth(), getHeight());
	}

	/**
	 * Read into.
	 * 
	 * @param number the number
	 */
	public static void readInto(int[] number) {
		// number is filled in place by the renderer.
		renderer.readInto(number);
	}

	/**
	 * New cells.
	 * 
	 * @return array of cell codes
	 */
	public static int[] newCells() {
		// This is a seven-slot buffer that the renderer fills through readInto.
		int[] codes = new int[7];
		readInto(codes);
		return codes;
	}

	/**
	 * Get title.
	 * 
	 * @return string
	 */
	public static String getTitle() {
		return renderer.getTitle();
	}

	/**
	 * Translate.
	 * 
	 * @param data coded string
	 * @return text
	 */
	public static String translate(String data) {
		// The string is turned into ints before the renderer translates it.
		return renderer.translate(CharUtil.toInts(data));
	}

	/**
	 * Gets the score.
	 * 
	 * @return the score
	 */
	public static int getScore() {
		return renderer.getScore();
	}

	/**
	 * Sets the title.
	 * 
	 * @param title the title
	 */
	public static void setTitle(String title) {
		renderer.setTitle(title);
	}

	/**
	 * Sets the subtitle.
	 * 
	 * @param subtitle the subtitle
	 */
	public static void setSubtitle(String subtitle) {
		renderer.setSubtitle(subtitle);
	}

	/**
	 * Sets the level.
	 * 
	 * @param index the index
	 */
	public static void setLevel(int index) {
		// The level is cached here before forwarding, so level matches the last index sent to the
		// renderer.
		level = index;
		renderer.setLevel(index);
	}

	/**
	 * Resize; notifies the listener only if the size changed.
	 * 
	 * @param resize whether to notify the listener
	 */
	public static void resize(boolean resize) {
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
			listener.onResize();
		}
	}
}
