// Stand-in for the Mobile Ads SDK RewardedInterstitialAdLoadCallback (a = failed to load).
package ads.rewardedinterstitial;

public abstract class RewardedInterstitialAdLoadCallback {
    public void a(j1.l_2 loadAdError) {
    }
}
