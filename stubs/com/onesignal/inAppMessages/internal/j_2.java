// Stand-in for the push notification SDK's in-app message manager (its dialog button handler).
package com.onesignal.inAppMessages.internal;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final List<Object> performedActions = new ArrayList<>();

    // A button of the message's dialog: it closes the message; the positive one also runs its actions.
    public static void a(j_2 manager, a_2 message, List actions, DialogInterface dialog, int which) {
        dialog.dismiss();
        message.dismissed = true;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            manager.performedActions.addAll(actions);
        }
    }
}
