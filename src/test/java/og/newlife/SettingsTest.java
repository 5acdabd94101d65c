/*
 * Drives the settings screen for newly seeded users. Each test checks that a control writes the
 * default shared preferences, shows its message and, where it reaches further, changes the home
 * list, the notification topics, the mPIN screen or the server's stored password. open taps App
 * Settings in the side menu and waits until the screen's pendingRefresh and styleReady flags are
 * set before any control is touched. prefs() reads the same default preferences the screen writes,
 * so each step's effect is checked directly after the action.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.evlenix.MainActivity;
import com.evlenix.mainGames;
import com.evlenix.pinlock;
import com.evlenix.settings;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stub.State;

/** Job 6 (and its back, job 9): the settings screen, opened from the side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "h2000dp")
public class SettingsTest {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static settings open(MainActivity menu) {
        MenuTest.tap(menu, "App Settings");
        settings screen = (settings) AppStart.next(menu);
        // the spinners report their first selection once laid out
        Taps.drawn(() -> screen.pendingRefresh && screen.styleReady);
        return screen;
    }

    @Test
    public void theAddGameAssistantAndTheMessageStyleAreKept() {
        MainActivity menu = MenuTest.menu(Users.add("9700000301", "Set One", "", 100));
        settings screen = open(menu);
        // With no speed chosen, row9 and the add-game switch are hidden; choosing a speed below
        // makes the switch appear.
        assertEquals(View.GONE, screen.binding.row9.getVisibility());
        assertEquals(View.GONE, screen.binding.addGameSwitch.getVisibility());
        // The chosen position itself is stored under aga, here 3, and is reported as "Timer set to
        // 1.0 S".
        screen.binding.speedSpinner.setSelection(3);
        Taps.drawn(() -> prefs().getInt("aga", 0) == 3);
        Screens.shows(screen, "Timer set to 1.0 S");
        // Choosing a delay stores showagm as false until the switch is tapped to turn it back on.
        assertFalse(prefs().getBoolean("showagm", true));
        assertEquals(View.VISIBLE, screen.binding.addGameSwitch.getVisibility());
        screen.binding.addGameSwitch.performClick();
        assertTrue(prefs().getBoolean("showagm", false));
        Screens.shows(screen, "Button set to show");
        screen.binding.modeSpinner.setSelection(1);
        Taps.drawn(() -> prefs().getInt("notspin", 0) == 1);
        Screens.shows(screen, "Style set to Indicator");

        // Back finishes the screen; reopening it from the same menu must restore both spinner
        // positions and the switch from prefs.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        settings again = open(menu);
        assertEquals(3, again.binding.speedSpinner.getSelectedItemPosition());
        assertEquals(1, again.binding.modeSpinner.getSelectedItemPosition());
        assertTrue(again.binding.addGameSwitch.isChecked());
    }

    @Test
    public void aCustomAppNameNeedsWordsOfFiveAndSixLetters() {
        State.Raw custom = null;
        // The server's config row customNameForApp is set to "1" for this test and restored in
        // finally, because the config list is shared by other tests.
        for (State.Raw r : TestApp.SERVER.state.config) if (r.dkey.equals("customNameForApp")) custom = r;
        String was = custom.data;
        custom.data = "1";
        try {
            settings screen = open(MenuTest.menu(Users.add("9700000302", "Set Two", "", 100)));
            Taps.drawn(() -> screen.appNameReady);
            screen.binding.customSpinner.setSelection(1);
            Taps.drawn(() -> screen.binding.customNameLayout.getVisibility() == View.VISIBLE);
            // "Alph" has four letters, so the first word fails; "Alpha" with "Bravo" then fails on
            // the second word; only five and six letters pass.
            screen.binding.word1Input.setText("Alph");
            screen.binding.word2Input.setText("Bravos");
            screen.binding.button3.performClick();
            Screens.shows(screen, "Word1 length must be 5");
            screen.binding.word1Input.setText("Alpha");
            screen.binding.word2Input.setText("Bravo");
            screen.binding.button3.performClick();
            Screens.shows(screen, "Word2 length must be 6");
            // A refused name stores nothing, so reading word1 still returns its default "SAMPLE ".
            assertEquals("SAMPLE ", prefs().getString("word1", "SAMPLE "));
            screen.binding.word2Input.setText("Bravos");
            screen.binding.button3.performClick();
            Screens.shows(screen, "App name has been changed");
            assertEquals(1, prefs().getInt("custchoice", 0));
            // The accepted words appear upper-cased and joined by a space as the title of the
            // reopened home screen.
            assertEquals("ALPHA BRAVOS", HomeTest.again().binding.titleText.getText().toString());
        } finally {
            custom.data = was;
        }
    }

    @Test
    public void theNotificationSwitchesFollowTheTopics() {
        settings screen = open(MenuTest.menu(Users.add("9700000303", "Set Three", "", 100)));
        // For a new user all three topic prefs end up on, and they must be set before the switches
        // are tapped.
        Taps.drawn(() -> prefs().getBoolean("gr", false) && prefs().getBoolean("sr", false) && prefs().getBoolean("other", false));
        assertTrue(screen.binding.notificationsSwitch.isChecked());
        screen.binding.grSwitch.performClick();
        Taps.drawn(() -> !prefs().getBoolean("gr", true));
        // Turning a switch off removes its topic from FirebaseMessaging's topics, while the main
        // switch stays on as long as one topic remains.
        assertFalse(FirebaseMessaging.getInstance().topics.contains("gr"));
        assertTrue(screen.binding.notificationsSwitch.isChecked());
        screen.binding.srSwitch.performClick();
        screen.binding.otherSwitch.performClick();
        Taps.drawn(() -> !prefs().getBoolean("other", true));
        // every topic off turns the notifications off
        assertFalse(screen.binding.notificationsSwitch.isChecked());
        assertFalse(prefs().getBoolean("shownot", true));
        assertEquals(View.GONE, screen.binding.notificationsOptions.getVisibility());
        // on again subscribes the first topic
        screen.binding.notificationsSwitch.performClick();
        Taps.drawn(() -> prefs().getBoolean("gr", false));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("gr"));
        assertTrue(prefs().getBoolean("shownot", false));
        assertEquals(View.VISIBLE, screen.binding.notificationsOptions.getVisibility());
    }

    @Test
    public void theMpinSwitchOpensPinlockAndTurnsItOff() {
        settings screen = open(MenuTest.menu(Users.add("9700000304", "Set Four", "", 100)));
        assertFalse(screen.binding.mpinSwitch.isChecked());
        screen.binding.mpinSwitch.performClick();
        // Turning the switch on sets bysetting and starts pinlock; the switch's own state is not
        // asserted at this point.
        assertTrue(prefs().getBoolean("bysetting", false));
        assertEquals(pinlock.class.getName(), Taps.started(screen));
        // mpinSet is written directly, so the next tap meets a set pin and takes the turning-off
        // path, which stores "not".
        prefs().edit().putString("mpinSet", "set").commit();
        screen.binding.mpinSwitch.performClick();
        assertEquals("not", prefs().getString("mpinSet", ""));
        Screens.shows(screen, "mPIN Has been turned off");
    }

    @Test
    public void theListTogglesChangeTheHomeList() {
        settings screen = open(MenuTest.menu(Users.add("9700000305", "Set Five", "", 100)));
        // Sorting and shortcuts start on for a new user. The four taps turn sorting and shortcuts
        // off and turn holiday hiding and highlighting on.
        assertTrue(screen.binding.sortSwitch.isChecked());
        assertTrue(screen.binding.shortcutsSwitch.isChecked());
        screen.binding.sortSwitch.performClick();
        screen.binding.holidaySwitch.performClick();
        screen.binding.shortcutsSwitch.performClick();
        screen.binding.highlightSwitch.performClick();
        // Sorting off is stored as the string "-1" in sortg.
        assertEquals("-1", prefs().getString("sortg", ""));
        assertTrue(prefs().getBoolean("hideholiday", false));
        assertFalse(prefs().getBoolean("showshort", true));
        assertTrue(prefs().getBoolean("highlight", false));

        mainGames home = HomeTest.again();
        List<String> names = new ArrayList<>();
        // The expected list is the server's games in server order minus those with gstatus "1",
        // which the holiday switch hides; with sorting off, home keeps that order.
        for (State.Game g : TestApp.SERVER.state.games) if (!g.gstatus.equals("1")) names.add(g.gname);
        List<String> shown = new ArrayList<>();
        // Only attached rows are read; the h2000dp qualifier gives a tall screen, so every game
        // row is laid out.
        for (int i = 0; i < home.binding.gamesRecycler.getChildCount(); i++) {
            shown.add(((TextView) home.binding.gamesRecycler.getChildAt(i).findViewById(R.id.game_name)).getText().toString());
        }
        assertEquals(names, shown);
        assertEquals(View.GONE, home.binding.shortListLayout.getVisibility());
        View golden = Taps.row(home.binding.gamesRecycler, "GOLDEN NIGHT").findViewById(R.id.game_name);
        View river = Taps.row(home.binding.gamesRecycler, "RIVER DAY").findViewById(R.id.game_name);
        View sunrise = Taps.row(home.binding.gamesRecycler, "SUNRISE DAY").findViewById(R.id.game_name);
        // With highlight on, RIVER DAY and SUNRISE DAY share one background's constant state and
        // GOLDEN NIGHT has another; comparing constant states compares the drawables' source
        // rather than the instances.
        assertSame(river.getBackground().getConstantState(), sunrise.getBackground().getConstantState());
        assertNotSame(golden.getBackground().getConstantState(), river.getBackground().getConstantState());
    }

    @Test
    public void changingThePasswordNeedsTwoEqualFieldsOfSixAndChangesItOnTheServer() {
        State.User u = Users.add("9700000306", "Set Six", "", 100);
        settings screen = open(MenuTest.menu(u));
        // button2 expands the password form and button1 submits it.
        screen.binding.button2.performClick();
        assertEquals(View.VISIBLE, screen.binding.collapsibleView.getVisibility());
        screen.binding.editText1.setText("newpass1");
        screen.binding.editText2.setText("newpass2");
        screen.binding.button1.performClick();
        Screens.shows(screen, "Password not matched");
        // Equal fields of five characters are refused for length, and the server still holds the
        // seeded pass0306.
        screen.binding.editText1.setText("abc12");
        screen.binding.editText2.setText("abc12");
        screen.binding.button1.performClick();
        Screens.shows(screen, "Password length is too short");
        assertEquals("pass0306", u.password);
        screen.binding.editText1.setText("newpass1");
        screen.binding.editText2.setText("newpass1");
        screen.binding.button1.performClick();
        Screens.shows(screen, "Password changed successfully");
        // On success the server user's password changes, the first field is cleared, and both the
        // loading view and the form are hidden.
        assertEquals("newpass1", u.password);
        assertEquals("", screen.binding.editText1.getText().toString());
        assertEquals(View.GONE, screen.binding.loadingView.getVisibility());
        assertEquals(View.GONE, screen.binding.collapsibleView.getVisibility());
    }
}
