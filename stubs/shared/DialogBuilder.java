// Stand-in for the compat library's alert dialog builder.
package shared;

import android.app.AlertDialog;
import android.content.Context;

import appcompat.DialogParams;

public class DialogBuilder {
    public DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        params.context = context;
    }

    /**
     * Applies only the title, message, positive button and icon, whereas the compat builder also
     * applies the other params it holds.
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setIcon(params.iconId)
                .create();
    }
}
