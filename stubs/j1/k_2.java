// Stand-in for the Mobile Ads SDK FullScreenContentCallback (b = dismissed, c = failed to show).
package j1;

public abstract class k_2 {
    public void b() {
    }

    public void c(a_2 adError) {
    }
}
