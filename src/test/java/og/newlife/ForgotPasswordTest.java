/*
 * Walks the password-reset path. open() goes from login through editLayout3 to fpass and submits a
 * mobile, and the stub server issues an OTP that the test reads back from its state. The OTP
 * sheet's button starts rpas for a result. reset() builds rpas with the started intent and fills
 * it, and receiveResult hands rpas's result back to fpass, which sends the reset request. The
 * other tests cover rpas's field checks, an unknown or empty mobile, and cancelling the OTP sheet.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import views.ViewFinder;

/** Job 3: forgot password (fpass, OTP sheet, rpas, the reset request) and back to login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ForgotPasswordTest {
    /**
     * Returns fpass as soon as submit is tapped; the server's reply comes later, so callers wait
     * for the OTP dialog or the reply text.
     */
    private fpass open(String mobile) {
        login screen = (login) AppStart.launch();
        screen.findViewById(R.id.editLayout3).performClick();
        fpass f = (fpass) AppStart.next(screen);
        f.identifierField.setText(mobile);
        f.submitButton.performClick();
        return f;
    }

    /** Types the new password, then the repeat key by key, and taps Reset Password. */
    private static rpas reset(Intent started, String password, String again) {
        // setup() runs the activity through create, start and resume, so its views exist before
        // they are filled.
        rpas r = Robolectric.buildActivity(rpas.class, started).setup().get();
        ((EditText) r.findViewById(R.id.pass)).setText(password);
        // The repeat is appended one character at a time, as typing would, so anything listening
        // on cpass sees every key; the role test checks that pass keeps its text.
        for (char c : again.toCharArray()) {
            ((EditText) r.findViewById(R.id.cpass)).append(String.valueOf(c));
        }
        r.findViewById(R.id.button).performClick();
        return r;
    }

    @Test
    public void passwordIsResetThroughTheOtpAndTheNewOneLogsIn() {
        // The user starts with oldpass1, so the test can later show that the old password is
        // refused.
        Users.add("9833300001", "User 0001", "", "oldpass1", 0);
        fpass f = open("9833300001");
        Wait.until(() -> f.otpDialog != null && f.otpDialog.isShowing());
        ((EditText) f.otpDialog.findViewById(R.id.idotp)).setText(TestApp.SERVER.state.otps.get("9833300001"));
        // With the OTP typed, tapping resend_otp leads fpass to start rpas for a result, which the
        // next lines wait for and take.
        f.otpDialog.findViewById(R.id.resend_otp).performClick();
        Wait.until(() -> shadowOf(f).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(f).getNextStartedActivityForResult();
        rpas r = reset(started.intent, "newpass1", "newpass1");
        assertTrue(r.isFinishing());
        // Delivers rpas's result code and intent to fpass; only then is the reset sent to the
        // server.
        shadowOf(f).receiveResult(started.intent, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        Wait.until(() -> "newpass1".equals(TestApp.SERVER.state.users.get("9833300001").password));
        // The reply reaches the screen after the server has changed the password.
        Wait.until(() -> "0".equals(ViewFinder.getPrefs(f).getString("login_rem", "")));
        // Before this point the password changes on the server and login_rem becomes "0" on the
        // forgot screen.
        Auth.pass(1300);
        // fpass then starts login, where login_rem is still "0".
        login back = (login) AppStart.next(f);
        assertEquals("0", ViewFinder.getPrefs(back).getString("login_rem", ""));
        back.mobileInput.setText("9833300001");
        back.passwordInput.setText("oldpass1");
        back.findViewById(R.id.button2).performClick();
        // The old password no longer logs in.
        Screens.shows(back, "Invalid password");
        back.passwordInput.setText("newpass1");
        back.findViewById(R.id.button2).performClick();
        // loadstatus becoming "yes" shows that the new password logged in.
        Wait.until(() -> "yes".equals(ViewFinder.getPrefs(back).getString("loadstatus", "")));
    }

    @Test
    public void resetPasswordFieldsAreCheckedInTheirRoles() {
        // An intent without extras is enough, because the field checks refuse the form before any
        // request is made.
        rpas typed = reset(new Intent(), "newpass2", "newpass3");
        // Typing the repeat keeps the new password.
        assertEquals("newpass2", ((EditText) typed.findViewById(R.id.pass)).getText().toString());
        // Different texts in the two fields are refused with the mismatch message.
        Screens.shows(typed, "password didn't match");
        rpas empty = reset(new Intent(), "", "");
        // An empty new password is refused first, and focus moves to pass.
        Screens.shows(empty, "enter new password");
        assertTrue(empty.findViewById(R.id.pass).isFocused());
    }

    @Test
    public void unknownMobileShowsTheReplyAndAnEmptyOneIsRefused() {
        fpass f = open("9833399999");
        // The server's refusal is shown, and submit is enabled again so another mobile can be
        // tried.
        Screens.shows(f, "Mobile number is not registered");
        assertTrue(f.submitButton.isEnabled());
        f.identifierField.setText("");
        f.submitButton.performClick();
        // An empty mobile is refused on the screen itself.
        Screens.shows(f, "enter registered mobile number");
    }

    @Test
    public void cancellingTheOtpSheetLetsTheMobileBeSentAgain() {
        Users.add("9833300002", "User 0002", "", "oldpass2", 0);
        fpass f = open("9833300002");
        Wait.until(() -> f.otpDialog != null && f.otpDialog.isShowing());
        // Cancelling the OTP sheet shows its message and enables submit again, so the mobile can
        // be sent again.
        f.otpDialog.findViewById(R.id.otp_cancel).performClick();
        Screens.shows(f, "Oops! Process Cancelled");
        assertTrue(f.submitButton.isEnabled());
    }
}
