package adinit;

import android.util.Log;

import com.google.android.gms.ads.InitListener;

/**
 * Told when the ads SDK has finished initialising.
 */
public final class InitializationListener implements InitListener {
    public final int mode;

    public InitializationListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInitDone() {
        Log.d("MobileAds", "Initialization complete");
    }
}
