package pdfevents;

import actionbar.ActionBarController;

import android.view.MotionEvent;

import com.evdatec.rajsamanpariksha.activities.PdfViewerActivity;
import com.github.barteksc.pdfviewer.OnTapListener;

/**
 * A tap on the page shows the action bar when it is hidden and hides it when it is shown.
 */
public final class TapListener implements OnTapListener {
    public final PdfViewerActivity activity;

    public TapListener(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTap(MotionEvent e) {
        toggle(activity);
        return true;
    }

    public static void toggle(PdfViewerActivity activity) {
        ActionBarController bar = activity.getSupportActionBar();
        if (bar == null) {
            return;
        }
        if (bar.isShowing()) {
            bar.hide();
        } else {
            bar.show();
        }
    }
}
