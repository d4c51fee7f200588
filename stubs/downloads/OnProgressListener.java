// Stand-in for the download library's progress callback (main thread).
package downloads;

public interface OnProgressListener {
    void onProgress(long bytesRead, long totalBytes);
}
