/*
 * Connects the Android activity and its GL view to the game. sendEvent, pause and resume forward
 * to the game callbacks, and start installs this object as the view's GL renderer and gives the
 * view focus. The Engine methods read and write saved state in activity preferences, open URLs and
 * load text and sounds. Both loaders pass each path through assetPath: data paths are read from
 * the APK assets and any other path goes to the file system or SoundPool. GameView sends touches
 * to the Renderer singleton rather than to a stored reference.
 */
package com.game.search;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The Android half of the game object: holds the activity, its view and the activity delegates,
 * and turns Android events into game events. Data paths "monkey://data/X" are the asset "monkey/X".
 */
abstract class GameRunner extends Renderer implements GameContext, GameHost, Engine {
    SearchActivity activity;
    GameView view;
    /**
     * Delegates for activity events. The list object is shared with delegates, so an add through
     * either name shows under both.
     */
    List<LifecycleListener> listeners = new ArrayList<LifecycleListener>();
    // The same list; MonkeyGame reads it as a list of ActivityDelegate.
    List delegates = listeners;

    GameRunner(SearchActivity activity, GameView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Key events: 1 = down, 2 = up.
     */
    public void sendEvent(int event, int key) {
        keyEvent(event, key);
    }

    public void pause() {
        suspendGame();
    }

    public void resume() {
        resumeGame();
    }

    /**
     * An empty message is the end-app request and closes the activity; any other error is logged.
     */
    @Override
    public void reportError(RuntimeException e) {
        // Calling equals on the constant keeps a null message from being dereferenced; such an
        // error falls through to logging.
        if ("".equals(e.getMessage())) {
            activity.finish();
            return;
        }
        log("Monkey Runtime Error", e);
    }

    public void start() {
        // While this activity is in front, volume keys adjust stream 3.
        activity.setVolumeControlStream(3);
        // The cast requires this object to implement GLSurfaceView.Renderer through its Renderer
        // base. GLSurfaceView allows setRenderer only once per view, so start must not run twice
        // on the same view.
        view.setRenderer((GLSurfaceView.Renderer) this);
        // The view takes focus so that it receives key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Activity activity() {
        return activity;
    }

    @Override
    public Handler getHandler() {
        // Both handler getters return the same static handler from util.MainThread, not one owned
        // by this activity.
        return util.MainThread.handler;
    }

    @Override
    public Handler handler() {
        return util.MainThread.handler;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getWidth() {
        return view.getWidth();
    }

    @Override
    public int getHeight() {
        return view.getHeight();
    }

    @Override
    public String loadState() {
        // Reads the activity's own private preferences and falls back to the empty default when no
        // state has been saved.
        return activity.getPreferences(0).getString(".monkeystate", "");
    }

    @Override
    public void saveState(String state) {
        SharedPreferences.Editor editor = activity.getPreferences(0).edit();
        editor.putString(".monkeystate", state);
        // commit writes synchronously on the calling thread before it returns.
        editor.commit();
    }

    @Override
    public void openUrl(String url) {
        // Uri.parse does not validate. If no installed activity can handle the URL, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The asset name of a data path, or null for other paths.
     */
    static String assetPath(String path) {
        return path.startsWith("monkey://data/") ? "monkey/" + path.substring(14) : null;
    }

    /**
     * Reads a text file: UTF-8 with an optional BOM, or UTF-16 with a BOM; "" when it is missing.
     */
    @Override
    public String loadString(String path) {
        String asset = assetPath(path);
        byte[] b;
        try {
            // A missing asset or file throws an IOException (FileNotFoundException for plain
            // files), which is caught below and turned into "".
            InputStream in = asset != null ? activity.getAssets().open(asset) : new java.io.FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // The loop appends chunks in order and stops once read returns -1 or 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            b = out.toByteArray();
        } catch (IOException e) {
            return "";
        }
        // Bytes FE FF mark UTF-16 big-endian. The two marker bytes are skipped so they do not
        // decode as a character.
        if (b.length >= 2 && (b[0] & 255) == 0xfe && (b[1] & 255) == 0xff) {
            return new String(b, 2, b.length - 2, StandardCharsets.UTF_16BE);
        }
        // Bytes FF FE mark UTF-16 little-endian; the marker is skipped as above.
        if (b.length >= 2 && (b[0] & 255) == 0xff && (b[1] & 255) == 0xfe) {
            return new String(b, 2, b.length - 2, StandardCharsets.UTF_16LE);
        }
        // A UTF-8 BOM is three bytes and is dropped before decoding.
        if (b.length >= 3 && (b[0] & 255) == 0xef && (b[1] & 255) == 0xbb && (b[2] & 255) == 0xbf) {
            return new String(b, 3, b.length - 3, StandardCharsets.UTF_8);
        }
        // With no BOM the whole buffer decodes as UTF-8, so an empty file yields "".
        return new String(b, StandardCharsets.UTF_8);
    }

    /**
     * Loads a sound into the pool; 0 when it fails.
     */
    @Override
    public int loadSample(String path, SoundPool pool) {
        String asset = assetPath(path);
        if (asset == null) {
            // A non-data path is handed to SoundPool as a file path. Both branches load at
            // priority 1.
            return pool.load(path, 1);
        }
        // try-with-resources closes the descriptor once load returns. openFd throws IOException
        // for a missing asset or one stored compressed.
        try (AssetFileDescriptor fd = activity.getAssets().openFd(asset)) {
            return pool.load(fd, 1);
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The game's view: touches become touch events 7 (down), 8 (up) and 9 (move) with the
     * pointer id and position.
     */
    public static class GameView extends GLSurfaceView {
        public GameView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            com.game.search.Renderer game = com.game.search.Renderer.getInstance();
            // getActionMasked removes the pointer-index bits, so the POINTER_DOWN and POINTER_UP
            // actions match their constants. getActionIndex then names the pointer that changed.
            int action = event.getActionMasked();
            int index = event.getActionIndex();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                // Only the pointer that went down is reported, not the ones already held.
                game.touchEvent(7, event.getPointerId(index), event.getX(index), event.getY(index));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
                // A cancel is reported as an up, so the game gets an end for the touch rather than
                // keeping it held.
                game.touchEvent(8, event.getPointerId(index), event.getX(index), event.getY(index));
            } else if (action == MotionEvent.ACTION_MOVE) {
                // A move carries no single changed pointer, so the current position of every
                // active pointer is sent.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    game.touchEvent(9, event.getPointerId(i), event.getX(i), event.getY(i));
                }
            }
            // Returning true consumes the event, so the rest of the gesture keeps coming to this
            // view.
            return true;
        }
    }
}
