// Stand-in for the media extractor's pair of seek points around a time.
package com.google.android.gms.internal.ads;

public final class V_2 {
    public final X_2 first;
    public final X_2 second;

    public V_2(X_2 first, X_2 second) {
        this.first = first;
        this.second = second;
    }
}
