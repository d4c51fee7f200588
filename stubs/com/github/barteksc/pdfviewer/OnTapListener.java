// Stand-in for the PDF viewer library's tap callback.
package com.github.barteksc.pdfviewer;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
