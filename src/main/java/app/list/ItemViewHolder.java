/*
 * Holds the views of one downloadable item row: title, the download/open button, the progress bar
 * and status text used during a download, and the delete icon. ItemAdapter and ItemClickListener
 * change their visibility and text directly through these fields.
 */
package app.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdatec.rajsamanpariksha.R;

import recycler.RecyclerHolder;

public final class ItemViewHolder extends RecyclerHolder {

    public final TextView titleText;
    public final Button actionButton;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final ImageView iconView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.txtTitle);
        actionButton = itemView.findViewById(R.id.btnDownload);
        progressBar = itemView.findViewById(R.id.progressBar);
        statusText = itemView.findViewById(R.id.tvProgress);
        iconView = itemView.findViewById(R.id.imgIcon);
    }

}
