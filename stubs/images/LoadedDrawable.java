// Stand-in for the image-loading library's loaded-image drawable (shown at once, no fade).
package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class LoadedDrawable extends BitmapDrawable {
    // source: 1 memory cache, 2 network; the placeholder is simply replaced.
    public LoadedDrawable(Context context, Bitmap bitmap, Drawable placeholder, int source) {
        super(context.getResources(), bitmap);
    }
}
