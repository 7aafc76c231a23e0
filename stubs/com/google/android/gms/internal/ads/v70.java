// Stand-in for the Mobile Ads SDK's internal crash reporter; it only logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class v70 {
    public static v70 c(Context context) {
        return new v70();
    }

    public void a(Throwable error, String tag) {
        Log.w("Ads", tag, error);
    }
}
