/*
 * Runnable that tells the category adapter its data changed. It reaches the adapter through the
 * callback's activity, which must already have its adapter set.
 */
package tasks;

import com.evdatec.rajsamanpariksha.activities.CategoryCallback;

/**
 * Redraws the category grid on the main thread.
 */
public final class UiTask implements Runnable {
    public final int mode;
    public final CategoryCallback callback;

    public UiTask(CategoryCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.categoryAdapter.notifyChanged();
    }
}
