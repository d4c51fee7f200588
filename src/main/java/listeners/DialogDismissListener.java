/*
 * Dialog button listener whose only effect is to dismiss the dialog the pressed button belongs to,
 * whichever button that is.
 */
package listeners;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses its dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
