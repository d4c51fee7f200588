// Stand-in for the core library's runtime-permission request.
package compat;

import android.app.Activity;

public class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
