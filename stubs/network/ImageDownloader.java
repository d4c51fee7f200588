// Stand-in for the image-loading library's downloader.
package network;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    private final Context context;

    public ImageDownloader(Context context) {
        this.context = context;
    }

    // The bytes at the uri: an HTTP GET for http(s), the content resolver for other schemes.
    public byte[] load(Uri uri) throws IOException {
        if (!uri.toString().startsWith("http")) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in.readAllBytes();
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            c.disconnect();
        }
    }
}
