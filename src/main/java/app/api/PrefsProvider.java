/*
 * Gives every caller the same app-wide default SharedPreferences, so a key written through one
 * caller is read by all the others.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The preferences that hold "api_base" and "api_pins_json": the app's default preferences.
 */
public final class PrefsProvider {
    public static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
