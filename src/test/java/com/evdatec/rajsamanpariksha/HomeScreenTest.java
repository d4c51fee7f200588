/*
 * Robolectric tests of the home screen, run against the shared local TestServer. Setup serves a
 * three-category list whose sort_order differs from its server order. Each test builds
 * MainActivity and polls the grid of category tiles through the view holders of category_list.
 * Helpers read tile titles, fake a pull-to-refresh gesture, wait for error dialogs and check the
 * activity that a tile tap starts. The tests cover the launcher entry, online loading and caching
 * to cache.json, offline loading, server error answers, tile images and tap routing.
 */
package com.evdatec.rajsamanpariksha;

import static com.evdatec.rajsamanpariksha.TestServer.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import app.list.CategoryViewHolder;
import com.evdatec.rajsamanpariksha.activities.*;
import com.evdatec.rajsamanpariksha.application.MyApplication;
import images.*;
import java.io.*;
import java.nio.file.Files;
import java.util.Base64;
import letters.LetterDrawable;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Category JSON in server order Two, One, Three. The %s takes a base URL, so only Two gets a
     * downloadable image (base + "p.png"). One has subcategories, Two has items and Three has
     * neither.
     */
    String C = "{\"categories\":[{\"category_title\":\"Two\",\"category_image\":\"%sp.png\",\"sort_order\":2,"
            + "\"items\":[{}]},{\"category_title\":\"One\",\"category_image\":\"GK\",\"sort_order\":1,"
            + "\"subcategories\":[{}]},{\"category_title\":\"Three\",\"category_image\":\"CA\",\"sort_order\":3}]}";
    /**
     * S is the title list expected once the grid is sorted by sort_order, in the form that tl()
     * builds.
     */
    String N = "No data available from the server.", S = "One,Two,Three,";
    MainActivity a;

    @Before
    public void s() throws Exception {
        // start() runs first, as an argument, and clears all routes, so the categories route has
        // to be served after it, not before.
        cat(200, String.format(C, start()));
        serve("/app_data.json", 200, "{\"sliders\":[]}");
        // ImageLoader.instance is static and outlives a test; nulling it gives each test a fresh
        // loader.
        ImageLoader.instance = null;
    }

    void cat(int c, String b) {
        serve("/categories.json", c, b);
    }

    void go(Intent i) {
        a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    CategoryViewHolder h(int i) {
        return (CategoryViewHolder) ((RecyclerView) a.findViewById(R.id.category_list)).findViewHolderForAdapterPosition(i);
    }

    String tl() {
        String s = "";
        // Positions are read from 0 until the first missing holder, so only bound tiles count; an
        // empty grid gives "".
        for (int i = 0; h(i) != null; i++) s += h(i).titleText.getText() + ",";
        return s;
    }

    void grid(String t) throws Exception {
        await(() -> tl().equals(t));
    }

    void pull() {
        // Each pair is {action, y}: DOWN at y 0, MOVE (2) to y 500, then UP (1) at y 500, which
        // makes a 500-pixel downward drag.
        for (int[] e : new int[][]{{0, 0}, {2, 500}, {1, 500}})
            a.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 0, e[1], 0));
    }

    AlertDialog dlg(AlertDialog p, String m) throws Exception {
        // Waits for a dialog other than p, so passing the previous dialog skips it and catches
        // only the next one.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != p);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Data Error!", shadowOf(d).getTitle());
        assertEquals(m, shadowOf(d).getMessage());
        return d;
    }

    void tap(int p, Class<?> c, String k, String t) {
        h(p).itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // The extra carries the category as JSON, so the quoted title must appear inside it.
        assertTrue(i.getStringExtra(k).contains("\"" + t + "\""));
        assertEquals(t, i.getStringExtra("title"));
    }

    File cache() {
        return new File(getApplication().getFilesDir(), "cache.json");
    }

    @Test // app from manifest, grid sorted
    public void startsFromManifest() throws Exception {
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        assertTrue(getApplication() instanceof MyApplication);
        assertEquals(MainActivity.class.getName(), getApplication().getPackageManager()
                .resolveActivity(i, 0).activityInfo.name);
        go(i);
        grid(S);
    }

    @Test // two columns sorted; cache in server order; spinner; pull reloads
    public void onlineLoad() throws Exception {
        go(null);
        grid(S);
        assertFalse(a.swipeRefresh.isRefreshing());
        // Tiles 0 and 1 share a parent and tile 2 has another, which is how the grid's two columns
        // are checked.
        assertSame(h(0).itemView.getParent(), h(1).itemView.getParent());
        assertNotSame(h(0).itemView.getParent(), h(2).itemView.getParent());
        String c = new String(Files.readAllBytes(cache().toPath()));
        // The cache keeps server order Two, One, Three, even though the grid shows One, Two,
        // Three.
        assertTrue(c.indexOf("Two") < c.indexOf("One") && c.indexOf("One") < c.indexOf("Three"));
        cat(200, "{\"categories\":[{\"category_title\":\"New\",\"category_image\":\"N\"}]}");
        pull();
        // The spinner must be on right after the drag and off once the new single-category list is
        // shown.
        assertTrue(a.swipeRefresh.isRefreshing());
        grid("New,");
        assertFalse(a.swipeRefresh.isRefreshing());
    }

    @Test // offline: cache.json in stored order; no cache: toast, grid kept, spinner off
    public void offline() throws Exception {
        // With no active network the activity has to read the cache; "x" as the image prefix keeps
        // Two's image off the server.
        shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Files.write(cache().toPath(), String.format(C, "x").getBytes());
        go(null);
        // Read straight away, without waiting, and in stored order rather than sorted.
        assertEquals("Two,One,Three,", tl());
        cache().delete();
        pull();
        assertEquals("Internet is required to load categories from the server.", ShadowToast.getTextOfLatestToast());
        assertEquals("Two,One,Three,", tl());
        assertFalse(a.swipeRefresh.isRefreshing());
    }

    @Test // empty/missing list, HTTP error: dialogs; failure stops spinner, logs with no message
    public void serverAnswers() throws Exception {
        cat(200, "{\"categories\":[]}");
        go(null);
        AlertDialog d = dlg(null, N);
        // Button -1 is DialogInterface.BUTTON_POSITIVE.
        assertEquals("OK", d.getButton(-1).getText() + "");
        d.getButton(-1).performClick();
        await(() -> !d.isShowing());
        // A body with no categories key gives the same message as an empty list.
        cat(200, "{}");
        pull();
        AlertDialog e = dlg(d, N);
        cat(500, "x");
        pull();
        dlg(e, "Failed to load data from the server.");
        // None of the three failed answers left a cache file behind.
        assertFalse(cache().exists());
        a.swipeRefresh.setRefreshing(true);
        // Calls the callback directly with a null call; it must stop the spinner and log the
        // exception's message under APIError.
        new CategoryCallback(a).onFailure(null, new IOException("down"));
        assertFalse(a.swipeRefresh.isRefreshing());
        assertEquals("down", ShadowLog.getLogsForTag("APIError").get(0).msg);
        new CategoryCallback(a).onFailure(null, new IOException());
        // With no message, the log holds the exception's class name instead.
        assertEquals("java.io.IOException", ShadowLog.getLogsForTag("APIError").get(1).msg);
    }

    @Test // placeholder, download, cache hit; letter tile drawn in its colour
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tiles() throws Exception {
        serve("/p.png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg=="));
        go(null);
        grid(S);
        // Tile 0 is One, whose image value GK gives a letter tile; the pixel sampled above the
        // letter must match the tile's paint colour.
        assertEquals(((LetterDrawable) h(0).imageView.getDrawable()).getPaint().getColor(), drawn(h(0).imageView));
        // A fresh loader forces tile 1's image to be fetched again.
        ImageLoader.instance = null;
        a.categoryAdapter.notifyChanged();
        // Checked right after rebinding: the placeholder resource shows until the download from
        // /p.png ends.
        assertEquals(R.drawable.ic_launcher_background, shadowOf(h(1).imageView.getDrawable()).getCreatedFromResId());
        await(() -> h(1).imageView.getDrawable() instanceof LoadedDrawable);
        a.categoryAdapter.notifyChanged();
        assertTrue(h(1).imageView.getDrawable() instanceof LoadedDrawable);
        // The second rebind must be served from the loader's cache, which counts as exactly one
        // hit.
        await(() -> ImageLoader.instance.stats.hits == 1);
    }

    @Test // tap: subcategories, items, neither
    public void tapCategory() throws Exception {
        go(null);
        grid(S);
        // In the sorted grid, position 0 is One (subcategories), 1 is Two (items) and 2 is Three
        // (neither).
        tap(0, SubCategoryListActivity.class, "category", "One");
        tap(1, ItemListActivity.class, "data", "Two");
        // Clearing leftover intents makes the null check below apply to tile 2 alone.
        shadowOf(a).clearNextStartedActivities();
        h(2).itemView.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("We are adding new data soon...", ShadowToast.getTextOfLatestToast());
    }
}
