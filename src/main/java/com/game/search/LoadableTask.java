/*
 * Loads path into a fresh TaskData cache: start creates the cache before super.start, and work
 * passes it to loader.load and stores the result in loaded. loader starts null and must be
 * assigned before work runs.
 */
package com.game.search;

abstract class LoadableTask extends TextBase {
	
	LoadableTask() {
		loader = null;
		path = "";
		cache = null;
		loaded = false;
	}

	@Override
	public void start() {
		cache = new TaskData();
		super.start();
	}

	@Override
	public final void work() {
		loaded = loader.load(cache, TextBase.identity(path));
	}
	
	public final LoadableTask setup() {
		super.self();
		return this;
	}
	
	ResourceLoader loader;
	String path;
	TaskData cache;
	boolean loaded;
}
