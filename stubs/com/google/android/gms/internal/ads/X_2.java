// Stand-in for the media extractor's seek point.
package com.google.android.gms.internal.ads;

public final class X_2 {
    public final long timeUs;
    public final long position;

    public X_2(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
