// Stand-in for the styled-toast library.
package toasts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

public class StyledToast {
    public static Toast normal(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    // The text stays on the toast; the view shows it with the tinted icon and the text colour.
    public static Toast custom(Context context, CharSequence text, Drawable icon, int tint, int textColor, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        if (icon != null) {
            icon = icon.mutate();
            icon.setTint(tint);
        }
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        toast.setView(view);
        return toast;
    }
}
