// Stand-in for the compat library's alert dialog builder.
package shared;

import android.app.AlertDialog;
import android.content.Context;

import appcompat.DialogParams;

public class DialogBuilder {
    public Object params = new DialogParams();

    public DialogBuilder(Context context) {
        ((DialogParams) params).context = context;
    }

    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        return new AlertDialog.Builder(p.context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setIcon(p.iconId)
                .create();
    }
}
