// Stand-in for the Mobile Ads SDK InterstitialAdLoadCallback (a = failed to load, b = loaded).
package u1;

public abstract class b_2 {
    public void a(j1.l_2 loadAdError) {
    }

    public void b(Object ad) {
    }
}
