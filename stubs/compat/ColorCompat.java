// Stand-in for the core library's colour lookup.
package compat;

import android.content.Context;

public class ColorCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
