/*
 * Moves the main looper's clock on by millis, running every task due in that time.
 */
package og.newlife;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** A small helper of the auth job tests: time passing on the main looper. */
final class Auth {
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
