/*
 * Runnable that performs one load: run creates a ya0 for the stored context and ad unit ID, then
 * calls its d method with a request from the factory and the stored callback. Only
 * IllegalStateException is caught; it goes to v70.c(ctx).a with the "RewardedAd.load" tag, and any
 * other exception leaves run.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.v70;
import com.google.android.gms.internal.ads.ya0;

import adrequest.AdRequestFactory;

public final class RewardedAdLoadTask implements Runnable {

    public final Context context;

    public final String adUnitId;

    public final AdRequestFactory requestSource;

    public final RewardedAdLoadCallback loadCallback;

    public RewardedAdLoadTask(Context context, String adUnitId, AdRequestFactory requestSource, RewardedAdLoadCallback loadCallback) {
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
        RewardedAdLoadCallback callback = loadCallback;
        try {
            ya0 adLoader = new ya0(ctx, unitId);
            // factory.create() is called on each run, not at construction.
            adLoader.d(factory.create(), callback);
        } catch (IllegalStateException e) {
            v70.c(ctx).a(e, "RewardedAd.load");
        }
    }
}
