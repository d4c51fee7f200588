package listeners;

import android.content.DialogInterface;

/**
 * Cancel button handler: dismisses the dialog and changes nothing else.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
