// Stand-in for the mobile ads SDK's banner view.
package banner;

import android.content.Context;

public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
