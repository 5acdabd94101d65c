/*
 * Uses the package name as the channel id, so every caller gets the same id for this app.
 */
package notices;

import android.content.Context;

/**
 * The id of the app's notification channel (the splash screen creates the channel under it).
 */
public final class ChannelIdProvider {

    private ChannelIdProvider() {
    }

    public static String getChannelId(Context context) {
        return context.getPackageName();
    }
}
