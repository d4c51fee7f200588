/*
 * Robolectric tests of the sub-category list, the item list and the actions on an item row:
 * download, open and delete. Sub-category screens are built from the SUB JSON. Item screens are
 * built from items whose URLs point at the local TestServer, so a download either hits a served
 * route or gets a 404. Rows are read through the recyclerView holders. The checks read two kinds
 * of state: the app_prefs navigation counter and the files in the app's files directory.
 */
package com.evdatec.rajsamanpariksha;

import static android.content.DialogInterface.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import app.list.*;
import com.evdatec.rajsamanpariksha.activities.*;
import helpers.NavigationHelper;
import java.io.File;
import java.nio.file.Files;
import letters.LetterDrawable;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Three entries: Alpha with nested subcategories, Beta with one item, and Gamma with neither.
     * Names are unquoted and strings single-quoted.
     */
    static final String SUB = "{subcategories:[{subcategory_title:Alpha,subcategories:[{subcategory_title:Inner}]},"
            + "{subcategory_title:Beta,items:[{item_title:P,item_url:'u/p.pdf'}]},{subcategory_title:Gamma}]}";
    Application c = RuntimeEnvironment.getApplication();
    String b;

    @Before
    public void up() throws Exception {
        // Starts the shared server once and clears its routes on every call; b is its base URL,
        // used to build item URLs.
        b = TestServer.start();
    }

    int nav() {
        return c.getSharedPreferences("app_prefs", 0).getInt("navigation_count", 0);
    }

    String tx(TextView v) {
        return v.getText().toString();
    }

    <T extends Activity> T go(Class<T> k, Intent i) {
        T a = Robolectric.buildActivity(k, i).setup().get();
        // The interstitial is a static field, so it is cleared after every build to keep it from
        // carrying over between activities and tests.
        NavigationHelper.interstitial = null;
        return a;
    }

    SubCategoryListActivity sub() {
        return go(SubCategoryListActivity.class, new Intent().putExtra("category", SUB).putExtra("title", "T"));
    }

    ItemListActivity items(String... u) {
        String s = "";
        // Item i is titled I<i> with URL b + u[i]. The leading comma is cut below, so at least one
        // path is needed or substring(1) throws.
        for (int i = 0; i < u.length; i++) s += ",{item_title:I" + i + ",item_url:'" + b + u[i] + "'}";
        return go(ItemListActivity.class, new Intent().putExtra("data", "{items:[" + s.substring(1) + "]}").putExtra("title", "T"));
    }

    Object r(Activity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(i);
    }

    SubCategoryViewHolder s(Activity a, int i) {
        return (SubCategoryViewHolder) r(a, i);
    }

    ItemViewHolder h(Activity a, int i) {
        return (ItemViewHolder) r(a, i);
    }

    void tap(View v) {
        v.performClick();
        // Idling ensures work the click posted to the main looper has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    File f(String n) throws Exception {
        File f = new File(c.getFilesDir(), n);
        // createNewFile leaves an existing file as it is; an empty file is enough for the row to
        // count as downloaded.
        f.createNewFile();
        return f;
    }

    void check(ItemViewHolder h, boolean open) {
        // Open rows show the icon and use app_btn_color. Download rows hide the icon as INVISIBLE,
        // keeping its space, and use app_blue.
        assertEquals(open ? "Open" : "Download", tx(h.actionButton));
        assertEquals(open ? VISIBLE : INVISIBLE, h.iconView.getVisibility());
        assertEquals(c.getColor(open ? R.color.app_btn_color : R.color.app_blue), ((ColorDrawable) h.actionButton.getBackground()).getColor());
    }

    @Test // title, back closes; titles with letter tiles drawn in their colour
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subList() throws Exception {
        var a = sub();
        assertEquals("T", a.getActionBar().getTitle());
        assertNotEquals(0, a.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals("Beta", tx(s(a, 1).titleText));
        // SUB has three entries, so position 3 has no holder.
        assertNull(r(a, 3));
        var d = (LetterDrawable) s(a, 0).imageView.getDrawable();
        // The letter sits in a private field and is read by reflection; Alpha gives "A".
        var t = LetterDrawable.class.getDeclaredField("text");
        t.setAccessible(true);
        assertEquals("A", t.get(d));
        assertTrue(d.getShape() instanceof OvalShape);
        // The sampled pixel above the letter must match the tile's paint colour, which needs
        // native graphics.
        assertEquals(d.getPaint().getColor(), TestServer.drawn(s(a, 0).imageView));
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test // nested: list + navigation; items only: item list; neither: toast
    public void subTap() {
        var a = sub();
        tap(s(a, 0).itemView);
        assertEquals(3, nav());
        // Building the started intent shows the nested list, whose only entry is Inner.
        assertEquals("Inner", tx(s(go(SubCategoryListActivity.class, shadowOf(a).getNextStartedActivity()), 0).titleText));
        tap(s(a, 1).itemView);
        var l = go(ItemListActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("P", tx(h(l, 0).titleText));
        // The item list takes its title from the tapped entry, Beta, not from the parent's "T".
        assertEquals("Beta", l.getActionBar().getTitle());
        tap(s(a, 2).itemView);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("We are adding new data soon...", ShadowToast.getTextOfLatestToast());
    }

    @Test // search by title ignoring case; empty shows all
    public void search() {
        var a = sub();
        var v = (SearchView) a.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "bE" matches Beta only, so the filtered list has a single row.
        v.setQuery("bE", false);
        assertEquals("Beta", tx(s(a, 0).titleText));
        assertNull(r(a, 1));
        v.setQuery("", false);
        // With an empty query all three entries are back.
        assertNotNull(r(a, 2));
    }

    @Test // Download without the file, Open with it
    public void itemRows() throws Exception {
        // The row's file is named after the last segment of its URL, so b.pdf marks the second row
        // as downloaded.
        f("b.pdf");
        var a = items("x/a.pdf", "x/b.pdf");
        check(h(a, 0), false);
        check(h(a, 1), true);
    }

    @Test // download with progress, then Open; a 404 leaves no file
    public void download() throws Exception {
        byte[] pdf = "%PDF-1.4 %%EOF".getBytes();
        TestServer.serve("/d/a.pdf", pdf);
        var a = items("d/a.pdf", "d/no.pdf");
        var h = h(a, 0);
        h.actionButton.performClick();
        // Checked straight after the click, before the download has finished.
        assertEquals(VISIBLE, h.progressBar.getVisibility());
        // The button is shown again once the download ends, whether it succeeded or failed.
        TestServer.await(() -> h.actionButton.getVisibility() == VISIBLE);
        // Saved under the URL's last segment, holding exactly the served bytes.
        assertArrayEquals(pdf, Files.readAllBytes(new File(c.getFilesDir(), "a.pdf").toPath()));
        assertEquals("100%", tx(h.statusText));
        check(h(a, 0), true);
        var g = h(a, 1);
        g.actionButton.performClick();
        // /d/no.pdf has no route, so TestServer answers 404.
        TestServer.await(() -> g.actionButton.getVisibility() == VISIBLE);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(c.getFilesDir(), "no.pdf").exists());
        check(g, false);
    }

    @Test // Open starts the viewer, records a navigation
    public void open() throws Exception {
        f("o.pdf");
        var a = items("x/o.pdf");
        tap(h(a, 0).actionButton);
        var i = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), i.getComponent().getClassName());
        // file_name carries the item title, and file_path the bare file name in the files
        // directory.
        assertEquals("I0", i.getStringExtra("file_name"));
        assertEquals("o.pdf", i.getStringExtra("file_path"));
        // Opening records one navigation in app_prefs.
        assertEquals(1, nav());
    }

    AlertDialog ask(Activity a) {
        tap(h(a, 0).iconView);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test // Cancel keeps, Delete removes, failure toasts only the error
    public void delete() throws Exception {
        var f = f("e.pdf");
        var a = items("x/e.pdf");
        var d = ask(a);
        assertEquals("Delete Item", shadowOf(d).getTitle());
        assertEquals("Are you sure you want to delete this item?", shadowOf(d).getMessage());
        tap(d.getButton(BUTTON_NEGATIVE));
        assertTrue(f.exists() && !d.isShowing());
        tap(ask(a).getButton(BUTTON_POSITIVE));
        assertFalse(f.exists());
        check(h(a, 0), false);
        assertEquals("Item deleted..", ShadowToast.getTextOfLatestToast());
        // Turning e.pdf into a non-empty directory makes the delete fail while f.exists() stays
        // true.
        f.mkdir();
        f("e.pdf/x");
        // Rebinding shows the row as Open again, so its icon can be tapped.
        a.itemAdapter.notifyChanged();
        // Resets toasts so the checks below see only the toasts from this delete.
        ShadowToast.reset();
        tap(ask(a).getButton(BUTTON_POSITIVE));
        assertTrue(f.exists() && ShadowToast.showedToast("Failed to delete file"));
        assertFalse(ShadowToast.showedToast("Item deleted.."));
    }
}
