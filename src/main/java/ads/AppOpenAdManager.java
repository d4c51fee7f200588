package ads;

import android.app.Activity;

import com.evdatec.rajsamanpariksha.application.MyApplication;
import com.google.android.gms.internal.ads.Y5_2;

import java.util.Date;

/**
 * Keeps one app-open ad, loaded one at a time, with the time it was loaded.
 */
public final class AppOpenAdManager {
    public final MyApplication application;
    public Y5_2 appOpenAd;
    public long loadTime;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    public void loadAd(Activity activity) {
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        // Loaded with the application context, so the ad does not hold on to the activity.
        Y5_2.load(application, ad -> {
            appOpenAd = ad;
            loadTime = new Date().getTime();
            isLoadingAd = false;
        });
    }
}
