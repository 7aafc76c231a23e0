/*
 * A one-method wrapper that writes the given mode into the layoutInDisplayCutoutMode field of the
 * params it is given; it does not apply the params to any window.
 */
package util;

import android.view.WindowManager;

/** Sets the display cutout mode of a window (API 28 and above). */
public final class CutoutCompat {
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
