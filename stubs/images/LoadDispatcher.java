// Stand-in for the image-loading library's dispatcher: what the load tasks work with.
package images;

import android.content.Context;
import android.os.Handler;

import cache.MemoryCache;

import network.ImageDownloader;

public class LoadDispatcher {
    public final LoaderExecutor executor;
    public final Handler mainHandler;
    public final ImageDownloader downloader;
    public final MemoryCache cache;

    // The tasks need no context or stats of their own: the loader holds those.
    public LoadDispatcher(Context context, LoaderExecutor executor, Handler mainHandler,
            ImageDownloader downloader, MemoryCache cache, LoaderStats stats) {
        this.executor = executor;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.cache = cache;
    }
}
