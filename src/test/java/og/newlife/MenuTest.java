/*
 * Tests the side menu activity opened over home: how it shows the user, where each row leads, the
 * theme radios, and the ways in (menu icon, right swipe) and out (back button, system back).
 * menu() follows the usual path, AppStart.home and then the menu icon, and waits until every item
 * is drawn; tap() finds a row by its label and clicks the row's button. The night mode is
 * process-wide, so the @After method puts it back to follow-system after every test.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.evlenix.MainActivity;
import com.evlenix.cashout;
import com.evlenix.mainGames;
import com.evlenix.settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.State;

/** Job 5 (and its back, job 9): the side menu MainActivity over home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "h2000dp")
public class MenuTest {
    /**
     * The application's default shared preferences, where the menu writes the values the tests
     * check.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void systemTheme() {
        // AppCompatDelegate's default night mode is static, so a test that changes it would
        // otherwise carry into the next one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Home for a user of its own, then the menu through the menu icon. */
    static MainActivity menu(State.User u) {
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        home.binding.noticeIcon.performClick();
        MainActivity menu = (MainActivity) AppStart.next(home);
        // Waits until the list has one child per item, so any row can be found by its label.
        Taps.drawn(() -> menu.binding.menuList.getChildCount() == menu.items.size());
        return menu;
    }

    static void tap(MainActivity menu, String row) {
        // The click goes to the row's button view, not to the row itself.
        Taps.row(menu.binding.menuList, row).findViewById(R.id.button).performClick();
    }

    @Test
    public void theMenuShowsTheUserAndEachRowOpensItsScreen() {
        MainActivity menu = menu(Users.add("9700000201", "menu USER one", "", 100));
        // The stored name is title-cased and prefixed, so "menu USER one" becomes "Mr./Ms. Menu
        // User One"; the mobile gains "+91 ".
        assertEquals("Mr./Ms. Menu User One", menu.binding.nameText.getText().toString());
        assertEquals("+91 9700000201", menu.binding.mobileText.getText().toString());
        // LinkedHashMap keeps insertion order, so the rows are tapped top to bottom and a failed
        // assertion names the row.
        Map<String, Class<?>> rows = new LinkedHashMap<>();
        rows.put("Starline Games", starlinegames.class);
        rows.put("My Profile", profile.class);
        rows.put("Add Points", apoints.class);
        rows.put("Play History", phis.class);
        rows.put("Wallet Statements", txn.class);
        rows.put("Cash-out Points", cashout.class);
        rows.put("Transfer Points", wshow.class);
        rows.put("Notifications", ntc.class);
        rows.put("Game Rates", rates.class);
        rows.put("App Settings", settings.class);
        rows.put("About us", htp.class);
        for (Map.Entry<String, Class<?>> row : rows.entrySet()) {
            tap(menu, row.getKey());
            assertEquals(row.getKey(), row.getValue().getName(), Taps.started(menu));
        }
        // After the rows have been tapped, the menu has stored "dg" under lfrom and set result
        // code 123 with tf false.
        assertEquals("dg", prefs().getString("lfrom", ""));
        ShadowActivity shadow = shadowOf(menu);
        assertEquals(123, shadow.getResultCode());
        assertFalse(shadow.getResultIntent().getBooleanExtra("tf", true));

        // Share App sends an ACTION_SEND intent with the download text; Rate & Review only shows a
        // message and leaves the menu open.
        tap(menu, "Share App");
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Download the app: https://example.com/app", share.getStringExtra(Intent.EXTRA_TEXT));
        tap(menu, "Rate & Review");
        Screens.shows(menu, "Coming soon...");
        assertFalse(menu.isFinishing());
    }

    @Test
    public void orbitGamesClosesTheMenuAndHomeComesBackWithStarline() {
        State.User u = Users.add("9700000202", "Menu Two", "", 100);
        // The login is driven by hand rather than through AppStart.home, because this test needs
        // an ActivityController for home so it can pause and resume it.
        login screen = (login) AppStart.launch();
        screen.mobileInput.setText(u.mobile);
        screen.passwordInput.setText(u.password);
        screen.findViewById(R.id.button2).performClick();
        Wait.until(() -> "yes".equals(prefs().getString("loadstatus", "")));
        // The dialog shown after login is dismissed with its negative button before the next
        // screen is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_negative).performClick();
        Activity main = AppStart.next(screen);
        // Home is built from the intent the next screen started, so it gets the same extras that
        // screen passes.
        ActivityController<mainGames> controller = Robolectric.buildActivity(mainGames.class, shadowOf(main).getNextStartedActivity()).setup();
        mainGames home = controller.get();
        Taps.drawn(() -> !home.mainGameList.isEmpty());
        home.binding.noticeIcon.performClick();
        MainActivity menu = (MainActivity) AppStart.next(home);
        tap(menu, "Orbit Games");
        // Orbit Games stores "star" under gmload and finishes the menu.
        assertEquals("star", prefs().getString("gmload", ""));
        assertTrue(menu.isFinishing());
        // Pausing and resuming home makes it reload, after which its recycler must use the
        // starline adapter with a non-empty list.
        controller.pause().resume();
        Taps.drawn(() -> home.binding.gamesRecycler.getAdapter() == home.starAdapter && !home.starGameList.isEmpty());
        assertEquals("  GAMES ", home.binding.gameTypeButton.getText().toString());
    }

    @Test
    public void theThemeRadiosSetTheNightModeAndKeepIt() {
        MainActivity menu = menu(Users.add("9700000203", "Menu Three", "", 100));
        assertTrue(menu.binding.defaultRadio.isChecked());
        // Each radio sets the night mode and stores it under mode: dark "1", light "0", default
        // "-1".
        menu.binding.darkRadio.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("1", prefs().getString("mode", ""));
        menu.binding.lightRadio.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("0", prefs().getString("mode", ""));
        menu.binding.defaultRadio.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals("-1", prefs().getString("mode", ""));
    }

    @Test
    public void aRightSwipeOpensTheMenuAndItsBackButtonClosesIt() {
        State.User u = Users.add("9700000204", "Menu Four", "", 100);
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        // Touch events at one height, moving right from x 20 to 300 over 30 ms, make the swipe.
        long t = SystemClock.uptimeMillis();
        float y = 600;
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 220, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 300, y, 0));
        // peek leaves the intent queued so AppStart.next can still take it; the intent is kept so
        // the menu's result can be routed back later.
        Intent opened = shadowOf(home).peekNextStartedActivity();
        MainActivity menu = (MainActivity) AppStart.next(home);
        // While the menu is open, home shows its shortcut layout and mop is true.
        assertEquals(View.VISIBLE, home.binding.shortcutLayout.getVisibility());
        assertTrue(prefs().getBoolean("mop", false));

        menu.binding.backButton.performClick();
        assertTrue(menu.isFinishing());
        // The menu's result is passed to home with receiveResult, the way the system would return
        // it; home then hides the shortcut layout and clears mop.
        shadowOf(home).receiveResult(opened, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        assertEquals(View.GONE, home.binding.shortcutLayout.getVisibility());
        assertFalse(prefs().getBoolean("mop", true));

        // the system back does what the back button does
        home.binding.noticeIcon.performClick();
        MainActivity again = (MainActivity) AppStart.next(home);
        // System back through the dispatcher finishes the menu with the same result code 123 as
        // the back button.
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(123, shadowOf(again).getResultCode());
    }
}
