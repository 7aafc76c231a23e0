// Stand-in for the Mobile Ads SDK's internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ve0 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
