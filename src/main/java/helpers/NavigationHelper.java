package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.Interstitial;

import common.AppPreferences;

/**
 * Shows an interstitial once enough navigation weight has been counted. One ad is kept for the
 * whole app, so any screen's helper can show what another one loaded.
 */
public final class NavigationHelper {
    public static final int THRESHOLD = 3;
    public static final String KEY = "navigation_count";
    public static Interstitial interstitial;
    public final Context context;

    public NavigationHelper(Context context) {
        this.context = context;
    }

    public void refresh() {
        if (interstitial == null) {
            Interstitial.load(context, ad -> interstitial = ad);
        }
    }

    public void recordNavigation(Activity activity, int weight) {
        SharedPreferences prefs = new AppPreferences(context).sharedPreferences;
        int count = prefs.getInt(KEY, 0) + weight;
        // Without a loaded ad the count is kept, so the ad shows on the next navigation after it loads.
        if (count >= THRESHOLD && interstitial != null) {
            interstitial.show(activity);
            interstitial = null;
            count = 0;
        }
        prefs.edit().putInt(KEY, count).apply();
        refresh();
    }
}
