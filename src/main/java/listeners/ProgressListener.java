package listeners;

import app.list.ItemViewHolder;

import downloads.OnProgressListener;

/**
 * Shows a row's download progress as a percentage, or in kilobytes when the size is unknown.
 */
public final class ProgressListener implements OnProgressListener {
    public final ItemViewHolder holder;

    public ProgressListener(ItemViewHolder holder, int mode) {
        this.holder = holder;
    }

    @Override
    public void onProgress(long bytesRead, long totalBytes) {
        if (totalBytes > 0) {
            int percent = (int) (bytesRead * 100 / totalBytes);
            holder.progressBar.setProgress(percent);
            holder.statusText.setText(percent + "%");
        } else {
            holder.statusText.setText(bytesRead / 1024 + " KB");
        }
    }
}
