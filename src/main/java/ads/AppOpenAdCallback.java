package ads;

import android.app.Activity;

import callbacks.ShowCompleteListener;

import com.google.android.gms.ads.ShowCallback;

/**
 * Events of one app-open ad show: when it is done the ad is dropped and the next one loaded.
 */
public final class AppOpenAdCallback implements ShowCallback {
    public final AppOpenAdManager manager;
    public final ShowCompleteListener listener;
    public final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, ShowCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        // Nothing to do: the manager marked the ad as showing before showing it.
    }

    @Override
    public void onAdDismissed() {
        done();
    }

    @Override
    public void onAdFailedToShow(String reason) {
        done();
    }

    private void done() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
