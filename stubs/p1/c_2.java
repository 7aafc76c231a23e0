// Stand-in for the Mobile Ads SDK OnInitializationCompleteListener.
package p1;

public interface c_2 {
    void a(b_2 initializationStatus);
}
