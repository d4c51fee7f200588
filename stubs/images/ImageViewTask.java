// Stand-in for the image-loading library's load-into-view task.
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A failed download or undecodable bytes leave the placeholder in place, with no retry or error
 * image, unlike the image-loading library.
 */
public class ImageViewTask implements Runnable, Comparable<ImageViewTask> {
    private static final AtomicLong order = new AtomicLong();
    public final ImageLoader loader;
    public final ImageView target;
    public final ImageRequest request;
    public final String key;
    private final long seq = order.getAndIncrement();

    public ImageViewTask(ImageLoader loader, ImageView target, ImageRequest request, String key) {
        this.loader = loader;
        this.target = target;
        this.request = request;
        this.key = key;
    }

    // Off the main thread: download, decode and cache; then set the view unless its request changed.
    @Override
    public void run() {
        LoadDispatcher d = loader.dispatcher;
        Bitmap bitmap = null;
        try {
            byte[] bytes = d.downloader.load(request.uri);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            // the placeholder stays
        }
        if (bitmap != null) {
            d.cache.store.put(key, new CachedBitmap(bitmap));
        }
        Bitmap result = bitmap;
        d.mainHandler.post(() -> {
            if (loader.tasks.get(target) != this) {
                return;
            }
            loader.tasks.remove(target);
            if (result != null) {
                target.setImageDrawable(new LoadedDrawable(loader.context, result, target.getDrawable(), 2));
            }
        });
    }

    // Higher kind first, then first come first served.
    @Override
    public int compareTo(ImageViewTask o) {
        int byKind = Integer.compare(o.request.kind, request.kind);
        return byKind != 0 ? byKind : Long.compare(seq, o.seq);
    }
}
