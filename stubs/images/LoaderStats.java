// Stand-in for the image-loading library's cache statistics.
package images;

import android.os.Handler;
import android.os.Looper;

import cache.MemoryCache;

public class LoaderStats {
    public int hits;
    public int misses;
    // Message 0 counts a cache hit, 1 a miss (on the main thread).
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            hits++;
        } else {
            misses++;
        }
        return true;
    });

    // Counts lookups in the given cache; the counters need nothing from the cache itself.
    public LoaderStats(MemoryCache cache) {
    }
}
