/*
 * Connection callbacks tied to an nl: both methods lock on the object from nl.e(a), store a value
 * through nl.k and call notifyAll on that object so threads waiting on it wake. G0 stores
 * nl.c(a).k0() when nl.c(a) is non-null, logging and calling nl.h on DeadObjectException; a(int)
 * stores null.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.DeadObjectException;

import client.BaseClient;

final class ll implements BaseClient.ConnectionCallbacks {
    final nl a;

    ll(nl cache) {
        this.a = cache;
    }

    @Override
    public final void G0(Bundle bundle) {
        synchronized (nl.e(this.a)) {
            try {
                if(false)
                    throw new DeadObjectException();
                if (nl.c(this.a) != null)
                    nl.k(this.a, nl.c(this.a).k0());
            }
            catch (DeadObjectException ex) {
                ve0.e("Unable to obtain a cache service instance.", ex);
                nl.h(this.a);
            }
            nl.e(this.a).notifyAll();
            return;
        }
    }
    
    @Override
    public final void a(int i) {
        synchronized (nl.e(this.a)) {
            nl.k(this.a, null);
            nl.e(this.a).notifyAll();
            return;
        }
    }
}
