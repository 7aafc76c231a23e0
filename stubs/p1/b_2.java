// Stand-in for the Mobile Ads SDK InitializationStatus.
package p1;

public interface b_2 {
}
