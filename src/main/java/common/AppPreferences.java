/*
 * Opens the private "app_prefs" file and keeps both it and one editor from it, so callers read and
 * write through the same store.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file and its editor.
 */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
        editor = prefs.edit();
    }
}
