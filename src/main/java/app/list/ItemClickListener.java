/*
 * Handles taps on an item row's button (mode 0) and delete icon (any other mode). Mode 0 opens the
 * file in PdfViewerActivity when it exists in app storage. Otherwise it shows progress views and
 * builds a DownloadRequest, registers it in DownloadHub under an id hashed from its target, and
 * submits a DownloadTask to the shared download executor. The other mode shows a confirmation
 * dialog whose Delete button runs DialogClickListener mode 0. Both read the activity from the
 * adapter's source, so they need ItemAdapter in mode 0.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import builders.ParamsBuilder;

import com.bumptech.glide.AppUtils;
import com.evdatec.rajsamanpariksha.activities.ItemListActivity;
import com.evdatec.rajsamanpariksha.activities.PdfViewerActivity;
import com.evdatec.rajsamanpariksha.models.ItemListModel;

import dialogs.DialogParams;

import downloads.DownloadConfig;
import downloads.DownloadHub;
import downloads.DownloadTask;

import executors.ExecutorCore;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import listeners.CancelListener;
import listeners.ProgressListener;

import requests.DownloadRequest;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemAdapter adapter;
    public final ItemListModel model;
    public final ItemViewHolder holder;

    public ItemClickListener(ItemAdapter adapter, ItemListModel model, ItemViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;

        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Download or open logic
                // Whether this file exists decides open versus download; updateDownloadState
                // builds the same path, so the two must stay in step.
                File file = new File(((ItemListActivity) adapter.source).getFilesDir(),
                        AppUtils.fileName(model)); // Get file path

                if (file.exists()) { // If file exists
                    // Open PDF viewer
                    Context context = (ItemListActivity) adapter.source;
                    Intent intent = new Intent(context, PdfViewerActivity.class);
                    intent.putExtra("file_name", model.getTitle());
                    intent.putExtra("file_path", AppUtils.fileName(model));
                    context.startActivity(intent);
                    // Uses the same navigation code 1 as a slider link in ActionClickListener.
                    adapter.helper.recordNavigation((ItemListActivity) adapter.source, 1);
                } else {
                    // File not found, start download
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.actionButton.setVisibility(View.INVISIBLE);
                    holder.statusText.setVisibility(View.VISIBLE);

                    // Download file logic
                    String fileUrl = model.getUrl();
                    String fileName = AppUtils.fileName(model);
                    File filePath = ((ItemListActivity) adapter.source).getApplicationContext().getFilesDir(); // Get
                                                                                                               // storage
                                                                                                               // path
                    File storagePath = new File(filePath, fileName); // Full path of the file
                    String storageDirectory = storagePath.getParent(); // Get directory path

                    DownloadRequest downloadRequest = new DownloadRequest();
                    downloadRequest.url = fileUrl;
                    downloadRequest.dirPath = storageDirectory;
                    downloadRequest.fileName = fileName;
                    DownloadConfig config = DownloadConfig.instance;
                    // Double-checked under the class lock: the shared config's read timeout is set
                    // to 20000 once if it is still 0, then copied into this request.
                    if (config.readTimeout == 0) {
                        synchronized (DownloadConfig.class) {
                            if (config.readTimeout == 0) {
                                config.readTimeout = 20000;
                            }
                        }
                    }
                    downloadRequest.readTimeout = config.readTimeout;
                    downloadRequest.connectTimeout = DownloadRequest.defaultConnectTimeout();
                    downloadRequest.tag = null;
                    downloadRequest.progressListener = new ProgressListener(holder, 1);
                    // The download listener is a DownloadHub built with this row's adapter and
                    // holder.
                    downloadRequest.downloadListener = new DownloadHub(adapter, holder);

                    // Request id from the MD5 of url, directory and file name
                    String separator = File.separator;
                    // URL, directory and file name are joined with the platform separator. For
                    // example, url u, dir d and name f give "u/d/f" on Android.
                    String key = downloadRequest.url + separator + storageDirectory + separator + fileName;
                    byte[] digest;
                    try {
                        // MD5 and UTF-8 are required on every Java platform, so these catch blocks
                        // only wrap checked exceptions.
                        digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException("NoSuchAlgorithmException", e);
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException("UnsupportedEncodingException", e);
                    }
                    // Hex-encodes each byte as two characters. For example, byte 0x0A is unsigned
                    // 10, below 16, so it becomes "0" then "a" = "0a".
                    StringBuilder hex = new StringBuilder(digest.length * 2);
                    for (byte value : digest) {
                        int unsigned = value & 0xff;
                        if (unsigned < 16) {
                            hex.append("0");
                        }
                        hex.append(Integer.toHexString(unsigned));
                    }
                    // The int id is String.hashCode of the 32-character hex digest, so the same
                    // URL, directory and name always give the same id.
                    downloadRequest.downloadId = hex.toString().hashCode();

                    DownloadHub queue = DownloadHub.getInstance();
                    // Registered in the hub's map before it is submitted, then marked with status
                    // 1 and the next shared sequence number.
                    queue.requests.put(downloadRequest.downloadId, downloadRequest);
                    downloadRequest.status = 1;
                    downloadRequest.sequenceNumber = queue.sequence.incrementAndGet();
                    ExecutorCore.getInstance().supplier.downloadExecutor
                            .submit(new DownloadTask(downloadRequest));
                }
                return;

            default:
                // Delete file logic
                ParamsBuilder builder = new ParamsBuilder((ItemListActivity) adapter.source);
                DialogParams messageBox = (DialogParams) builder.params;

                messageBox.cancelable = true; // Cancelable
                messageBox.title = "Delete Item"; // Set title
                messageBox.message = "Are you sure you want to delete this item?"; // Set message

                // The positive callback gets the same adapter, model and holder so it can delete
                // the file and refresh this row.
                DialogClickListener onPositiveCallback = new DialogClickListener(adapter, this.model, this.holder, 0);
                messageBox.positiveText = "Delete";
                messageBox.positiveListener = onPositiveCallback;

                CancelListener onNegativeCallback = new CancelListener(1);
                messageBox.negativeText = "Cancel";
                messageBox.negativeListener = onNegativeCallback;

                builder.create().show();
                return;
        }
    }
}
