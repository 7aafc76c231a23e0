// Stand-in for the Mobile Ads SDK's internal RewardedInterstitialAd loader; it answers every request with "no fill".
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ib0 {
    public ib0(Context context, String adUnitId) {
    }

    public void d(Object request, ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback callback) {
        callback.a(new j1.l_2(3, "No fill (stand-in)"));
    }
}
