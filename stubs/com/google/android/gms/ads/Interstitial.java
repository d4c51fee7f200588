// Stand-in for the mobile ads SDK's interstitial ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.function.Consumer;

public final class Interstitial {
    public Activity shownOn;

    // Delivers a freshly loaded ad on the main looper, as the SDK's load callback does.
    public static void load(Context context, Consumer<Interstitial> callback) {
        new Handler(context.getMainLooper()).post(() -> callback.accept(new Interstitial()));
    }

    public void show(Activity activity) {
        shownOn = activity;
    }
}
