/*
 * Tests what AppStart.launch opens when the server's config changes. launchWith sets a config key
 * on TestApp.SERVER only for the launch and then restores it. A new appVersion gives updt and a
 * standbyMsg gives sby. The update test then drives its buttons with Robolectric's activity checks
 * switched on and off, and checks the back dialog.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The screens ss opens instead of login: update (updt) and standby (sby). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UpdateAndStandbyTest {
    /** The app's start with a config value changed on the server for its duration. */
    private static Activity launchWith(String dkey, String data) {
        // Users.config returns the previous value, which finally puts back even if the launch
        // throws, because the server's config is shared by the whole run.
        String old = Users.config(dkey, data);
        try {
            return AppStart.launch();
        } finally {
            Users.config(dkey, old);
        }
    }

    @Test
    public void anotherAppVersionOpensTheUpdateScreen() {
        updt screen = (updt) launchWith("appVersion", "2.0");
        // no store app: the store button falls back to the web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + screen.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser entry matches a view intent with exactly this data URI.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        screen.marketButton.performClick();
        assertEquals(web, shadowOf(screen).getNextStartedActivity().getDataString());

        // the link button opens the config's web link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        screen.webButton.performClick();
        assertEquals("https://example.com/app", shadowOf(screen).getNextStartedActivity().getDataString());

        // back asks, and OK closes the app
        screen.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure? The Application will be closed.", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.layout_positive).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUpdateLinkThatIsNotAWebLinkIsNotOpened() {
        // Set before the launch and kept until the button is tapped, unlike appVersion, which
        // launchWith restores as soon as the launch returns.
        String old = Users.config("updateLink", "app-update-package");
        try {
            updt screen = (updt) launchWith("appVersion", "2.0");
            screen.webButton.performClick();
            // No activity is started at all: a link that is not a web link is dropped rather than
            // handed on.
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            Users.config("updateLink", old);
        }
    }

    @Test
    public void aStandbyMessageOpensTheStandbyScreen() {
        sby screen = (sby) launchWith("standbyMsg", "Results are being declared, back soon");
        assertEquals("Results are being declared, back soon", screen.messageView.getText().toString());
        // A non-null drawable shows that the gif view was given an image.
        assertNotNull(screen.gifView.getDrawable());
    }
}
