/*
 * Exercises the login screen against the test server by typing a mobile and password, tapping
 * button2 and checking what is saved, shown or started. typeAndTap launches a fresh login from the
 * app's start for each attempt. A success is seen as loadstatus "yes" in prefs and the app's token
 * equal to the server's session. A first login offers an mPIN, whose Skip opens main; a remembered
 * login refills both fields and, after Auth.pass, logs in with no tap.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.newlife.helpers.AppState;
import views.ViewFinder;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LoginTest {
    /**
     * The mobile field is found by its resource id and the password field by a raw numeric id;
     * button2 submits.
     */
    private login typeAndTap(String mobile, String password) {
        login screen = (login) AppStart.launch();
        ((EditText) screen.findViewById(R.id.loginSliderLayout)).setText(mobile);
        ((EditText) screen.findViewById(2131296668)).setText(password);
        screen.findViewById(R.id.button2).performClick();
        return screen;
    }

    @Test
    public void storedUserLogsInAndTheNextScreenStarts() {
        login screen = typeAndTap("9876543210", "test1234");
        Wait.until(() -> "yes".equals(ViewFinder.getPrefs(screen).getString("loadstatus", "")));
        assertEquals("Test User", ViewFinder.getPrefs(screen).getString("name", ""));
        // The token kept in AppState must equal the session the server stored for this user.
        assertEquals(AppState.token, TestApp.SERVER.state.users.get("9876543210").session);
        // No mPIN chosen yet: the mPIN offer is shown; Skip opens main.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_negative).performClick();
        assertEquals(com.evlenix.main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginNotToBeRememberedKeepsNoPassword() {
        login screen = (login) AppStart.launch();
        // With remember unchecked no password is saved; reading "-1" back means the pass key was
        // never written.
        screen.rememberCheckBox.setChecked(false);
        screen.mobileInput.setText("9876543210");
        screen.passwordInput.setText("test1234");
        screen.findViewById(R.id.button2).performClick();
        Wait.until(() -> "yes".equals(ViewFinder.getPrefs(screen).getString("loadstatus", "")));
        assertEquals("-1", ViewFinder.getPrefs(screen).getString("pass", "-1"));
    }

    @Test
    public void wrongPasswordShowsTheForgotLink() {
        login screen = typeAndTap("9876543210", "wrongpass");
        // A wrong password reveals the forgot link and starts no screen.
        Wait.until(() -> screen.binding.forgotText.getVisibility() == android.view.View.VISIBLE);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void shortMobileIsRefusedOnScreen() {
        login screen = typeAndTap("98765", "test1234");
        Wait.until(() -> true);
        // Typing the password after a short mobile clears it, so the tap is refused for it.
        assertEquals("", screen.passwordInput.getText().toString());
        assertTrue(Screens.texts(screen).contains("enter login password"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void serverErrorAndBlockedAccountAreShown() {
        // An unregistered mobile gets the server's message and keeps the forgot link hidden; a
        // blocked account gets an Access Denied alert.
        login unknown = typeAndTap("9811100000", "whatever1");
        Screens.shows(unknown, "Mobile number is not registered");
        assertEquals(android.view.View.GONE, unknown.binding.forgotText.getVisibility());
        login blocked = typeAndTap("9000000001", "blocked123");
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("Access Denied"));
        assertNull(shadowOf(blocked).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedOnScreen() {
        login screen = typeAndTap("9876543210", "");
        Wait.until(() -> true);
        assertTrue(Screens.texts(screen).contains("enter login password"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rememberedLoginFillsTheFieldsAndLogsInByItself() {
        // This Users.add overload also takes the password, so the first login below succeeds with
        // it.
        Users.add("9811100001", "User 0001", "", "remember1", 0);
        login first = typeAndTap("9811100001", "remember1");
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Skip in the mPIN offer.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_negative).performClick();
        assertEquals(com.evlenix.main.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        login again = (login) AppStart.launch();
        assertEquals("9811100001", again.mobileInput.getText().toString());
        assertEquals("remember1", again.passwordInput.getText().toString());
        // After Auth.pass(500) the login starts main by itself, with no tap.
        Auth.pass(500);
        Wait.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(com.evlenix.main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactLinksOpenWhatsAppAndMailWithTheConfigValues() {
        login screen = (login) AppStart.launch();
        screen.binding.whatsappText.performClick();
        // With no message set, the WhatsApp link ends in an empty text parameter.
        assertEquals(Uri.parse("https://wa.me/+910000000000?text="), shadowOf(screen).getNextStartedActivity().getData());
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@example.com"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "mail.app";
        app.activityInfo.name = "mail.app.Compose";
        // A resolver is registered for the SENDTO mailto intent, so the package manager has an app
        // to offer when the email text is tapped.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(mail, app);
        screen.binding.emailText.performClick();
        assertEquals(mail.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }
}
