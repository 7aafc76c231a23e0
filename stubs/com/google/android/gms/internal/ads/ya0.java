// Stand-in for the Mobile Ads SDK's internal RewardedAd loader; it answers every request with "no fill".
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ya0 {
    public ya0(Context context, String adUnitId) {
    }

    public void d(Object request, ads.rewarded.RewardedAdLoadCallback callback) {
        callback.a(new j1.l_2(3, "No fill (stand-in)"));
    }
}
