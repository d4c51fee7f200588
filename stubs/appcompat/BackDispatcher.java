// Stand-in for the activity library's back-press dispatcher.
package appcompat;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

public class BackDispatcher {
    private final List<OnBackPressedCallback> callbacks = new ArrayList<>();

    // The owner is the activity itself, so its callbacks live exactly as long as it does.
    public void addCallback(Object owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    // Runs the newest enabled callback; false when none took the back press.
    boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
