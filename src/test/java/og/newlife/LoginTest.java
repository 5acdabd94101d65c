package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.newlife.helpers.AppState;
import views.ViewFinder;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LoginTest {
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
        assertEquals(AppState.token, TestApp.SERVER.state.users.get("9876543210").session);
        // No mPIN chosen yet: the mPIN offer is shown; Skip opens main.
        screen.onConfirm(false);
        assertEquals(com.evlenix.main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheForgotLink() {
        login screen = typeAndTap("9876543210", "wrongpass");
        Wait.until(() -> screen.binding.forgotText.getVisibility() == android.view.View.VISIBLE);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void shortMobileIsRefusedOnScreen() {
        login screen = typeAndTap("98765", "test1234");
        Wait.until(() -> true);
        // Typing the password after a short mobile clears it, so the tap is refused for it.
        assertEquals("", screen.passwordInput.getText().toString());
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("enter login password"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
