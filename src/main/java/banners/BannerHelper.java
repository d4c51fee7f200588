package banners;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import adrequest.RequestBuilder;

import banner.BannerRequest;
import banner.BannerSize;
import banner.BannerView;
import banner.BaseBannerView;

/**
 * Puts an adaptive, collapsible banner at the bottom of a screen.
 */
public final class BannerHelper {
    public final Activity activity;
    public BaseBannerView adView;

    public BannerHelper(Activity activity) {
        this.activity = activity;
    }

    public void attachTo(LinearLayout container) {
        adView = new BannerView(activity);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The adaptive height is capped at 15% of the screen (at most 90 dp) but never below 50 dp,
        // which for a 320 dp wide banner is always 50 dp.
        BannerSize size = new BannerSize(320, 50);
        size.adaptive = true;
        adView.setAdSize(size);
        container.addView(adView);

        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        RequestBuilder builder = new RequestBuilder();
        builder.addExtras(extras);
        adView.loadAd(new BannerRequest(builder));
    }

    public void start() {
        adView.resume();
    }
}
