/*
 * Tests the wshow transfer screen. open reaches it from home's side menu and waits for the
 * balance. toRecipient also types a mobile number and waits for the recipient lookup, and confirm
 * enters points, taps transfer and returns the latest dialog. The tests cover eligibility,
 * recipient lookup, the input checks, a completed transfer, a network failure and back. Server
 * state lasts for the whole run, so each test adds users with their own numbers and reads their
 * wallets back from that state.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiConfig;
import stub.State;

/** Transfer points to another user (wshow), from home's side menu row "Transfer Points". */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TransferTest {
    private static State.User user(String mobile, int wallet) {
        return Users.add(mobile, wallet);
    }

    private static wshow open(State.User u) {
        wshow screen = (wshow) SideMenu.open(AppStart.home(u.mobile, u.password), "007");
        // The points text fills once the balance has arrived from the server, so a non-empty text
        // means the screen is ready.
        Wait.until(() -> screen.binding.pointsText.getText().length() > 0);
        return screen;
    }

    private static String shown(wshow screen) {
        // Joined with newlines so that contains finds a message anywhere on the screen.
        return String.join("\n", Screens.texts(screen));
    }

    /** Opens wshow for the sender and looks the recipient up, so the points field shows. */
    private static wshow toRecipient(State.User from, State.User to) {
        wshow screen = open(from);
        screen.binding.mobileInput.setText(to.mobile);
        // The name layout becomes visible only after the lookup finds a registered recipient, as
        // the lookup test shows.
        Wait.until(() -> screen.binding.nameLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static Dialog confirm(wshow screen, String points) {
        screen.binding.pointsInput.setText(points);
        screen.binding.transferButton.performClick();
        Wait.until(() -> true);
        // This is the latest dialog shown in the test, so when a check stops the transfer before
        // any dialog opens, the result is an older dialog or null.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void belowTheEligibleLimitTheUnavailableMessageShows() {
        wshow screen = open(user("9811100001", 300));
        // 300 is below the 500 points that the message states, so only the unavailable layout
        // shows.
        assertEquals("₹300", screen.binding.pointsText.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.unavailableLayout.getVisibility());
        assertEquals("Point transfer needs a balance of 500 points or more.", screen.binding.unavailableText.getText().toString());
        assertEquals(View.GONE, screen.binding.confirmLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.eligibleLayout.getVisibility());
    }

    @Test
    public void recipientCheckShowsTheNameOrTheServersMessage() {
        State.User me = user("9811100002", 1000);
        wshow screen = open(me);
        // eligible: the form and the terms
        assertEquals(View.VISIBLE, screen.binding.eligibleLayout.getVisibility());
        assertTrue(shown(screen).contains("Points once transferred cannot be reversed."));

        // 9123456780 is a user already present in the server's state, registered as Second User.
        screen.binding.mobileInput.setText("9123456780");
        Wait.until(() -> screen.binding.statusText.getVisibility() == View.VISIBLE);
        assertEquals("Registered Name : Second User", screen.binding.statusText.getText().toString());
        assertEquals(screen.getColor(R.color.green_700), screen.binding.statusText.getCurrentTextColor());
        assertEquals(View.VISIBLE, screen.binding.nameLayout.getVisibility());

        // An unregistered number turns the status red and hides the name layout again.
        screen.binding.mobileInput.setText("9811199999");
        Wait.until(() -> screen.binding.statusText.getText().toString().equals("User not registered"));
        assertEquals(screen.getColor(R.color.red_900), screen.binding.statusText.getCurrentTextColor());
        assertEquals(View.GONE, screen.binding.nameLayout.getVisibility());

        // one's own number is refused on the screen
        screen.binding.mobileInput.setText(me.mobile);
        // This is checked right after setText, with no wait, and the field is cleared.
        assertTrue(shown(screen).contains("self transfer is not available"));
        assertEquals("", screen.binding.mobileInput.getText().toString());
    }

    @Test
    public void transferMovesThePointsAndRefreshesTheBalance() {
        State.User from = user("9811100003", 1000), to = user("9811100004", 50);
        wshow screen = toRecipient(from, to);
        // a leading 0 is cleared; the remaining balance follows the points
        screen.binding.pointsInput.setText("0");
        assertEquals("", screen.binding.pointsInput.getText().toString());
        screen.binding.pointsInput.setText("250");
        // 1000 − 250 = 750 is shown as the remaining balance before anything is sent.
        assertEquals("₹750", screen.binding.balanceText.getText().toString());

        Dialog dialog = confirm(screen, "250");
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString()
                .contains("Transferring 250 points to another account named : User 0004"));
        // Only the dialog's positive button sends the transfer; the sender's wallet goes from 1000
        // to 750 and the recipient's from 50 to 300.
        dialog.findViewById(R.id.layout_positive).performClick();
        Wait.until(() -> shown(screen).contains("250 points transferred to User 0004"));
        // The balance is fetched again after the success message, so it needs its own wait.
        Wait.until(() -> screen.binding.pointsText.getText().toString().equals("₹750"));
        assertEquals(750, from.wallet);
        assertEquals(300, to.wallet);
        assertEquals("", screen.binding.pointsInput.getText().toString());
        assertTrue(screen.binding.transferButton.isEnabled());
    }

    @Test
    public void pointsAreCheckedBeforeTheConfirm() {
        wshow screen = toRecipient(user("9811100005", 600), TestApp.SERVER.state.users.get("9123456780"));
        // With no points entered, the message shows, no dialog opens and the button stays enabled.
        screen.binding.transferButton.performClick();
        assertTrue(shown(screen).contains("Enter points to be transferred"));
        assertTrue(screen.binding.transferButton.isEnabled());
        confirm(screen, "50");
        // 50 is below the minimum of 100, and 700 exceeds the sender's 600; both are refused
        // before any dialog.
        assertTrue(shown(screen).contains("Transfer points should be 100 or grater"));
        confirm(screen, "700");
        assertTrue(shown(screen).contains("Insufficient points for transfer"));
        assertTrue(screen.binding.transferButton.isEnabled());
        // The wallet is still 600, so none of the refused attempts reached the server.
        assertEquals(600, TestApp.SERVER.state.users.get("9811100005").wallet);
    }

    @Test
    public void aNetworkErrorLeavesTheTransferButtonUsable() {
        State.User from = user("9811100006", 800);
        wshow screen = toRecipient(from, TestApp.SERVER.state.users.get("9123456780"));
        Dialog dialog = confirm(screen, "100");
        // With valid points, tapping transfer disables the button while the dialog is open.
        assertFalse(screen.binding.transferButton.isEnabled());
        String server = ApiConfig.baseUrl;
        // Changed only around the positive click, so the lookup and balance calls made earlier
        // used the real server; nothing normally listens on port 1, so the connection fails.
        ApiConfig.baseUrl = "http://127.0.0.1:1/";
        try {
            dialog.findViewById(R.id.layout_positive).performClick();
            Wait.until(() -> shown(screen).contains("err: Failed to connect a network"));
        } finally {
            // ApiConfig.baseUrl is static and shared by later tests, so finally puts it back even
            // if the wait fails.
            ApiConfig.baseUrl = server;
        }
        assertTrue(screen.binding.transferButton.isEnabled());
        // 800 is unchanged: the transfer never reached the server.
        assertEquals(800, from.wallet);
    }

    @Test
    public void backReturnsHome() {
        wshow screen = open(user("9811100007", 100));
        screen.getOnBackPressedDispatcher().onBackPressed();
        // Back starts mainGames by name and finishes wshow.
        assertEquals(com.evlenix.mainGames.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
