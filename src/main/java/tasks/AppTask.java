/*
 * Runnable that starts the ads SDK initialisation with the application context, handing it an
 * InitializationListener that logs completion and carries this task's mode.
 */
package tasks;

import adinit.InitializationListener;

import com.evdatec.rajsamanpariksha.application.MyApplication;
import com.google.android.gms.ads.MobileAds;

/**
 * Initialises the ads SDK; MyApplication runs it on its own thread.
 */
public final class AppTask implements Runnable {
    public final int mode;
    public final MyApplication application;

    public AppTask(MyApplication application, int mode) {
        this.mode = mode;
        this.application = application;
    }

    @Override
    public void run() {
        MobileAds.initialize(application, new InitializationListener(mode));
    }
}
