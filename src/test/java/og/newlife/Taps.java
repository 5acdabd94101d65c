/*
 * Shared helpers for the home, menu and settings tests. drawn polls a condition while moving the
 * main looper's clock forward, and row uses it so that a list lays out before it finds a child by
 * its text. started takes the next recorded activity intent off a screen.
 */
package og.newlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Small steps the home, menu and settings tests share. */
public final class Taps {
    /** Like Wait.until, with the clock moved on a frame each time, so pending layouts run. */
    public static void drawn(BooleanSupplier done) {
        Wait.until(() -> {
            // Each poll moves the paused main looper 20 ms forward and runs the tasks due in that
            // span, so posted layouts and animations progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** The child of the list whose texts hold the given one. */
    public static View row(ViewGroup list, String text) {
        // The condition is always true: this only advances at least one frame, so the children
        // exist before the scan.
        drawn(() -> true);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Only children that have been laid out are scanned, so a row scrolled off screen is
        // reported as not listed as well.
        throw new AssertionError(text + " not listed in " + Screens.texts(list));
    }

    /** The class of the screen the given one started last (taken off the list), or null. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null covers both cases: nothing was started, or the intent named no component class, as
        // with an implicit view intent.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
