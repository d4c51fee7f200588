/*
 * Holder that NotificationClickListener fills from a clicked notification before AppActionHandler
 * reads its launch URL.
 */
package config;

/**
 * Filled from a clicked notification.
 */
public final class NotificationSettings {
    public String title;
    public String message;
    public String launchUrl;
    public String imageUrl;
    public String category;
    public String extraData;
    public String appId;
}
