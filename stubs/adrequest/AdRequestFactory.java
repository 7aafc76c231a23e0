// Stand-in for the Mobile Ads SDK's supplier of an ad request (it may throw IllegalStateException).
package adrequest;

public interface AdRequestFactory {
    Object create();
}
