/*
 * Opens My Profile from the side menu for a newly seeded user and checks what the profile screen
 * lists. The open helper adds the user to the server state, sets its creation date, taps the menu
 * row and waits for the name line, so each test starts on a loaded profile. The tests then read
 * the screen's visible texts, and back must finish the screen.
 */
package og.newlife;

import static org.junit.Assert.assertTrue;

import com.evlenix.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stub.State;

/** Job 7 (and its back, job 9): My Profile from the side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "h2000dp")
public class ProfileTest {
    private static profile open(String mobile, String email) {
        State.User u = Users.add(mobile, "Profile Person", email, 750);
        // The creation date is set after adding so the "Account created" line has a known value to
        // match.
        u.created = "05 May 2024";
        MainActivity menu = MenuTest.menu(u);
        MenuTest.tap(menu, "My Profile");
        profile screen = (profile) AppStart.next(menu);
        // Waiting for the name line means the profile data has arrived before the caller reads the
        // other lines.
        Screens.shows(screen, "Name   :  Profile Person");
        return screen;
    }

    @Test
    public void theProfileShowsTheUsersDetailsAndBackCloses() {
        profile screen = open("9700000401", "pp@example.com");
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("Mobile :  +91 9700000401"));
        assertTrue(texts.toString(), texts.contains("Email   :  pp@example.com"));
        assertTrue(texts.toString(), texts.contains("₹750"));
        assertTrue(texts.toString(), texts.contains("Account created : 05 May 2024"));
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMissingEmailShowsNA() {
        // An empty e-mail is seeded here, and the screen is expected to show NA in its place.
        profile screen = open("9700000402", "");
        assertTrue(Screens.texts(screen).contains("Email   :  NA"));
    }
}
