// Stand-in for the Google Mobile Ads SDK entry point (MobileAds.initialize); reports at once that it is ready.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * The listener is called at once on the caller's thread, unlike the SDK, which reports only
     * after initializing.
     */
    public static void a(Context context, p1.c_2 listener) {
        if (listener != null) {
            listener.a(new p1.b_2() {
            });
        }
    }
}
