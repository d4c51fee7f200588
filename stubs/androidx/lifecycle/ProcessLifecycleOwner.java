// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public final Registry registry = new Registry();

    // ON_START when the app's first activity starts, ON_STOP when its last one stops.
    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        public final List<Object> observers = new CopyOnWriteArrayList<>();
        public Application application;
        public int started;
        public boolean foreground;

        public void addObserver(Object observer) {
            Application app = ActivityThread.currentApplication();
            if (app != application) {
                // A new app process (or test): forget the old one's state.
                application = app;
                observers.clear();
                started = 0;
                foreground = false;
                app.registerActivityLifecycleCallbacks(this);
            }
            // A late observer gets no catch-up event here, whereas the lifecycle library replays
            // the current state to it.
            observers.add(observer);
        }

        public void send(Lifecycle.Event event) {
            for (Object observer : observers) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on != null && on.value() == event) {
                        try {
                            method.invoke(observer);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            if (!foreground) {
                foreground = true;
                send(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // An activity being recreated (configuration change) does not leave the foreground.
            if (--started == 0 && !activity.isChangingConfigurations()) {
                foreground = false;
                // Only ON_START and ON_STOP are ever sent, the stop at once; the library also
                // sends ON_RESUME and ON_PAUSE and delays the stop.
                send(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
