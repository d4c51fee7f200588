// Stand-in for the mobile ads SDK's ad request.
package banner;

import android.os.Bundle;

import adrequest.RequestBuilder;

public final class BannerRequest {
    public final Bundle extras;

    public BannerRequest(RequestBuilder builder) {
        extras = new Bundle(builder.extras);
    }
}
