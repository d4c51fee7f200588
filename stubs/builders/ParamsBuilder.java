// Stand-in for a library builder used two ways: alert dialog builder, and image request data (a Uri).
package builders;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import dialogs.DialogParams;

public class ParamsBuilder {
    public Object params;
    public int kind;
    private Context context;

    public ParamsBuilder(Context context) {
        this.context = context;
        params = new DialogParams();
    }

    public ParamsBuilder(Uri uri) {
        params = uri;
    }

    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        return new AlertDialog.Builder(context)
                .setCancelable(p.cancelable)
                .setTitle(p.title)
                .setMessage(p.message)
                .setPositiveButton(p.positiveText, p.positiveListener)
                .setNegativeButton(p.negativeText, p.negativeListener)
                .create();
    }
}
