package config;

/**
 * Filled from a clicked notification.
 */
public final class NotificationSettings {
    public Object title;
    public Object message;
    public Object launchUrl;
    public Object imageUrl;
    public Object category;
    public Object extraData;
    public Object appId;
}
