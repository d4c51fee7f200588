// Stand-in for the compat library's alert dialog parameters.
package appcompat;

import android.content.Context;
import android.content.DialogInterface;

public class DialogParams {
    public Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public int iconId;
}
