// Stand-in for the push notification SDK's entry point.
package com.onesignal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OneSignal {
    public static final Lazy<IOneSignal> instance = LazyKt.lazy(IOneSignal::new);
}
