// Stand-in for the PDF viewer library's document source.
package pdfsource;

import java.io.File;

public class PdfSource {
    public final int spacing;
    public File file;

    // spacing: pixels around pages; the flag is not used by this stand-in.
    public PdfSource(int spacing, boolean flag) {
        this.spacing = spacing;
    }
}
