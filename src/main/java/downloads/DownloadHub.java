package downloads;

import android.view.View;
import android.widget.Toast;

import app.list.ItemAdapter;
import app.list.ItemViewHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import requests.DownloadRequest;

/**
 * Two roles: getInstance() is the registry of running downloads (requests by id, and a sequence
 * counter); an instance made with an adapter and holder is one row's download listener.
 */
public final class DownloadHub implements OnDownloadListener {
    private static final DownloadHub hub = new DownloadHub();

    public final ConcurrentHashMap<Integer, DownloadRequest> requests;
    public final AtomicInteger sequence;
    public final ItemAdapter adapter;
    public final ItemViewHolder holder;

    private DownloadHub() {
        requests = new ConcurrentHashMap<>();
        sequence = new AtomicInteger();
        adapter = null;
        holder = null;
    }

    public DownloadHub(ItemAdapter adapter, ItemViewHolder holder) {
        requests = null;
        sequence = null;
        this.adapter = adapter;
        this.holder = holder;
    }

    public static DownloadHub getInstance() {
        return hub;
    }

    @Override
    public void onDownloadComplete() {
        reset();
        // Rebinding shows "open" and the delete icon for the new file.
        adapter.notifyChanged();
    }

    @Override
    public void onError(Exception error) {
        reset();
        Toast.makeText(holder.itemView.getContext(), "Download failed", Toast.LENGTH_SHORT).show();
    }

    // Back from the progress state to the button.
    private void reset() {
        holder.progressBar.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.VISIBLE);
    }
}
