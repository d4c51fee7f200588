// Stand-in for the mobile ads SDK's full-screen ad callback.
package com.google.android.gms.ads;

public interface ShowCallback {
    void onAdShowed();

    void onAdDismissed();

    void onAdFailedToShow(String reason);
}
