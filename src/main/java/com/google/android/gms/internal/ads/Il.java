/*
 * Turns interstitial ad callbacks into k6 events for the l field. Each event is newly built and
 * tagged with the holder's a value and a callback name. Clicks are serialised with k6.c and
 * written straight into a parcel on l.m. Every other event goes through Z0. a, f and g do nothing,
 * and p and D both report onAdFailedToLoad, with the integer code stored in o.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class Il extends z2.w_2 {
    public final mk l;
    public final Jl m;

    public Il( Jl holder , mk eventSink) {
        this.l = eventSink;
        this.m = holder;
    }

    @Override
    public final void q() {
        Jl owner = this.m;
        k6 event = new k6("interstitial");
        event.l = owner.a;
        event.n = "onAdClicked";
        String json = k6.c(event);
        // The JSON string is the only payload written after n1 prepares the parcel, and it is sent
        // through f2 with code 1.
        z5_2 binder = this.l.m;
        Parcel parcel = binder.n1();
        parcel.writeString(json);
        binder.f2(parcel, 1);
    }

    @Override
    public final void j() {
        Jl owner = this.m;
        k6 event = new k6("interstitial");
        event.l = owner.a;
        event.n = "onAdClosed";
        this.l.Z0(event);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void d() {
        Jl owner = this.m;
        k6 event = new k6("interstitial");
        event.l = owner.a;
        event.n = "onAdLoaded";
        this.l.Z0(event);
    }

    @Override
    public final void i() {
        Jl owner = this.m;
        k6 event = new k6("interstitial");
        event.l = owner.a;
        event.n = "onAdOpened";
        this.l.Z0(event);
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void p(z2.z0_2 error) {
        Jl owner = this.m;
        // Only the error's l value is kept, so p and D produce identical events for the same code.
        int i = error.l;
        k6 event = new k6("interstitial");
        event.l = owner.a;
        event.n = "onAdFailedToLoad";
        event.o = i;
        this.l.Z0(event);
    }

    @Override
    public final void D(int i) {
        Jl owner = this.m;
        k6 event = new k6("interstitial");
        event.l = owner.a;
        event.n = "onAdFailedToLoad";
        event.o = i;
        this.l.Z0(event);
    }
}
