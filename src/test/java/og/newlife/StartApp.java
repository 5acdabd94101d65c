/*
 * Launches the app under Robolectric against TestApp.SERVER. It prints the server's address, the
 * latest toast text, and the class and texts of whatever activity AppStart.launch returns, then
 * saves a screenshot of that activity. It relies on TestApp having written the server's URL into
 * the app's preferences before the app starts.
 */
package og.newlife;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): the app under Robolectric against the stand-in server. Not part of
 * the test run (its name does not end in Test). The launcher screen ss refuses this build; behind
 * that check ss's own config request is sent with ss as its receiver, and the screen it opens is
 * printed and saved as target/start-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + TestApp.SERVER.baseUrl());
        Activity activity = AppStart.launch();
        // getTextOfLatestToast gives null when no toast was shown, and the string concatenation
        // prints that as the word null.
        System.out.println("ss: " + ShadowToast.getTextOfLatestToast());
        Class<?> screen = activity.getClass();
        System.out.println(screen.getSimpleName() + ": " + Screens.texts(activity));
        // The path is relative to the working directory of the run; for example, an activity of
        // class updt is saved as target/start-updt.png.
        String png = "target/start-" + screen.getSimpleName() + ".png";
        Screens.shoot(activity, png);
        System.out.println("screenshot: " + png);
    }
}
