// Stand-in for the download library's download job.
package downloads;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import requests.DownloadRequest;

/**
 * Unlike the download library, this job cannot pause, cancel or resume: each run starts from byte
 * zero, and a failure deletes the partial file.
 */
public class DownloadTask implements Runnable {
    private final Handler main = new Handler(Looper.getMainLooper());
    public final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    // GETs the url into a temp file, renamed to dirPath/fileName only when complete.
    @Override
    public void run() {
        DownloadRequest r = request;
        File temp = new File(r.dirPath, r.fileName + ".part");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
            c.setConnectTimeout(r.connectTimeout);
            c.setReadTimeout(r.readTimeout);
            try {
                if (c.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + c.getResponseCode());
                }
                long total = c.getContentLengthLong();
                temp.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buf = new byte[8192];
                    long read = 0;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        long done = read += n;
                        main.post(() -> r.progressListener.onProgress(done, total));
                    }
                }
            } finally {
                c.disconnect();
            }
            if (!temp.renameTo(new File(r.dirPath, r.fileName))) {
                throw new IOException("Cannot rename " + temp);
            }
            DownloadHub.getInstance().requests.remove(r.downloadId, r);
            main.post(r.downloadListener::onDownloadComplete);
        } catch (Exception e) {
            temp.delete();
            DownloadHub.getInstance().requests.remove(r.downloadId, r);
            main.post(() -> r.downloadListener.onError(e));
        }
    }
}
