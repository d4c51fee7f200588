// Stand-in for the push notification SDK's main object.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.LogLevel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IOneSignal {
    public final Debug debug = new Debug();
    public final Notifications notifications = new Notifications();
    public Context context;
    public String appId;

    public Debug getDebug() {
        return debug;
    }

    public void initWithContext(Context context, String appId) {
        // A new application (a new process, or a new test) starts with no listeners.
        if (context != this.context) {
            notifications.listeners.clear();
        }
        this.context = context;
        this.appId = appId;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public static final class Debug {
        public LogLevel logLevel = LogLevel.WARN;

        public void setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
        }
    }

    public static final class Notifications {
        public final List<ClickListener> listeners = new CopyOnWriteArrayList<>();

        public void addClickListener(ClickListener listener) {
            listeners.add(listener);
        }

        // The user opens a notification: every listener hears of it.
        public void click(Notification notification) {
            for (ClickListener listener : listeners) {
                listener.onClick(notification);
            }
        }
    }

    public interface ClickListener {
        void onClick(Notification notification);
    }

    public static final class Notification {
        public String notificationId;
        public String title;
        public String body;
        public String launchUrl;
        public String bigPicture;
        public String category;
        // The additional data as JSON text.
        public String additionalData;
    }
}
