// Stand-in for the download library's request.
package requests;

import downloads.OnDownloadListener;
import downloads.OnProgressListener;

/**
 * Plain fields without checks; the connect timeout default is a fixed 20000 ms.
 */
public class DownloadRequest {
    public String url;
    public String dirPath;
    public String fileName;
    public int readTimeout;
    public int connectTimeout;
    public Object tag;
    public OnProgressListener progressListener;
    public OnDownloadListener downloadListener;
    public int downloadId;
    public int status;
    public int sequenceNumber;

    // Milliseconds allowed to connect.
    public static int defaultConnectTimeout() {
        return 20000;
    }
}
