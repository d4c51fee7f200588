// Stand-in for the mobile ads SDK's app-open ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.ShowCallback;

import java.util.function.Consumer;

public final class Y5_2 {
    public final Callbacks callbacks = new Callbacks();
    public Activity shownOn;

    public static final class Callbacks {
        public ShowCallback showCallback;
    }

    // Delivers a freshly loaded ad on the main looper, as the SDK's load callback does.
    public static void load(Context context, Consumer<Y5_2> callback) {
        new Handler(context.getMainLooper()).post(() -> callback.accept(new Y5_2()));
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            callbacks.showCallback.onAdFailedToShow("no activity to show on");
            return;
        }
        shownOn = activity;
        callbacks.showCallback.onAdShowed();
    }

    // The user closes the full-screen ad.
    public void dismiss() {
        shownOn = null;
        callbacks.showCallback.onAdDismissed();
    }
}
