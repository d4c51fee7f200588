/*
 * Robolectric tests of MainActivity's home-screen extras: slider clicks, the theme menu item, the
 * drawer, the notification permission, launch links, the update result flow and the rating prompt.
 * Each test starts the activity through st, which waits for both served JSON responses to settle
 * before anything is asserted.
 */
package com.evdatec.rajsamanpariksha;

import static android.content.Intent.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import com.evdatec.rajsamanpariksha.activities.MainActivity;
import consent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication sa = shadowOf(app);
    String N = "android.permission.POST_NOTIFICATIONS";
    ActivityController<MainActivity> c;

    @Before
    public void up() throws Exception {
        // Two sliders share the served image. The first links to a web page and the second has an
        // empty URL, which the slider test expects to open nothing.
        String s = "{\"slider_image\":\"" + TestServer.start() + "img.png\",\"slider_url\":\"";
        TestServer.serve("/app_data.json", 200, "{\"sliders\":[" + s + "https://example.org/\"}," + s + "\"}]}");
        TestServer.serve("/categories.json", 200, "{\"categories\":[{\"category_title\":\"A\",\"category_image\":\"A\"}]}");
        // Nulling these statics keeps state set by one test, such as the update intent in update,
        // from reaching the next.
        ConsentStore.component = null;
        images.ImageLoader.instance = null;
        // The permission starts out granted so MainActivity does not request it; the permission
        // test denies it to see the request.
        sa.grantPermissions(N);
    }

    MainActivity st(Intent i) throws Exception {
        MainActivity a = (c = Robolectric.buildActivity(MainActivity.class, i).setup()).get();
        // The wait ends only after both slider items have arrived and the refresh indicator has
        // stopped.
        TestServer.await(() -> a.sliderImages.size() > 1 && !a.swipeRefresh.isRefreshing());
        return a;
    }

    MainActivity l(String u) throws Exception {
        // Launch URLs are only acted on when an "id" extra is present, as links shows by expecting
        // no start without one.
        return st(new Intent().putExtra("id", "1").putExtra("launch_url", u));
    }

    SharedPreferences p() {
        return app.getSharedPreferences("app_prefs", 0);
    }

    Intent is(String act, String data) {
        // Each call consumes one started activity from the queue, so is(null, null) asserts that
        // nothing further was started.
        Intent i = sa.getNextStartedActivity();
        assertEquals(act, i == null ? null : i.getAction());
        if (i != null) assertEquals(data, i.getDataString());
        return i;
    }

    @Test // slider click: URL, no URL, offline
    public void slider() throws Exception {
        MainActivity a = st(null);
        ViewGroup v = a.sliderView;
        assertEquals(2, v.getChildCount());
        v.getChildAt(0).performClick();
        is(ACTION_VIEW, "https://example.org/");
        // The slider click adds a navigation weight of 1 to the stored count.
        assertEquals(1, p().getInt("navigation_count", 0));
        v.getChildAt(1).performClick();
        is(null, null);
        // Removing the active network makes the same link show the "No Network" toast instead of
        // opening it.
        shadowOf(a.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        v.getChildAt(0).performClick();
        is(null, null);
        assertEquals("No Network", ShadowToast.getTextOfLatestToast());
    }

    int icon(MainActivity a) {
        a.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        // The menu item with id 1 is the theme toggle; its icon's resource shows which theme it
        // offers to switch to.
        return shadowOf(a.toolbar.getMenu().findItem(1).getIcon()).getCreatedFromResId();
    }

    @Test // theme icon, flip, night 250 ms later
    public void theme() throws Exception {
        MainActivity a = st(null);
        assertEquals(R.drawable.nightmode, icon(a));
        shadowOf(a).clickMenuItem(1);
        assertTrue(p().getBoolean("theme", false));
        // The recreate is delayed: at 249 ms the controller still holds the same activity, and one
        // more millisecond makes it a new night-themed instance.
        ShadowLooper.idleMainLooper(249, MILLISECONDS);
        assertSame(a, c.get());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        a = c.get();
        assertEquals(R.style.AppTheme_Night, a.getThemeResId());
        assertEquals(R.drawable.lightmode, icon(a));
    }

    @Test // drawer toggle, Home, back
    public void drawer() throws Exception {
        MainActivity a = st(null);
        View t = a.toolbar.getTouchables().get(0);
        t.performClick();
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.START));
        t.performClick();
        assertFalse(a.drawerLayout.isDrawerOpen(Gravity.START));
        // The drawer is reopened before Home is tapped to show that Home closes it. Back with the
        // drawer closed then finishes the activity.
        t.performClick();
        TextView h = (TextView) a.navigationView.getChildAt(0);
        assertEquals("Home", "" + h.getText());
        h.performClick();
        assertFalse(a.drawerLayout.isDrawerOpen(Gravity.START));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test // notification permission
    public void permission() throws Exception {
        assertNull(shadowOf(st(null)).getLastRequestedPermission());
        sa.denyPermissions(N);
        ShadowActivity.PermissionsRequest r = shadowOf(st(null)).getLastRequestedPermission();
        assertEquals(22, r.requestCode);
        assertEquals(N, r.requestedPermissions[0]);
    }

    @Test // launch links by scheme
    public void links() throws Exception {
        for (String k : "tel:1 sms:1 geo:1,2 fb://x twitter://x whatsapp://x http://x https://x ftp://x".split(" ")) {
            l(k);
            // Expected actions: tel dials, sms goes to SENDTO, ftp starts nothing, and every other
            // scheme is viewed, each carrying the link as its data.
            is(k.startsWith("tel") ? ACTION_DIAL : k.startsWith("sms") ? ACTION_SENDTO : k.startsWith("ftp") ? null : ACTION_VIEW, k);
        }
        st(new Intent().putExtra("launch_url", "tel:1"));
        is(null, null);
        l("mailto:a@b.c?subject=S&body=B");
        // A mailto link is split: the address stays in the data, while the subject and body query
        // parameters become extras.
        Intent i = is(ACTION_SENDTO, "mailto:a@b.c");
        assertEquals("S", i.getStringExtra(EXTRA_SUBJECT));
        assertEquals("B", i.getStringExtra(EXTRA_TEXT));
        // With activity checking on, a link that no installed app can handle must not crash the
        // launch.
        sa.checkActivities(true);
        l("tel:1");
    }

    @Test // update flow, results
    public void update() throws Exception {
        ConsentStore.component = new ConsentComponent(new ConsentModule(app, 0));
        ConsentStore.component.infoProvider.get().update = new Intent("U");
        MainActivity a = st(null);
        ShadowActivity s = shadowOf(a);
        assertEquals(124, s.getNextStartedActivityForResult().requestCode);
        // Results 0 (canceled), -1 (OK) and 7 (any other) each show their toast, and only the
        // failed one starts another for-result activity.
        int[] rc = {0, -1, 7};
        int[] ms = {R.string.request_canceled, R.string.request_succeeded, R.string.request_failed};
        for (int k = 0; k < 3; k++) {
            a.onActivityResult(124, rc[k], null);
            assertEquals(a.getString(ms[k]), ShadowToast.getTextOfLatestToast());
            assertEquals(k == 2, s.getNextStartedActivityForResult() != null);
        }
    }

    @Test // "Rate us" on fifth launch only
    public void rate() throws Exception {
        // Starting from 3, the three launches count 4, 5 and 6. Only the fifth shows the dialog,
        // so after the sixth the latest dialog is still the same one.
        p().edit().putInt("launch_count", 3).commit();
        st(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        st(null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", shadowOf(d).getTitle());
        st(null);
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
    }
}
