/*
 * Registers new users from the login screen's Register button and checks both the register
 * screen's field checks and its OTP sheet. fill opens the register screen, types the four fields
 * and presses proceed, which sends a request whose last params are checked and then shows the OTP
 * sheet. The correct OTP is read from the server state: a right code creates the user there and
 * sets login_f, and a wrong one leaves no user. After a successful register the test returns to
 * login, which logs the new user in from the saved prefs.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import views.ViewFinder;

/** Job 2: register from login (name, e-mail, mobile, password, then the OTP sheet). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RegisterTest {
    private RegisterActivity fill(String name, String email, String mobile, String password) {
        login screen = (login) AppStart.launch();
        // The caption is checked before the tap, so a layout that no longer has Register on this
        // button fails here rather than on a later step.
        assertEquals("Register", ((TextView) screen.findViewById(R.id.button7cpation)).getText().toString());
        screen.findViewById(R.id.button7cpation).performClick();
        RegisterActivity r = (RegisterActivity) AppStart.next(screen);
        r.binding.nameInput.setText(name);
        r.binding.emailInput.setText(email);
        r.binding.numberInput.setText(mobile);
        r.binding.passInput.setText(password);
        r.findViewById(R.id.btnProceed).performClick();
        return r;
    }

    private static boolean sheetShown(RegisterActivity r) {
        // otpDialog stays null until the sheet is first built, hence the null check before
        // isShowing.
        return r.otpDialog != null && r.otpDialog.isShowing();
    }

    @Test
    public void newUserRegistersWithTheOtpAndIsLoggedIn() {
        RegisterActivity r = fill("New Person", "new.person@example.com", "9822200001", "newpass1");
        // The availability check sent first ends with the name, e-mail and password.
        int sent = r.requestParams.size();
        assertEquals(List.of("verify", "New Person", "new.person@example.com", "newpass1"),
                r.requestParams.subList(sent - 4, sent));
        Wait.until(() -> sheetShown(r));
        ((EditText) r.otpDialog.findViewById(R.id.edtOtp)).setText(TestApp.SERVER.state.otps.get("9822200001"));
        r.otpDialog.findViewById(R.id.btnSendOtp).performClick();
        Wait.until(() -> "1".equals(ViewFinder.getPrefs(r).getString("login_f", "")));
        stub.State.User u = TestApp.SERVER.state.users.get("9822200001");
        assertEquals("New Person", u.name);
        assertEquals("new.person@example.com", u.email);
        assertEquals("newpass1", u.password);
        // Back to login, which logs the new user in with the saved prefs.
        Auth.pass(1300);
        login back = (login) AppStart.next(r);
        Auth.pass(500);
        Wait.until(() -> "yes".equals(ViewFinder.getPrefs(back).getString("loadstatus", "")));
        assertEquals("New Person", ViewFinder.getPrefs(back).getString("name", ""));
    }

    @Test
    public void wrongOtpIsRefusedAndCancellingTheSheetSaysSo() {
        RegisterActivity r = fill("Other Person", "", "9822200002", "otherpass1");
        Wait.until(() -> sheetShown(r));
        String otp = TestApp.SERVER.state.otps.get("9822200002");
        ((EditText) r.otpDialog.findViewById(R.id.edtOtp)).setText(otp.substring(0, 5) + (otp.charAt(5) == '0' ? '1' : '0'));
        r.otpDialog.findViewById(R.id.btnSendOtp).performClick();
        TextView error = r.otpDialog.findViewById(R.id.txtOtpError);
        // The error is awaited rather than read once, because the reply comes after the click.
        Wait.until(() -> "[Invalid OTP]".equals(error.getText().toString()));
        // A refused code creates no user on the server.
        assertFalse(TestApp.SERVER.state.users.containsKey("9822200002"));
        // Tapping txtResendOnly here dismisses the sheet and shows the cancelled message.
        r.otpDialog.findViewById(R.id.txtResendOnly).performClick();
        Screens.shows(r, "Oops! Cancelled");
        assertFalse(r.otpDialog.isShowing());
    }

    @Test
    public void fieldsAreCheckedOnScreen() {
        // The name takes letters and spaces only; the e-mail field takes "@" and ".".
        RegisterActivity r = fill("Ann3 Lee", "ann.lee", "9822200003", "annpass1");
        // The digit is dropped from the name as it is typed, so "Ann3 Lee" reads "Ann Lee".
        assertEquals("Ann Lee", r.binding.nameInput.getText().toString());
        Screens.shows(r, "enter valid email id");
        // A failed field check stops before any OTP request, so the sheet is never built.
        assertNull(r.otpDialog);
        r.binding.emailInput.setText("ann@example.com");
        r.binding.passInput.setText("short");
        r.findViewById(R.id.btnProceed).performClick();
        Screens.shows(r, "password length is too short");
        assertNull(r.otpDialog);
    }
}
