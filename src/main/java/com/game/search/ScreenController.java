package com.game.search;

class ScreenController extends GameDelegate {
	
	@Override
	public final void onStart() {
		// The listener is suspended before sounds pause. onResume reverses this order.
		AppGlobals.app.onSuspend();
		menu.pauseAll();
	}

	@Override
	public final void onResume() {
		menu.resumeAll();
		AppGlobals.app.onResume();
	}

	@Override
	public final void onPause() {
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
	public final void onDestroy() {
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
	public final void onCreate() {
		loader.create();
	}

	@Override
	public final void onMove(final int gesture, final int eventType) {
		// Key state is recorded before forwarding. Gesture 1 with 432 (the close key) means close,
		// and with 416 means back.
		view.setKey(gesture, eventType);
		if (gesture == 1) {
			if (eventType == 432) { 
				AppGlobals.app.onClose();
			} else if  (eventType == 416) { 
				AppGlobals.app.onBack();
			}
		}
	}

	@Override
	public final void onTouch() {
		AppGlobals.resize(true);
		// Input is polled before the update and reset after it, so per-frame input lasts exactly
		// one update.
		view.poll(); 
		AppGlobals.app.onUpdate();
		view.reset();
	}

	@Override
	public final void onDraw(final int gesture, final int eventType, final float rawX, final float rawY, final float t) {
		view.setAxes(gesture, eventType, rawX, rawY, t);
	}

	@Override
	public final void onLayout(final int gesture, final int eventType, final float x, final float y) {
		view.setAxis(gesture, eventType, x, y);
	}

	public final ScreenController self() {
		return this;
	}

	ResourceLoader loader = null;
	SoundManager menu = null;
	InputState view = null;
}
