package og.newlife;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import stub.State;

/** Small helpers of the auth job tests: a user of the test's own, and time passing on the main looper. */
final class Auth {
    static State.User user(String mobile, String password) {
        State.User u = new State.User();
        u.mobile = mobile;
        u.name = "User " + mobile.substring(6);
        u.email = "";
        u.password = password;
        u.created = "01 Jan 2024";
        synchronized (TestApp.SERVER.state) {
            TestApp.SERVER.state.users.put(mobile, u);
        }
        return u;
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
