// Stand-in for the image-loading library's cache entry.
package images;

import android.graphics.Bitmap;

public class CachedBitmap {
    public final Bitmap bitmap;

    public CachedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
