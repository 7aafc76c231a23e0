// Stand-in for the Mobile Ads SDK RewardedAdLoadCallback (a = failed to load).
package ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void a(j1.l_2 loadAdError) {
    }
}
