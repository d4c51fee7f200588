/*
 * Runs the positive button of a dialog, with the branch chosen by mode. Mode 0 comes from
 * ItemClickListener's delete prompt with the ItemAdapter, the ItemListModel and its
 * ItemViewHolder. It deletes the item's file from app storage, refreshes the list and that row's
 * button state, and reports the result in a toast. Any other mode passes its three stored objects,
 * the dialog and the button index to a static handler.
 */
package app.list;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.bumptech.glide.AppUtils;
import com.evdatec.rajsamanpariksha.activities.ItemListActivity;
import com.evdatec.rajsamanpariksha.models.ItemListModel;

import compat.ColorCompat;

import graphics.DrawableLoader;

import java.io.File;
import java.util.List;

import toasts.StyledToast;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Untyped slots whose runtime types depend on mode and are cast in onClick.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
            switch (this.mode) {
                case 0:
                    ItemAdapter adapter = (ItemAdapter) this.first;
                    // The adapter's source is the ItemListActivity only for ItemAdapter's
                    // item-list constructor, so mode 0 needs that kind of adapter.
                    Context context = (ItemListActivity) adapter.source;
                    // Builds the same path as ItemAdapter.updateDownloadState and
                    // ItemClickListener, so all three agree on whether the item is downloaded.
                    File file = new File(context.getFilesDir(), AppUtils.fileName((ItemListModel) this.second)); // Get file path

                    // A missing file is not an error here; a failed delete shows the error toast in
                    // place of "Item deleted..". The refresh below runs either way, so the row
                    // matches what is on disk.
                    if (file.exists()) {
                        if (!file.delete()) {
                            StyledToast.custom(context,
                                            "Failed to delete file",
                                            DrawableLoader.load(context, 2131165367),
                                            ColorCompat.getColor(context, 2131034231),
                                            ColorCompat.getColor(context, 2131034188),
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    // Refresh UI
                    adapter.notifyChanged();
                    // Re-runs the exists check for this row's holder so its icon and button
                    // reflect the deletion right away.
                    adapter.updateDownloadState((ItemViewHolder) this.third, (ItemListModel) this.second);
                    // Checked after the refresh, so "Item deleted.." also shows when no file
                    // existed to begin with.
                    if (!file.exists()) {
                        StyledToast.normal(context, "Item deleted..").show();
                    }
                return;
                default:
                    com.onesignal.inAppMessages.internal.j_2.a(
                            (com.onesignal.inAppMessages.internal.j_2) this.first,
                            (com.onesignal.inAppMessages.internal.a_2) this.second,
                            (List) this.third,
                            dialog,
                            which);
            }
    }
}
