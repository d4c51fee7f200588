/*
 * OneSignal click listener that copies the clicked notification's fields into the shared settings
 * object, then asks the handler to open the app with the notification id.
 */
package notifications;

import com.onesignal.IOneSignal;

import config.NotificationSettings;

import handlers.AppActionHandler;

/**
 * Copies a clicked notification into the settings and lets the handler act on it.
 */
public final class NotificationClickListener implements IOneSignal.ClickListener {
    public final NotificationSettings settings;
    public final AppActionHandler handler;

    public NotificationClickListener(NotificationSettings settings, AppActionHandler handler) {
        this.settings = settings;
        this.handler = handler;
    }

    @Override
    public void onClick(IOneSignal.Notification notification) {
        settings.title = notification.title;
        settings.message = notification.body;
        settings.launchUrl = notification.launchUrl;
        settings.imageUrl = notification.bigPicture;
        settings.category = notification.category;
        settings.extraData = notification.additionalData;
        // The settings are written before open is called because the handler reads the launch URL
        // from them. They keep the last clicked notification's values afterwards.
        handler.open(notification.notificationId, settings);
    }
}
