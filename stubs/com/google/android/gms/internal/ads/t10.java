// Stand-in for the Mobile Ads SDK's internal target of a delayed call.
package com.google.android.gms.internal.ads;

public class t10 {
    public void i(s10 b, n00 c) {
    }
}
