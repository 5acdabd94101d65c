package app.newlife.helpers;

import android.content.Context;

/**
 * Preference reads under the names ObservableScrollView uses; the same as AppUtils' readers.
 */
public final class PrefManager {

    private PrefManager() {
    }

    public static String loadPref(Context context, String key) {
        return AppUtils.getStringPref(context, key);
    }

    public static boolean loadPrefB(Context context, String key) {
        return AppUtils.getBooleanPref(context, key);
    }
}
