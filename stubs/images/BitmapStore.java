// Stand-in for the image-loading library's LRU bitmap map, sized in bytes.
package images;

import android.util.LruCache;

public class BitmapStore extends LruCache<String, CachedBitmap> {
    public BitmapStore(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, CachedBitmap value) {
        return value.bitmap.getByteCount();
    }
}
