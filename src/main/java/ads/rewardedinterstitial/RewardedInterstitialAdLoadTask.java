/*
 * Runnable that builds an ib0 from the stored context and ad unit ID and passes factory.create()
 * plus the stored callback to its d method. An IllegalStateException is handed to v70.c(ctx).a
 * tagged "RewardedInterstitialAd.load"; any other exception propagates out of run.
 */
package ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.internal.ads.ib0;
import com.google.android.gms.internal.ads.v70;

import adrequest.AdRequestFactory;

public final class RewardedInterstitialAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequestFactory requestSource;
    public final RewardedInterstitialAdLoadCallback loadCallback;

    public RewardedInterstitialAdLoadTask(Context context, String adUnitId, AdRequestFactory requestSource, RewardedInterstitialAdLoadCallback loadCallback) {

        this.context = context;
        this.adUnitId = adUnitId;
        this.requestSource = requestSource;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {
        Context ctx = context;
        String unitId = adUnitId;
        AdRequestFactory factory = requestSource;
        RewardedInterstitialAdLoadCallback callback = loadCallback;
        try {
            ib0 adLoader = new ib0(ctx, unitId);
            // The request comes from factory.create() at run time, so each run asks the factory
            // again.
            adLoader.d(factory.create(), callback);
        } catch (IllegalStateException e) {
            v70.c(ctx).a(e, "RewardedInterstitialAd.load");
        }
    }
}
