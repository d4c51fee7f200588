// Stand-in for the download library's global settings.
package downloads;

public class DownloadConfig {
    public static final DownloadConfig instance = new DownloadConfig();
    // Milliseconds; 0 until first set.
    public volatile int readTimeout;
}
