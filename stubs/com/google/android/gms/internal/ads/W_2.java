// Stand-in for the media extractor's seek map.
package com.google.android.gms.internal.ads;

public interface W_2 {
    // Duration in microseconds.
    long a();

    V_2 g(long timeUs);

    // Whether seeking is possible.
    boolean f();
}
