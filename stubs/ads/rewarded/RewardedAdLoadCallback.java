// Stand-in for the Mobile Ads SDK RewardedAdLoadCallback (a = failed to load, b = loaded).
package ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void a(j1.l_2 loadAdError) {
    }

    public void b(Object ad) {
    }
}
