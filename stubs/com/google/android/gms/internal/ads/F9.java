// Stand-in for the mobile ads SDK's ad event listener proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class F9 extends z5_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.IAdEventListener";

    public F9(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
