// Stand-in for the Mobile Ads SDK's internal callback interface.
package com.google.android.gms.internal.ads;

public interface cm0 {
    void a();
}
