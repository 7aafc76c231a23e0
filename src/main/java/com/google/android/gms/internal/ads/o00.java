/*
 * a() reads the holder's a, b and c fields at call time and posts a.i(b, c) to MainThread.handler
 * to run after 10000 ms; the byte array constructor argument is ignored.
 */
package com.google.android.gms.internal.ads;

import util.MainThread;

public final class o00 implements cm0 {
    public final c10 a;

    public o00(c10 holder, byte[] marker) {
        this.a = holder;
    }

    @Override
    public final void a() {
        final c10 holder = this.a;
        final t10 a = holder.a;
        final s10 b = holder.b;
        final n00 c = holder.c;
        MainThread.handler.postDelayed(() -> a.i(b, c), 10000L);
    }
}
