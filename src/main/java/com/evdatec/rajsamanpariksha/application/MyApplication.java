/*
 * Application class that sets up multidex before anything else runs, then starts OneSignal push
 * notifications, a background task and app-open ads. The activity callbacks keep currentActivity
 * pointing at the most recently started or resumed activity. The process lifecycle observer keeps
 * inForeground current. onMoveToForeground reads both fields, along with the manager created at
 * the end of onCreate, to decide whether to show a cached app-open ad or load a new one.
 */
package com.evdatec.rajsamanpariksha.application;

import kotlin.Lazy;

import com.onesignal.IOneSignal;
import com.onesignal.OneSignal;

import callbacks.ShowCompleteListener;

import ads.AppOpenAdCallback;
import ads.AppOpenAdManager;

import com.onesignal.debug.LogLevel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.internal.ads.Y5_2;

import handlers.AppActionHandler;

import java.io.File;
import java.util.Date;
import java.util.HashSet;

import config.NotificationSettings;

import multidex.MultiDexInstaller;

import notifications.NotificationClickListener;

import tasks.AppTask;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final int DEFAULT_FLAGS;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Target activity for showing or loading an ad; null after any activity is destroyed until
     * another one starts or resumes.
     */
    public Activity currentActivity;
    /**
     * Written by the process ON_START and ON_STOP handlers and read through manager.application
     * when deciding whether an ad may be shown.
     */
    public boolean inForeground = false;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // When the runtime already loads multiple dex files, patching is skipped entirely.
        if (MultiDexInstaller.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                // A test Context yields no ApplicationInfo, so installation stops here and the
                // "install done" log is never reached.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation failure is rethrown unchecked, which aborts application
                // startup.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity was destroyed, even one that is not the current one.
        currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // Set on both start and resume, so the reference is already current when the process
        // ON_START event triggers an ad.
        currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        NotificationSettings notificationSettings = new NotificationSettings();
        notificationSettings.title = "";
        notificationSettings.message = "";
        notificationSettings.launchUrl = "";
        notificationSettings.imageUrl = "";
        notificationSettings.category = "";
        notificationSettings.extraData = "";
        notificationSettings.appId = "YOUR_ONESIGNAL_APP_ID";

        // The click listener gets these settings and this handler, so notification taps are routed
        // back into the app.
        AppActionHandler actionHandler = new AppActionHandler(this, 4);
        Lazy oneSignalInstance = OneSignal.instance;
        ((IOneSignal) oneSignalInstance.getValue()).getDebug().setLogLevel(LogLevel.VERBOSE);
        String appId = notificationSettings.appId;
        ((IOneSignal) oneSignalInstance.getValue()).initWithContext(this, appId);
        ((IOneSignal) oneSignalInstance.getValue()).getNotifications()
                .addClickListener(new NotificationClickListener(notificationSettings, actionHandler));

        // Registering this object for activity callbacks is what keeps currentActivity filled.
        registerActivityLifecycleCallbacks(this);
        Thread thread = new Thread(new AppTask(this, 8));
        thread.start();
        // Registers for process-wide ON_START and ON_STOP, which drive onMoveToForeground and
        // onMoveToBackground.
        ProcessLifecycleOwner.instance.registry.addObserver(this);
        appOpenAdManager = new AppOpenAdManager(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        inForeground = true;
        AppOpenAdManager manager = this.appOpenAdManager;
        Activity activity = this.currentActivity;
        ShowCompleteListener listener = new ShowCompleteListener(10);
        // Returns early while an ad is on screen, so a second ad is never stacked over the first.
        if (manager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (manager.appOpenAd != null && new Date().getTime() - manager.loadTime < 14400000L) {
            // a loaded ad is only used within four hours
            if (!manager.application.inForeground) {
                Log.d("AppOpenAdManager", "The ad can not be shown when app is not in foreground.");
            } else {
                // The callback is attached and isShowingAd is set before show() is called, so a
                // start event that arrives during showing takes the first branch.
                Y5_2 appOpenAd = manager.appOpenAd;
                AppOpenAdCallback callback = new AppOpenAdCallback(manager, listener, activity);
                appOpenAd.callbacks.showCallback = callback;
                manager.isShowingAd = true;
                appOpenAd.show(activity);
            }
        } else {
            // Reached when no ad is cached or the cached one has expired. For example, an ad
            // loaded five hours ago gives 18000000 ms, which is not below 14400000, so a fresh ad
            // is requested instead.
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            manager.loadAd(activity);
        }
    }
}
