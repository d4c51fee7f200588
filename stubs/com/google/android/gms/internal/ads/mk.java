// Stand-in for the mobile ads SDK's event sink writing k6 events to a listener binder.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class mk {
    public final F9 m;

    public mk(F9 listener) {
        m = listener;
    }

    public void Z0(k6 event) {
        Parcel data = m.n1();
        data.writeString(k6.c(event));
        m.f2(data, 1);
    }
}
