package og.newlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.State;

/** Small steps the home, menu and settings tests share. */
public final class Taps {
    /** A user of the test's own, so no other test class changes its state. */
    public static State.User user(String mobile, String name, String email, int wallet) {
        State.User u = new State.User();
        u.mobile = mobile;
        u.name = name;
        u.email = email;
        u.password = "pass" + mobile.substring(6);
        u.wallet = wallet;
        u.created = "05 May 2024";
        TestApp.SERVER.state.users.put(u.mobile, u);
        return u;
    }

    /** Waits until the screen shows the text (a snackbar's too). */
    public static void shows(Activity screen, String text) {
        Wait.until(() -> texts(screen).contains(text));
    }

    public static List<String> texts(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    /** Like Wait.until, with the clock moved on a frame each time, so pending layouts run. */
    public static void drawn(BooleanSupplier done) {
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** The child of the list whose texts hold the given one. */
    public static View row(ViewGroup list, String text) {
        drawn(() -> true);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not listed in " + Screens.texts(list));
    }

    /** The class of the screen the given one started last (taken off the list), or null. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
