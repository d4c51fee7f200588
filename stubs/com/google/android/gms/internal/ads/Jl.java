// Stand-in for the mobile ads SDK's interstitial holder whose id stamps each event.
package com.google.android.gms.internal.ads;

public final class Jl {
    public final String a;

    public Jl(String adUnitId) {
        a = adUnitId;
    }
}
