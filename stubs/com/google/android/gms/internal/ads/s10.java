// Stand-in for an argument type of the Mobile Ads SDK's internal delayed call.
package com.google.android.gms.internal.ads;

public class s10 {
}
