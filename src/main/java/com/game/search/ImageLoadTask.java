/*
 * Loads an image asynchronously. setup records the source text, its resolved path, the offsets and
 * the callback, and start registers with AsyncRequestManager. execute is then polled until the
 * load ends, after which it builds a SpriteSheet from the cached data and reports through the
 * callback, with null on failure.
 */
package com.game.search;

class ImageLoadTask extends LoadableTask implements Executable {

	ImageLoadTask() {
		text = "";
		offsetX = 0;
		offsetY = 0;
		callback = null;
	}

	@Override
	public final void start() {
		// Registers before the load starts, so polling covers the whole load.
		AsyncRequestManager.activate(this);
		super.start();
	}

	/**
	 * Polled while the load runs. Once it stops, the task unregisters and reports a single time.
	 */
	@Override
	public final void execute() {
		if (isRunning()) {
			return;
		}
		// Deactivates before reporting, so this task is not polled again after the callback.
		AsyncRequestManager.deactivate(this);
		if (loaded) {
			cache.prepare();
			final SpriteSheet ss = new SpriteSheet().resolve().init(cache, offsetX, offsetY);
			// callback must have been given through setup, or this dereferences null.
			callback.onResult(ss, text, this);
		}
		else {
			// A failed load still reports, with a null sheet and the original text.
			callback.onResult(null, text, this);
		}
	}
	
	public final ImageLoadTask setup(final String text, final int offsetX, final int offsetY, final ResultListener callback) {
		super.setup();
		// Takes the device active at setup time.
		loader = Gfx.getLoader();
		this.text = text;
		// The unresolved text is kept as well and passed back to the callback.
		path = PathResolver.resolvePath(text);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.callback = callback;
		return this;
	}

	String text;
	int offsetX;
	int offsetY;
	ResultListener callback;
}
