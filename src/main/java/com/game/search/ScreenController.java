package com.game.search;

class ScreenController extends GameDelegate {
	
	@Override
	public final void suspendGame() {
		// The app is suspended before sounds pause. resumeGame reverses this order.
		AppGlobals.app.onSuspend();
		menu.pauseAll();
	}

	@Override
	public final void resumeGame() {
		menu.resumeAll();
		AppGlobals.app.onResume();
	}

	@Override
	public final void renderGame() {
		AppGlobals.resize(true);
		// A non-zero mode wraps the frame in begin/end render; mode 2 draws the loading frame.
		int t = loader.beginRender();
		// Render bracketing and loader.endRender always pair with loader.beginRender.
		if (t != 0) {
			Gfx.beginRender();
		} 
		if (t == 2) {
			AppGlobals.app.onLoading();
		} else {
			AppGlobals.app.onRender();
		}
		if (t != 0) {
			Gfx.endRender();
		}
		loader.endRender();
	}

	@Override
	public final void startGame() {
		// Loader, sound manager and input state are installed before AppGlobals.start, so onStartup can
		// use them.
		Gfx.setLoader(loader = new ResourceLoader());
		Gfx.setFont(null, 32); 
		Audio.setSoundManager(menu = new SoundManager());
		InputReader.setEngine(view = new InputState().init());
		AppGlobals.resize(false);
		AppGlobals.start();
		AppGlobals.app.onCreate();
	}

	@Override
	public final void discardGraphics() {
		loader.create();
	}

	@Override
	public final void keyEvent(final int event, final int key) {
		// Key state is recorded before forwarding. Event 1 with 432 (the close key) means close,
		// and with 416 means back.
		view.setKey(event, key);
		if (event == 1) {
			if (key == 432) { 
				AppGlobals.app.onClose();
			} else if  (key == 416) { 
				AppGlobals.app.onBack();
			}
		}
	}

	@Override
	public final void updateGame() {
		AppGlobals.resize(true);
		// Input is polled before the update and reset after it, so per-frame input lasts exactly
		// one update.
		view.poll(); 
		AppGlobals.app.onUpdate();
		view.reset();
	}

	@Override
	public final void motionEvent(final int event, final int data, final float x, final float y, final float z) {
		view.setAxes(event, data, x, y, z);
	}

	@Override
	public final void touchEvent(final int event, final int id, final float x, final float y) {
		view.setAxis(event, id, x, y);
	}

	public final ScreenController self() {
		return this;
	}

	ResourceLoader loader = null;
	SoundManager menu = null;
	InputState view = null;
}
