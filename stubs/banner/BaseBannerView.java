// Stand-in for the mobile ads SDK's banner view base.
package banner;

import android.content.Context;
import android.view.View;

public class BaseBannerView extends View {
    public String adUnitId;
    public BannerSize adSize;
    public BannerRequest request;
    public boolean resumed;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    // Loading fills the view: it takes its size from then on.
    public void loadAd(BannerRequest request) {
        // No ad is fetched; the request is only stored for measuring.
        this.request = request;
        requestLayout();
    }

    public void resume() {
        resumed = true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (request == null || adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? MeasureSpec.getSize(widthSpec) : Math.round(adSize.width * density);
        setMeasuredDimension(width, Math.round(adSize.height * density));
    }
}
