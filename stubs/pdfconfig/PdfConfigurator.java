// Stand-in for the PDF viewer library's load configurator.
package pdfconfig;

import com.github.barteksc.pdfviewer.OnTapListener;
import com.github.barteksc.pdfviewer.PDFView;

import pdfsource.PdfSource;

/**
 * load passes file, spacing, nightMode and tapListener to the view.
 */
public class PdfConfigurator {
    private final PDFView view;
    private final PdfSource source;
    public OnTapListener tapListener;
    public boolean nightMode;

    public PdfConfigurator(PDFView view, PdfSource source) {
        this.view = view;
        this.source = source;
    }

    public void load() {
        view.load(source.file, source.spacing, nightMode, tapListener);
    }
}
