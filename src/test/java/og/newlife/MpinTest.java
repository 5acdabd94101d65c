/*
 * Tests the mPIN screen reached through login. A first login offers to set an mPIN, which must be
 * entered twice alike before the server stores it, and a later launch logs in on its own and asks
 * for it. logIn takes the login path and accepts the offer when a dialog is showing; type presses
 * keys by label because their order on the screen is shuffled. Auth.pass separates the steps that
 * follow a typed PIN.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evlenix.main;
import com.evlenix.pinlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import views.ViewFinder;

/** Job 4: the mPIN (pinlock): set it twice, then later starts ask for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MpinTest {
    /** Logs in from the start and returns the screen the login opened. */
    private static Activity logIn(String mobile, String password) {
        login screen = (login) AppStart.launch();
        screen.mobileInput.setText(mobile);
        screen.passwordInput.setText(password);
        screen.findViewById(R.id.button2).performClick();
        // The login counts as done once loadstatus reads yes.
        Wait.until(() -> "yes".equals(ViewFinder.getPrefs(screen).getString("loadstatus", "")));
        // The offer is accepted only when a dialog is showing; otherwise the next screen is taken
        // as it is.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            // The mPIN offer: Set mPIN.
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive).performClick();
        }
        return AppStart.next(screen);
    }

    /** Taps the keys whose (shuffled) labels are the given digits. */
    private static void type(pinlock p, String digits) {
        TextView[] keys = {p.binding.digit0Button, p.binding.digit1Button, p.binding.digit2Button, p.binding.digit3Button,
                p.binding.digit4Button, p.binding.digit5Button, p.binding.digit6Button, p.binding.digit7Button,
                p.binding.digit8Button, p.binding.digit9Button};
        // Each digit is matched against all ten labels, and the click goes to the key's parent
        // view.
        for (char d : digits.toCharArray()) {
            for (TextView key : keys) {
                if (key.getText().toString().equals(String.valueOf(d))) {
                    ((View) key.getParent()).performClick();
                }
            }
        }
    }

    @Test
    public void mpinIsSetTwiceAndLaterStartsAskForIt() {
        Users.add("9844400001", "User 0001", "", "pinpass1", 0);
        pinlock set = (pinlock) logIn("9844400001", "pinpass1");
        type(set, "2580");
        Auth.pass(200);
        assertEquals("Enter mPIN Again", set.binding.statusText.getText().toString());
        type(set, "2580");
        // The server must hold 2580 before the screen records mpinSet, so the two waits run in
        // that order.
        Wait.until(() -> "2580".equals(TestApp.SERVER.state.users.get("9844400001").mpin));
        // The reply reaches the screen after the server has stored the mPIN.
        Wait.until(() -> !ViewFinder.getPrefs(set).getString("mpinSet", "").isEmpty());
        assertEquals("set", ViewFinder.getPrefs(set).getString("mpinSet", ""));
        // After a further pause the screen moves on to main.
        Auth.pass(900);
        assertEquals(main.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // A later start logs in by itself and asks for the mPIN.
        login again = (login) AppStart.launch();
        Auth.pass(500);
        Wait.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        pinlock ask = (pinlock) AppStart.next(again);
        assertEquals("Enter mPIN to Login", ask.binding.statusText.getText().toString());
        type(ask, "2580");
        assertEquals(main.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondEntryThatDiffersStartsOver() {
        Users.add("9844400002", "User 0002", "", "pinpass2", 0);
        pinlock set = (pinlock) logIn("9844400002", "pinpass2");
        type(set, "1234");
        Auth.pass(200);
        type(set, "4321");
        // A second PIN that differs from the first shows the mismatch, then resets to a new first
        // entry with the field cleared, and nothing reaches the server.
        assertEquals("mPIN not matched", set.binding.statusText.getText().toString());
        Auth.pass(1200);
        assertEquals("Enter new mPIN", set.binding.statusText.getText().toString());
        assertEquals("", set.binding.pinInput.getText().toString());
        assertNull(TestApp.SERVER.state.users.get("9844400002").mpin);
    }

    @Test
    public void wrongMpinIsRefusedAndTheForgotLinkOpensWhatsApp() {
        Users.add("9844400003", "User 0003", "", "pinpass3", 0);
        pinlock set = (pinlock) logIn("9844400003", "pinpass3");
        type(set, "1357");
        Auth.pass(200);
        type(set, "1357");
        Wait.until(() -> "set".equals(ViewFinder.getPrefs(set).getString("mpinSet", "")));
        login again = (login) AppStart.launch();
        Auth.pass(500);
        Wait.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        pinlock ask = (pinlock) AppStart.next(again);
        type(ask, "2468");
        // A wrong mPIN starts nothing, and after a pause the prompt and an empty field return.
        assertEquals("Invalid mPIN Entered", ask.binding.statusText.getText().toString());
        assertNull(shadowOf(ask).getNextStartedActivity());
        Auth.pass(1200);
        assertEquals("Enter mPIN to Login", ask.binding.statusText.getText().toString());
        assertEquals("", ask.binding.pinInput.getText().toString());
        // The error row opens a dialog whose positive button starts a WhatsApp chat link on wa.me.
        ask.binding.errorLayout.performClick();
        // Request mPIN in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive).performClick();
        Uri chat = shadowOf(ask).getNextStartedActivity().getData();
        assertEquals("wa.me", chat.getHost());
        assertEquals("/+910000000000", chat.getPath());
    }
}
