// Stand-in for the image-loading library's request creator.
package images;

import android.net.Uri;

import builders.ParamsBuilder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fields are set directly, not through the library creator's chained calls.
 */
public class LoadRequest {
    public static final AtomicInteger nextId = new AtomicInteger();
    public final ImageLoader loader;
    public final ParamsBuilder data;
    public int placeholderResId;

    public LoadRequest(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.data = new ParamsBuilder(uri);
    }
}
