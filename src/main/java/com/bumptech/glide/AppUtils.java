package com.bumptech.glide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import actionbar.ActionBarController;

import appcompat.BaseActivity;

import com.evdatec.rajsamanpariksha.R;
import com.evdatec.rajsamanpariksha.models.ItemListModel;

import common.AppPreferences;

import consent.ConsentInfo;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's utilities: theme, toolbar, update check, rating prompt, links and file names.
 */
public final class AppUtils {
    // The night flag that applyTheme applied to each activity, for recreateOnThemeChange to compare
    // with the stored one.
    private static final Map<Activity, Boolean> appliedNight = new WeakHashMap<>();

    private static boolean storedNight(Activity activity) {
        return new AppPreferences(activity).sharedPreferences.getBoolean("theme", false);
    }

    /** Sets the day or night theme from the stored "theme" flag; call before the layout. */
    public static void applyTheme(Activity activity) {
        boolean night = storedNight(activity);
        activity.setTheme(night ? R.style.AppTheme_Night : R.style.AppTheme);
        appliedNight.put(activity, night);
    }

    /** Recreates the activity when the stored flag no longer matches the theme it has. */
    public static void recreateOnThemeChange(Activity activity) {
        Boolean applied = appliedNight.get(activity);
        if (applied != null && applied != storedNight(activity)) {
            activity.recreate();
        }
    }

    public static void setupToolbar(BaseActivity activity, Toolbar toolbar, String title, boolean back) {
        activity.setSupportActionBar(toolbar);
        ActionBarController actionBar = activity.getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(back);
    }

    /** Starts an available update or consent form for result 124. */
    public static void startAvailableUpdate(Activity activity, ConsentInfo info) {
        Intent update = info.availableUpdate();
        if (update != null) {
            activity.startActivityForResult(update, 124);
        }
    }

    /** Counts launches and, on the fifth, offers once to rate the app. */
    public static void countLaunchAndAskRating(Activity activity, AppPreferences preferences) {
        int launches = preferences.sharedPreferences.getInt("launch_count", 0) + 1;
        preferences.editor.putInt("launch_count", launches).apply();
        if (launches == 5) {
            new AlertDialog.Builder(activity)
                    .setTitle("Rate us")
                    .setMessage("Enjoying the app? Please rate it.")
                    .setPositiveButton("Rate", (dialog, which) ->
                            openUrl(activity, "market://details?id=" + activity.getPackageName()))
                    .setNegativeButton("Later", null)
                    .show();
        }
    }

    public static void sendMail(Activity activity, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(activity, intent);
    }

    public static void openUrl(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The item's file name in the files folder: the last path segment of its URL. */
    public static String fileName(ItemListModel item) {
        String url = item.getUrl();
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
