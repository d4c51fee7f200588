/*
 * Starts MainActivity from the application context for a clicked notification, passing the
 * notification id and its launch URL as extras.
 */
package handlers;

import android.content.Intent;

import com.evdatec.rajsamanpariksha.activities.MainActivity;
import com.evdatec.rajsamanpariksha.application.MyApplication;

import config.NotificationSettings;

/**
 * Opens MainActivity for a clicked notification; MainActivity acts on "id" and "launch_url".
 */
public final class AppActionHandler {
    public final int mode;
    public final MyApplication application;

    public AppActionHandler(MyApplication application, int mode) {
        this.mode = mode;
        this.application = application;
    }

    public void open(String id, NotificationSettings settings) {
        Intent intent = new Intent(application, MainActivity.class);
        // NEW_TASK is needed because the start comes from an application context, not an activity.
        // CLEAR_TOP closes any screens above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", id);
        intent.putExtra("launch_url", settings.launchUrl);
        application.startActivity(intent);
    }
}
