/*
 * Logs in, opens the side menu from home's notice icon, scrolls its list to the end and taps the
 * row whose button reads Logout, then checks what follows. tapLogout can clear the server session
 * first, which makes the logout request be refused. A successful logout clears the session on the
 * server and opens login with no password and no automatic login; a refused one shows the reply
 * and offers the button again.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenix.MainActivity;
import com.evlenix.mainGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 5: log out from the side menu (MainActivity, "Logout", code 015). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LogoutTest {
    /** From home, opens the side menu and taps its Logout row; returns the menu. */
    private static MainActivity tapLogout(String mobile, String password, stub.State.User u, boolean endSessionFirst) {
        mainGames home = (mainGames) AppStart.home(mobile, password);
        home.binding.noticeIcon.performClick();
        MainActivity menu = (MainActivity) AppStart.next(home);
        RecyclerView list = menu.binding.menuList;
        // Only laid-out rows are children of the recycler, so the last item must be scrolled into
        // view before logout can find its button.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Wait.until(() -> logout(menu) != null);
        if (endSessionFirst) {
            // A null session on the server makes the logout request below be refused.
            u.session = null;
        }
        logout(menu).performClick();
        return menu;
    }

    /**
     * Searches only the rows currently laid out and returns null when none has a button reading
     * Logout.
     */
    private static Button logout(MainActivity menu) {
        RecyclerView list = menu.binding.menuList;
        for (int i = 0; i < list.getChildCount(); i++) {
            Button b = list.getChildAt(i).findViewById(R.id.button);
            if (b != null && b.getText().toString().equals("Logout")) {
                return b;
            }
        }
        return null;
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        stub.State.User u = Users.add("9855500001", "User 0001", "", "outpass1", 0);
        MainActivity menu = tapLogout("9855500001", "outpass1", u, false);
        Wait.until(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // A successful logout leaves the user with no session on the server.
        assertNull(u.session);
        login back = (login) AppStart.next(menu);
        assertTrue(menu.isFinishing());
        // The saved login no longer logs in by itself.
        assertEquals("", back.passwordInput.getText().toString());
        // Even after Auth.pass(500) no screen starts, since no password was refilled.
        Auth.pass(500);
        assertNull(shadowOf(back).getNextStartedActivity());
        // Logging in again (no mPIN offer now) opens home.
        assertTrue(AppStart.home("9855500001", "outpass1") instanceof mainGames);
    }

    @Test
    public void refusedLogoutShowsTheReplyAndTheButtonAgain() {
        stub.State.User u = Users.add("9855500002", "User 0002", "", "outpass2", 0);
        MainActivity menu = tapLogout("9855500002", "outpass2", u, true);
        // The refusal is shown with an err: prefix before the server's message.
        Screens.shows(menu, "err: Session expired, please login again");
        Button button = logout(menu);
        // The button is visible and enabled again, so logout can be retried.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.isEnabled());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
