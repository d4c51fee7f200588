/*
 * Robolectric tests of what the application sets up at start: the notification click handler, the
 * app-open ad manager, banner and interstitial ads, the multidex log, a parcelable callback and
 * internal ad classes. Tests share the application object and a current activity held in cur. The
 * app-open ad follows the app's foreground and background changes, and go() produces them by
 * stopping the previous activity before starting a new one.
 */
package com.evdatec.rajsamanpariksha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.widget.LinearLayout;
import banner.*;
import callback.CallbackParcelable;
import com.evdatec.rajsamanpariksha.activities.*;
import com.evdatec.rajsamanpariksha.application.MyApplication;
import com.google.android.gms.internal.ads.*;
import com.onesignal.*;
import helpers.NavigationHelper;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupServicesTest {
    MyApplication app;
    ActivityController<Activity> cur;

    @Before
    public void up() throws Exception {
        TestServer.start();
        // Activities may load app data, so an empty slider list is served for them.
        TestServer.serve("/app_data.json", 200, "{\"sliders\":[]}");
        // A static interstitial left from an earlier test would otherwise leak into this one.
        NavigationHelper.interstitial = null;
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Activity go() { // ON_STOP (if any), ON_START
        // Pausing and stopping the previous activity before the next one starts sends the app to
        // the background and back.
        if (cur != null) cur.pause().stop();
        cur = Robolectric.buildActivity(Activity.class).setup();
        idle();
        return cur.get();
    }

    static boolean logged(String t, String m) {
        return ShadowLog.getLogsForTag(t).stream().anyMatch(l -> l.msg.equals(m));
    }

    static BannerView ad(Activity a) {
        return (BannerView) ((LinearLayout) a.findViewById(R.id.adContainer)).getChildAt(0);
    }

    @Test // 1
    public void notification() {
        // OneSignal.instance holds the client the application started; its settings are checked as
        // given.
        var os = (IOneSignal) OneSignal.instance.getValue();
        assertEquals("VERBOSE", os.debug.logLevel.name());
        assertSame(app, os.context);
        assertEquals("YOUR_ONESIGNAL_APP_ID", os.appId);
        var n = new IOneSignal.Notification();
        n.notificationId = "n1";
        n.launchUrl = "https://x.org/a";
        os.getNotifications().click(n);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Both extras joined: id is n1 and launch_url is the notification's URL.
        assertEquals("n1" + n.launchUrl, i.getStringExtra("id") + i.getStringExtra("launch_url"));
        var a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        // Given these extras, MainActivity starts a new intent whose data is the launch URL.
        assertEquals(n.launchUrl, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test // 2: AppTask; load, show, dismiss
    public void appOpenAd() throws Exception {
        // The ad calls below run only after MobileAds has logged that initialization is complete.
        TestServer.await(() -> logged("MobileAds", "Initialization complete"));
        var m = app.appOpenAdManager;
        // The first start loads an ad, and the second go() brings the app to the foreground again
        // and shows that ad on the new activity.
        go();
        var ad = m.appOpenAd;
        assertSame(go(), ad.shownOn);
        assertTrue(m.isShowingAd);
        ad.dismiss();
        assertNull(m.appOpenAd);
        assertFalse(m.isShowingAd);
        // Dismissing clears the ad and the showing flag; idling lets the next load complete.
        idle();
        assertNotNull(m.appOpenAd);
    }

    @Test // 2: already showing; 4 hours
    public void appOpenBranches() {
        var m = app.appOpenAdManager;
        go();
        go();
        var ad = m.appOpenAd;
        // While an ad is showing, a foreground event only logs and starts no load.
        app.onMoveToForeground();
        assertTrue(logged("AppOpenAdManager", "The app open ad is already showing."));
        assertFalse(m.isLoadingAd);
        ad.dismiss();
        idle();
        ad = m.appOpenAd;
        // 14400000 ms is 4 × 3600 × 1000, four hours. Aging the loaded ad by that much means the
        // next start does not show it but replaces it with a new load.
        m.loadTime -= 14400000L;
        go();
        assertNull(ad.shownOn);
        assertNotSame(ad, m.appOpenAd);
    }

    @Test // 3
    public void banners() {
        var v = ad(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", v.adUnitId);
        assertSame(BannerSize.STANDARD, v.adSize);
        assertNotNull(v.request);
        var s = Robolectric.buildActivity(SubCategoryListActivity.class).setup().get();
        v = ad(s);
        // Sub-category screens use an adaptive 320x50 banner that collapses at the bottom.
        assertTrue(v.adSize.adaptive);
        assertEquals("320x50", v.adSize.width + "x" + v.adSize.height);
        assertEquals("bottom", v.request.extras.getString("collapsible"));
        var h = new NavigationHelper(s);
        // refresh() puts an interstitial into the static field once the looper idles.
        h.refresh();
        idle();
        var i = NavigationHelper.interstitial;
        // In these calls the interstitial is shown only when the second argument is 1; after a
        // show, a new one is loaded on idle.
        h.recordNavigation(s, 2);
        assertNull(i.shownOn);
        h.recordNavigation(s, 1);
        assertSame(s, i.shownOn);
        idle();
        i = NavigationHelper.interstitial;
        h.recordNavigation(s, 2);
        assertNull(i.shownOn);
    }

    @Test // 4
    public void multidex() {
        assertTrue(logged("MultiDex", "VM has multidex support, MultiDex support library is disabled."));
    }

    @Test // 5
    public void parcel() throws Exception {
        int[] got = {0};
        var cp = new CallbackParcelable() {
            public void notifyCallback(int c, Bundle b) {
                got[0] = c + b.getInt("k");
            }
        };
        var p = Parcel.obtain();
        cp.writeToParcel(p, 0);
        // The same callback written twice gives the same binder object on both reads.
        cp.writeToParcel(p, 0);
        p.setDataPosition(0);
        assertSame(p.readStrongBinder(), p.readStrongBinder());
        p.setDataPosition(0);
        var b = new Bundle();
        b.putInt("k", 5);
        // The receiver gets 7 and the bundle's 5, so got[0] becomes 7 + 5 = 12.
        CallbackParcelable.CREATOR.createFromParcel(p).binder.notifyCallback(7, b);
        assertEquals(12, got[0]);
    }

    @Test // 6
    public void adInternals() {
        var s = new I1(new J1_2(44100, 441000, 1000, 1000000));
        assertEquals(10000000, s.a());
        assertEquals(1000, s.g(0).first.position);
        assertEquals(470500, s.g(5000000).first.position);
        assertEquals(999999, s.g(20000000).second.position);
        var got = new ArrayList<String>();
        // The binder checks the interface descriptor, then records each transaction as its code
        // followed by the string it carries.
        var il = new Il(new Jl("u"), new mk(new F9(new Binder() {
            protected boolean onTransact(int c, Parcel d, Parcel r, int f) {
                d.enforceInterface(F9.DESCRIPTOR);
                got.add(c + d.readString());
                return true;
            }
        })));
        il.q(); il.j(); il.a(); il.d(); il.i(); il.f(); il.g();
        il.p(new z2.z0_2(3));
        il.D(2);
        var e = new ArrayList<String>();
        // Each entry's digit becomes an errorCode field, and the code 1 goes in front. For
        // example, FailedToLoad3 gives
        // 1{"format":"interstitial","adUnitId":"u","event":"onAdFailedToLoad","errorCode":3}.
        for (String x : "Clicked0 Closed0 Loaded0 Opened0 FailedToLoad3 FailedToLoad2".split(" "))
            e.add("1{\"format\":\"interstitial\",\"adUnitId\":\"u\",\"event\":\"onAd"
                    + x.replaceAll("\\d", "\",\"errorCode\":$0}"));
        assertEquals(e, got);
    }
}
