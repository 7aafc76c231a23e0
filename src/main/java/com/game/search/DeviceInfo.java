/*
 * Static helpers for device data: display cutout safe insets, the wall clock in milliseconds as an
 * int, and the default locale's language code.
 */
package com.game.search;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Locale;

abstract class DeviceInfo {
    static float[] getSafeInsets() {
        // Order is top, bottom, left, right; all four stay zero below API 28, when the view has no
        // root insets, or when there is no cutout.
        float[] insets = new float[4];
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets rootWindowInsets = GameHost.getInstance().getView().getRootWindowInsets();
            if (rootWindowInsets != null) {
                DisplayCutout cuts = rootWindowInsets.getDisplayCutout();
                if (cuts != null) {
                    insets[0] = (float) cuts.getSafeInsetTop();
                    insets[1] = (float) cuts.getSafeInsetBottom();
                    insets[2] = (float) cuts.getSafeInsetLeft();
                    insets[3] = (float) cuts.getSafeInsetRight();
                }
            }
        }
        return insets;
    }

    static int nowMillis() {
        return (int) System.currentTimeMillis();
    }

    static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }
}
