// Stand-in for the Mobile Ads SDK InterstitialAd: load (b) always fills with an ad whose show (e)
// reports it dismissed at once, so the whole interstitial path runs without a network.
package u1;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void b(Context context, String adUnitId, j1.f_2 request, b_2 callback) {
        // Calls back before b returns, unlike the SDK, which loads asynchronously.
        callback.b(new a_2() {
            j1.k_2 contentCallback;

            @Override
            public void c(j1.k_2 cb) {
                contentCallback = cb;
            }

            @Override
            public void e(Activity activity) {
                if (contentCallback != null) {
                    contentCallback.b();
                }
            }
        });
    }

    public abstract void c(j1.k_2 callback);

    public abstract void e(Activity activity);
}
