/*
 * One Handler bound to the main looper, created when the class loads; Runnables posted to it run
 * on the main thread.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main looper, for work posted to the main thread. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
