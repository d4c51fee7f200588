// Stand-in for the mobile ads SDK's initialisation-complete listener.
package com.google.android.gms.ads;

public interface InitListener {
    void onInitDone();
}
