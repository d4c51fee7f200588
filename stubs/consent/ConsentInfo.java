// Stand-in for the store/consent SDK's update/consent info.
package consent;

import android.content.Intent;

public final class ConsentInfo {
    // The update or form to start; null = nothing available (only tests set it).
    public Intent update;

    public Intent availableUpdate() {
        return update;
    }
}
