// Stand-in for the download library's completion callback (main thread).
package downloads;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Exception error);
}
