/*
 * Gives the login screen a static hook to call with its activity; the hook's body is empty and the
 * class cannot be instantiated.
 */
package setup;

import android.app.Activity;

/**
 * Screen setup run by login right after setContentView. It has nothing to do beyond what the
 * screen sets itself.
 */
public final class ActivitySetup {

    private ActivitySetup() {
    }

    public static void apply(Activity activity) {
    }
}
