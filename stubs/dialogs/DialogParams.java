// Stand-in for the material library's dialog parameters.
package dialogs;

import android.content.DialogInterface;

/**
 * Holds fields only; it builds no dialog.
 */
public class DialogParams {
    public boolean cancelable;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
