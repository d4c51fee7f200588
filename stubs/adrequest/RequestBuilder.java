// Stand-in for the mobile ads SDK's ad request builder.
package adrequest;

import android.os.Bundle;

public final class RequestBuilder {
    public final Bundle extras = new Bundle();

    public void addExtras(Bundle extras) {
        this.extras.putAll(extras);
    }
}
