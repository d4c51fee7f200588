// Stand-in for the image-loading library's built request; a higher kind is taken first.
package images;

import android.net.Uri;

public class ImageRequest {
    public final Uri uri;
    public final int kind;

    public ImageRequest(Uri uri, int kind) {
        this.uri = uri;
        this.kind = kind;
    }
}
