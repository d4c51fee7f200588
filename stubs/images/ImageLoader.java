// Stand-in for the image-loading library's loader singleton.
package images;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cache.MemoryCache;

import executors.PriorityThreadFactory;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import network.ImageDownloader;

public class ImageLoader {
    public static volatile ImageLoader instance;
    // Main-thread handler; tasks post their results through it.
    public static final Handler defaultTransformer = new Handler(Looper.getMainLooper());

    public final Context context;
    public final LoadDispatcher dispatcher;
    public final MemoryCache cache;
    public final LoaderStats stats;
    // The live task of each view; touched on the main thread only.
    final Map<ImageView, ImageViewTask> tasks = new WeakHashMap<>();

    public ImageLoader(Context context, LoadDispatcher dispatcher, MemoryCache cache, LoaderStats stats) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.stats = stats;
    }

    public static ImageLoader get(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    MemoryCache cache = new MemoryCache(app, 9);
                    LoaderExecutor executor = new LoaderExecutor(3, 3, 0L, TimeUnit.MILLISECONDS,
                            new PriorityBlockingQueue<>(), new PriorityThreadFactory(3));
                    LoaderStats stats = new LoaderStats(cache);
                    LoadDispatcher dispatcher = new LoadDispatcher(app, executor, defaultTransformer,
                            new ImageDownloader(app), cache, stats);
                    instance = new ImageLoader(app, dispatcher, cache, stats);
                }
            }
        }
        return instance;
    }

    // Shows the cached bitmap at once, or the placeholder while a task loads the URL.
    public void load(String url, ImageView target, int placeholderResId) {
        String key = url + '\n';
        CachedBitmap cached = cache.store.get(key);
        stats.handler.sendEmptyMessage(cached != null ? 0 : 1);
        cancelRequest(target);
        if (cached != null) {
            target.setImageDrawable(new LoadedDrawable(context, cached.bitmap, target.getDrawable(), 1));
            return;
        }
        target.setImageDrawable(placeholderResId != 0 ? context.getDrawable(placeholderResId) : null);
        submit(new ImageViewTask(this, target, new ImageRequest(Uri.parse(url), 2), key));
    }

    public void cancelRequest(ImageView target) {
        tasks.remove(target);
    }

    // A newer task for the same view replaces the older one, whose result is then dropped.
    public void submit(ImageViewTask task) {
        tasks.put(task.target, task);
        dispatcher.executor.execute(task);
    }
}
