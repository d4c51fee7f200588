// Stand-in for the core library's drawable lookup.
package graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableLoader {
    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }
}
