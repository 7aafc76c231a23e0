// Stand-in for the Mobile Ads SDK's internal ad-cache connection: a lock, the connected client
// (c, whose k0 gives the cache service), the service slot (k) and the disconnect (h).
package com.google.android.gms.internal.ads;

public class nl {
    final Object lock = new Object();
    boolean connected = true;
    public Object service;

    static Object e(nl cache) {
        return cache.lock;
    }

    static nl c(nl cache) {
        return cache.connected ? cache : null;
    }

    Object k0() {
        return "cache service";
    }

    static void k(nl cache, Object service) {
        cache.service = service;
    }

    static void h(nl cache) {
        cache.connected = false;
    }
}
