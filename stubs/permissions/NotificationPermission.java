// Stand-in for the core library's notification-permission check.
package permissions;

import android.Manifest;
import android.content.Context;

public class NotificationPermission {
    public static int check(Context context) {
        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
    }
}
