// Stand-in for the image-loading library's memory cache.
package cache;

import android.app.ActivityManager;
import android.content.Context;

import images.BitmapStore;

public class MemoryCache {
    public final BitmapStore store;

    // Holds up to 1/divisor of the app's memory class in bitmap bytes.
    public MemoryCache(Context context, int divisor) {
        int mb = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        store = new BitmapStore(mb * 1024 * 1024 / divisor);
    }
}
