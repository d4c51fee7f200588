// Stand-in for the mobile ads SDK's client singleton.
package shared;

import com.google.android.gms.internal.ads.nt;

public final class AdClient {
    public static final nt util = new nt();
}
