// Stand-in for the compat library's toast helper.
package toast;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
