package callbacks;

/**
 * Told when an app-open ad is done (dismissed or failed to show).
 */
public final class ShowCompleteListener {
    public final int mode;
    public boolean complete;

    public ShowCompleteListener(int mode) {
        this.mode = mode;
    }

    public void onShowAdComplete() {
        complete = true;
    }
}
