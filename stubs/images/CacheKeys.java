// Stand-in for the image-loading library's shared cache-key builder (main thread only).
package images;

public class CacheKeys {
    public static final StringBuilder builder = new StringBuilder();
}
