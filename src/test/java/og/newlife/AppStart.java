/*
 * Test-side start of the app that later tests build on. launch grants permissions, builds the
 * splash, sends its config request and starts whatever screen the splash opens. home continues
 * from login through the optional mPIN offer to mainGames. next turns the last intent a screen
 * started into a running Robolectric activity, so calls must follow the app's own screen order.
 */
package og.newlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.newlife.helpers.AppUtils;
import network.ApiRequest;

/**
 * The app's own start, behind its certificate check: the launcher ss refuses this build, then
 * ss's own config request ("raw") is sent with ss as its receiver, and the screen that ss opens
 * is started.
 */
public final class AppStart {
    /**
     * The splash of the latest launch, kept static so that it outlives launch; each launch
     * overwrites it.
     */
    public static ss splash;

    public static Activity launch() {
        // The user allows what login asks for at its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_NETWORK_STATE",
                "android.permission.INTERNET", "android.permission.VIBRATE", "android.permission.WAKE_LOCK",
                "android.permission.REQUEST_INSTALL_PACKAGES",
                "android.permission.ACCESS_NOTIFICATION_POLICY", "android.permission.QUERY_ALL_PACKAGES",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS");
        // setup() runs create, start and resume, so the splash is showing before the request is
        // sent.
        splash = Robolectric.buildActivity(ss.class).setup().get();
        ArrayList list = AppUtils.getSeedList();
        list.add("raw");
        // The splash is passed as both context and receiver, so its own reply handler decides
        // which screen comes next.
        new ApiRequest(splash, splash).send(1, AppUtils.encryptPayload(AppUtils.buildParamArray(list)));
        // Waits until the splash's reply has made it start a screen; next then pops that intent.
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash);
    }

    /** From the start, logs the given stored user in (skipping the mPIN offer) and opens home (mainGames). */
    public static Activity home(String mobile, String password) {
        login screen = (login) launch();
        screen.mobileInput.setText(mobile);
        screen.passwordInput.setText(password);
        // button2 is the login button, clicked after mobileInput and passwordInput are filled.
        screen.findViewById(R.id.button2).performClick();
        // Until the user has chosen, the mPIN offer is shown and its Skip opens main; after that main starts at once.
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null || mpinOffer() != null);
        Dialog offer = mpinOffer();
        if (offer != null) {
            offer.findViewById(R.id.layout_negative).performClick();
        }
        // Two hops: login starts one screen, and that screen's start starts home, so next is
        // applied twice.
        Activity home = next(next(screen));
        Wait.until(() -> true);
        return home;
    }

    private static Dialog mpinOffer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts as the mPIN offer only while it is showing and has the layout_negative
        // (Skip) view; an older dismissed dialog yields null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.layout_negative) != null ? dialog : null;
    }

    /** Starts the screen that the given one started last. */
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the queue. If nothing was started it
        // returns null, and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The activity class is loaded by its component name, and the same intent is passed in
            // so the screen sees its extras.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
