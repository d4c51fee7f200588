// Stand-in for the mobile ads SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile boolean initialized;

    public static void initialize(Context context, InitListener listener) {
        initialized = true;
        listener.onInitDone();
    }
}
