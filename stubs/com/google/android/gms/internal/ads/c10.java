// Stand-in for the Mobile Ads SDK's internal holder of a delayed call's target and arguments.
package com.google.android.gms.internal.ads;

public class c10 {
    public t10 a;
    public s10 b;
    public n00 c;
}
