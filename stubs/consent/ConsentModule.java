// Stand-in for the store/consent SDK's module (its context).
package consent;

import android.content.Context;

public final class ConsentModule {
    public final Context context;

    public ConsentModule(Context context, int flags) {
        this.context = context;
    }
}
