package listeners;

import android.view.View;

import com.evdatec.rajsamanpariksha.activities.PdfViewerActivity;

import pdfevents.TapListener;

/**
 * A click on the PDF view toggles the action bar, as a tap does.
 */
public final class PdfClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;

    public PdfClickListener(PdfViewerActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TapListener.toggle(activity);
    }
}
