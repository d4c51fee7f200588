/*
 * Robolectric tests of the PDF viewer, each opening a.pdf, or a missing name, from the app's files
 * directory through the file_name and file_path extras. They check the title, page count, banner
 * and back button. They also cover night mode stored in app_prefs, the fullscreen toggle, sharing
 * through a content Uri, and tapping the page to toggle the action bar.
 */
package com.evdatec.rajsamanpariksha;

import static org.junit.Assert.*;
import static android.content.Intent.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import com.evdatec.rajsamanpariksha.activities.PdfViewerActivity;
import com.github.barteksc.pdfviewer.PDFView;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {
    Context c = RuntimeEnvironment.getApplication();
    File dir = c.getFilesDir();
    /**
     * The tests expect two pages from these bytes.
     */
    byte[] pdf = "%PDF-1.4 /Type /Pages /Type /Page /Type /Page".getBytes();
    String A = "a.pdf";
    PdfViewerActivity a;
    PDFView v;

    @Before
    public void s() throws Exception {
        TestServer.start();
        // Written before every test, so a.pdf always exists and holds pdf.
        Files.write(new File(dir, A).toPath(), pdf);
    }

    void open(String p) {
        Intent i = new Intent(c, PdfViewerActivity.class).putExtra("file_name", "Doc").putExtra("file_path", p);
        a = Robolectric.buildActivity(PdfViewerActivity.class, i).setup().get();
        // The PDFView is looked up after each open, so it always belongs to the newest activity.
        v = a.findViewById(R.id.pdfView);
    }

    void menu(int id) {
        shadowOf(a).clickMenuItem(id);
    }

    boolean bar() {
        return a.getActionBar().isShowing();
    }

    void full(boolean on) {
        int f = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The fullscreen item toggles, so each call flips the state.
        menu(R.id.fullscreen);
        // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE and -1 is SCREEN_ORIENTATION_UNSPECIFIED;
        // with fullscreen on, the bar is hidden and FLAG_FULLSCREEN is set.
        assertEquals(on ? 0 : -1, a.getRequestedOrientation());
        assertEquals(!on, bar());
        assertEquals(on ? f : 0, a.getWindow().getAttributes().flags & f);
    }

    // Title, file with 2 pages, banner, back closes.
    @Test
    public void shows() {
        open(A);
        assertEquals("Doc", a.getActionBar().getTitle());
        assertEquals(new File(dir, A), v.getFile());
        assertEquals(2, v.getPageCount());
        assertTrue(((ViewGroup) a.findViewById(R.id.adContainer)).getChildAt(0) instanceof banner.BannerView);
        Toolbar t = a.findViewById(R.id.toolbar);
        for (int k = 0; k < t.getChildCount(); k++)
            if (t.getChildAt(k) instanceof ImageButton) t.getChildAt(k).performClick();
        assertTrue(a.isFinishing());
    }

    // Night mode: stored, reloads, kept by a new viewer.
    @Test
    public void night() {
        open(A);
        menu(R.id.theme);
        // The choice is stored under theme_pdf, and a new viewer reads it when it starts.
        assertTrue(c.getSharedPreferences("app_prefs", 0).getBoolean("theme_pdf", false));
        assertTrue(v.isNightMode());
        // The document is loaded again in night mode and keeps both pages.
        assertEquals(2, v.getPageCount());
        open(A);
        assertTrue(v.isNightMode());
        menu(R.id.theme);
        assertFalse(v.isNightMode());
    }

    @Test
    public void fullscreen() {
        open(A);
        full(true);
        full(false);
    }

    // Share replaces Doc.pdf, sends its Uri with the grant.
    @Test
    public void share() throws Exception {
        // A stale 3-byte Doc.pdf must be overwritten with a.pdf's bytes when sharing.
        Files.write(new File(dir, "Doc.pdf").toPath(), new byte[3]);
        open(A);
        menu(R.id.share);
        Intent ch = shadowOf(a).getNextStartedActivity();
        assertEquals(ACTION_CHOOSER, ch.getAction());
        assertEquals("Share PDF", ch.getStringExtra(EXTRA_TITLE));
        Intent s = ch.getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_SEND, s.getAction());
        assertEquals("application/pdf", s.getType());
        assertNotEquals(0, s.getFlags() & FLAG_GRANT_READ_URI_PERMISSION);
        Uri u = s.getParcelableExtra(EXTRA_STREAM);
        // Scheme and path joined: a content Uri whose path is /Doc.pdf, named after file_name.
        assertEquals("content/Doc.pdf", u.getScheme() + u.getPath());
        assertArrayEquals(pdf, c.getContentResolver().openInputStream(u).readAllBytes());
    }

    // Tap hides the bar, click shows it.
    @Test
    public void tap() {
        open(A);
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // DOWN at time 0 and UP at time 9 at the same point make a single tap.
        v.onTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(bar());
        v.performClick();
        assertTrue(bar());
    }

    // Missing file: empty view, no share, theme works.
    @Test
    public void missing() {
        open("none.pdf");
        assertNull(v.getFile());
        assertEquals(0, v.getPageCount());
        menu(R.id.share);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Sharing a missing file starts nothing and logs this message under SharePDF.
        assertEquals("File does not exist", ShadowLog.getLogsForTag("SharePDF").get(0).msg);
        menu(R.id.theme);
        assertTrue(v.isNightMode());
    }
}
