/*
 * Exercises the forum screen (guessor) against the stub server. user() and guess() put users and
 * guesses into the server state, start() logs in, starts the forum by explicit intent and waits
 * for its first replies and the game spinner, and open() also waits until the last message row is
 * laid out. The tests then drive registration, the post sheet, search by text or by game, reload
 * by time stamp and copying motor games, reading the screen's lists and fields directly. The tall
 * screen and native graphics mode make row layout and text wrapping behave as measured.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.api.ApiConfig;
import app.ui.GuessHolder;
import app.ui.MotorGuessHolder;
import og.newlife.modals.guessmsg;
import stub.State;

/** The guessing forum (guessor), started by an explicit intent after logging in from the app's start. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the list lays out only the rows that fit, and rows measured as drawn are tall.
@Config(application = TestApp.class, qualifiers = "h2000dp")
// Texts are measured as drawn, so a view too narrow for its text wraps it as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuessorTest {

    /** A user of this test (Users.add) with its forum name; guessorName null: not registered for the forum. */
    static State.User user(String mobile, String guessorName) {
        // The user is added with 100 as its second argument, and the forum name is set on the
        // server's record directly.
        State.User u = Users.add(mobile, 100);
        u.guessorName = guessorName;
        return u;
    }

    /** A guess stored on the server, newer than every other. */
    static void guess(State.User u, String guessType, String strong, String support) {
        State state = TestApp.SERVER.state;
        synchronized (state) {
            State.Guess g = new State.Guess();
            // Ids are the list's size plus 9000, so each new guess gets an id not used before.
            g.id = String.valueOf(state.guesses.size() + 9000);
            g.guessor = u.guessorName;
            g.mobile = u.mobile;
            g.gamename = "RIVER DAY";
            g.gametype = "Open";
            g.guesstype = guessType;
            g.stronggame = strong;
            g.supportgame = support;
            // Keeps time stamps strictly rising even within one millisecond; for example, with a
            // last stamp of 1000 and a clock of 1000, the new stamp is 1001. The state must
            // already hold a guess, since get(size - 1) on an empty list throws.
            g.tstamp = Math.max(System.currentTimeMillis(), state.guesses.get(state.guesses.size() - 1).tstamp + 1);
            state.guesses.add(g);
        }
    }

    static guessor open(State.User u) {
        guessor screen = start(u);
        // The messages are in the list and its last row is laid out (a frame at a time).
        Taps.drawn(() -> !screen.gameList.isEmpty() && screen.binding.guessList.findViewHolderForAdapterPosition(screen.gameList.size() - 1) != null);
        return screen;
    }

    /** The forum started and its first replies in, its message rows not waited for. */
    static guessor start(State.User u) {
        // Nothing in the app starts the forum: home starts it by an explicit intent.
        Activity home = AppStart.home(u.mobile, u.password);
        // AppStart.home returns the home activity, which then starts the forum.
        home.startActivity(new Intent(home, guessor.class));
        guessor screen = (guessor) AppStart.next(home);
        // Both progress views must be hidden before the screen is used.
        Wait.until(() -> screen.binding.progressBar.getVisibility() != View.VISIBLE && screen.binding.sendProgress.getVisibility() != View.VISIBLE);
        // "main" (the game spinner) answers on its own.
        Wait.until(() -> screen.binding.gameSpinner.getAdapter() != null && screen.binding.gameSpinner.getAdapter().getCount() > 1);
        return screen;
    }

    @Test
    public void forumOpensWithItsTextsGamesAndMessagesOwnApart() {
        State.User me = user("9500000001", "OwnGuru");
        State.User other = user("9500000012", "OtherGuru");
        guess(other, "Panels", "128", "x");
        guess(me, "Jodis", "12:34", "x");
        guessor screen = open(me);

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.contains("Share your guess"));
        assertTrue(texts.contains("Vote for guessors"));
        assertEquals("Climb the ranks", screen.binding.agreeCheckBox.getText().toString());
        // "main" fills the game spinner after its catch-all entry.
        Spinner games = screen.binding.gameSpinner;
        assertTrue(texts.contains("All Games"));
        // The game filter shows its entries on one line.
        assertEquals(1, ((TextView) games.getSelectedView().findViewById(R.id.label)).getLineCount());
        // One entry per game on the server, plus "All Games".
        assertEquals(TestApp.SERVER.state.games.size() + 1, games.getAdapter().getCount());
        // Registered: no register form, the post button instead.
        assertEquals(View.GONE, screen.binding.registerScroll.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.cancelButton.getVisibility());
        // Every stored guess loads; the last one's time stamp is kept for the next load.
        assertEquals(TestApp.SERVER.state.guesses.size(), screen.gameList.size());
        guessmsg.msg last = screen.gameList.get(screen.gameList.size() - 1);
        // The next reload asks only for guesses after this stamp.
        assertEquals(last.getTstamp(), screen.lastTimestamp);
        assertEquals("OwnGuru", last.getGuessor());
        // Own messages get their own row kind.
        RecyclerView list = screen.binding.guessList;
        // The viewer's own message is the newest, bound as GuessHolder; the other user's message
        // before it is bound as MotorGuessHolder.
        assertTrue(list.findViewHolderForAdapterPosition(screen.gameList.size() - 1) instanceof GuessHolder);
        assertTrue(list.findViewHolderForAdapterPosition(screen.gameList.size() - 2) instanceof MotorGuessHolder);
        assertTrue(texts.contains("OwnGuru"));
        assertTrue(texts.contains("OtherGuru"));

        // A reload asks only for what came after the last time stamp and appends it.
        int n = screen.gameList.size();
        guess(other, "Digits", "9", "x");
        // sendButton reloads; the wait also needs the button enabled again, so the next tap is not
        // lost.
        screen.binding.sendButton.performClick();
        Wait.until(() -> screen.gameList.size() == n + 1 && screen.binding.sendButton.isEnabled());
        assertEquals("OwnGuru", screen.gameList.get(n - 1).getGuessor());
        assertEquals("OtherGuru", screen.gameList.get(n).getGuessor());
        screen.binding.sendButton.performClick();
        // A reload with nothing new leaves the list unchanged and says so.
        Screens.shows(screen, "No new guesses");
        assertEquals(n + 1, screen.gameList.size());
    }

    @Test
    public void aHintWithFewerPartsKeepsTheFormsOwnTexts() {
        // The config entry guessorViewMsg holds the three texts joined by colons; here it is cut
        // to the first text only.
        State.Raw hint = TestApp.SERVER.state.config.stream().filter(r -> r.dkey.equals("guessorViewMsg")).findFirst().get();
        hint.data = "Share your guess";
        try {
            guessor screen = open(user("9500000013", "HintGuru"));
            assertFalse(Screens.texts(screen).contains("Vote for guessors"));
        } finally {
            // Restored in finally so later tests see all three texts.
            hint.data = "Share your guess:Vote for guessors:Climb the ranks";
        }
    }

    /** The register form's confirm, then OK on the confirmation dialog. */
    static void register(guessor screen, String name) {
        screen.binding.nameInput.setText(name);
        screen.binding.agreeCheckBox.setChecked(true);
        screen.binding.confirmButton.performClick();
        // The confirm opens a dialog, and its positive button sends the registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive).performClick();
    }

    @Test
    public void registeringANameHidesTheFormAndOpensPosting() {
        State.User me = user("9500000002", null);
        guessor screen = open(me);
        assertEquals(View.VISIBLE, screen.binding.registerScroll.getVisibility());
        assertEquals(View.GONE, screen.binding.cancelButton.getVisibility());

        register(screen, "Ravi2024");
        // The registration check that follows brings the post button.
        Wait.until(() -> screen.binding.cancelButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.registerScroll.getVisibility());
        assertEquals("Ravi2024", me.guessorName);
        // Registering also stores gregister as true in the default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("gregister", false));
    }

    @Test
    public void registerRefusesAMissingOrShortNameUntickedTermsAndATakenName() {
        State.User me = user("9500000003", null);
        guessor screen = open(me);
        // The latest dialog is kept so the test can show that none of the refusals opens a confirm
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.binding.confirmButton.performClick();
        assertTrue(Screens.texts(screen).contains("enter username"));
        screen.binding.nameInput.setText("Ravi3");
        screen.binding.confirmButton.performClick();
        // A name without ticked terms is refused.
        assertTrue(Screens.texts(screen).contains("accept terms and conditions"));
        screen.binding.nameInput.setText("abc");
        screen.binding.agreeCheckBox.setChecked(true);
        screen.binding.confirmButton.performClick();
        // A three-letter name is refused as too short, even with the terms ticked.
        assertTrue(Screens.texts(screen).contains("username is too small"));
        // None of them asks for confirmation.
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // The server refuses a name in use: the form stays, with its word.
        register(screen, "TestGuru");
        // The server refuses "TestGuru" as taken; the form stays and the user's forum name stays
        // null.
        Screens.shows(screen, "Name is already taken");
        assertEquals(View.VISIBLE, screen.binding.registerScroll.getVisibility());
        assertEquals(View.GONE, screen.binding.cancelButton.getVisibility());
        assertNull(me.guessorName);
    }

    /** Opens the post sheet from the post button. */
    static Dialog sheet(guessor screen) {
        // The post button opens the sheet, and one looper pass lets the dialog show before it is
        // taken.
        screen.binding.cancelButton.performClick();
        Wait.until(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void postingAGuessShowsItAfterTheReload() {
        State.User me = user("9500000004", "Poster4");
        guessor screen = open(me);
        int before = screen.gameList.size();
        Dialog sheet = sheet(screen);
        // The sheet starts at the first game, Open, Digits.
        ((EditText) sheet.findViewById(R.id.g1)).setText("5");
        ((EditText) sheet.findViewById(R.id.g2)).setText("7");
        ((EditText) sheet.findViewById(R.id.g11)).setText("3");
        sheet.findViewById(R.id.submit).performClick();
        // A valid submit shows the board, and back on the board sends the post.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.board).getVisibility());
        sheet.findViewById(R.id.back).performClick();

        Wait.until(() -> screen.gameList.size() == before + 1);
        assertFalse(sheet.isShowing());
        guessmsg.msg posted = screen.gameList.get(before);
        assertEquals("Poster4", posted.getGuessor());
        assertEquals(screen.subnameList.get(0), posted.getGamename());
        assertEquals("Open", posted.getGametype());
        assertEquals("Digits", posted.getGuesstype());
        // The two strong fields are joined with a colon, giving "5:7", while g11 becomes the
        // support guess "3".
        assertEquals("5:7", posted.getStronggame());
        assertEquals("3", posted.getSupportgame());
        assertTrue(Screens.texts(screen).contains("Guess posted"));
    }

    @Test
    public void postSheetRefusesNoStrongGuessAndAShortMotorPatti() {
        State.User me = user("9500000005", "Poster5");
        guessor screen = open(me);
        Dialog sheet = sheet(screen);
        sheet.findViewById(R.id.submit).performClick();
        assertTrue(Screens.texts(sheet).contains("Enter at least one strong guess"));
        assertEquals(View.GONE, sheet.findViewById(R.id.board).getVisibility());

        // A motor type swaps the guess fields for the motor patti field.
        ((Spinner) sheet.findViewById(R.id.result)).setSelection(screen.resultList.indexOf("SP Motor"));
        // Choosing a motor type shows the motor field and hides the guess-type fields.
        Wait.until(() -> sheet.findViewById(R.id.con_guessmotor).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sheet.findViewById(R.id.con_guesstype).getVisibility());
        EditText motor = sheet.findViewById(R.id.v6);
        assertEquals("single panel | motor patti", motor.getHint().toString());
        motor.setText("123");
        sheet.findViewById(R.id.submit).performClick();
        // Three digits are refused, while five are accepted.
        assertTrue(Screens.texts(sheet).contains("Enter minimum 4 digit motor patti"));
        assertEquals(View.GONE, sheet.findViewById(R.id.board).getVisibility());
        motor.setText("12345");
        sheet.findViewById(R.id.submit).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.board).getVisibility());
        // pendingText holds the game, the game type, the guess type, then a comma, a colon and the
        // motor patti.
        assertEquals(screen.subnameList.get(0) + ",Open,SP Motor,:12345", screen.pendingText);
    }

    @Test
    public void aFailedPostGivesTheSheetItsControlsBack() {
        State.User me = user("9500000006", "Poster6");
        guessor screen = open(me);
        int before = screen.gameList.size();
        Dialog sheet = sheet(screen);
        ((EditText) sheet.findViewById(R.id.g1)).setText("8");
        sheet.findViewById(R.id.submit).performClick();
        String server = ApiConfig.baseUrl;
        // The base URL is swapped so the post cannot connect and the error text shows; finally
        // puts it back for the retry and for later tests.
        ApiConfig.baseUrl = "http://127.0.0.1:1/";
        try {
            sheet.findViewById(R.id.back).performClick();
            Wait.until(() -> Screens.texts(sheet).contains("Error : Connecting..."));
        } finally {
            ApiConfig.baseUrl = server;
        }
        assertTrue(sheet.isShowing());
        // After the failure, back, invite and next are visible and enabled again, so the sheet can
        // post once more.
        for (int id : new int[]{R.id.back, R.id.invite, R.id.next}) {
            assertTrue(sheet.findViewById(id).isEnabled());
            assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        }
        // Posted again, it goes through.
        sheet.findViewById(R.id.back).performClick();
        Wait.until(() -> screen.gameList.size() == before + 1);
        assertFalse(sheet.isShowing());
    }

    /** Sends the search box's text with the keyboard's search key. */
    static void search(guessor screen, String text) {
        screen.binding.searchInput.setText(text);
        // Sends IME_ACTION_SEARCH as the keyboard's search key would.
        screen.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * True only when every message is from the given game.
     */
    static boolean allOf(List<guessmsg.msg> list, String game) {
        for (guessmsg.msg m : list) {
            if (!m.getGamename().equals(game)) {
                return false;
            }
        }
        // An empty list counts as false, so a wait cannot pass on an empty result.
        return !list.isEmpty();
    }

    @Test
    public void searchingByTextOrByGameAndReloading() {
        State.User me = user("9500000008", "Seeker8");
        guessor screen = open(me);
        int all = screen.gameList.size();
        RecyclerView list = screen.binding.guessList;

        search(screen, "golden");
        assertEquals(View.VISIBLE, screen.binding.clearButton.getVisibility());
        // A search swaps the list to screen.adapter, and results are read once the progress view
        // has hidden.
        Wait.until(() -> list.getAdapter() == screen.adapter && screen.binding.progressBar.getVisibility() == View.GONE);
        assertTrue(allOf(screen.items, "GOLDEN NIGHT"));
        // The keyboard's search key searches; it does not open the rank list.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // One is added because index 0 of the spinner is "All Games".
        screen.binding.gameSpinner.setSelection(screen.subnameList.indexOf("RIVER DAY") + 1);
        Wait.until(() -> allOf(screen.items, "RIVER DAY"));

        screen.binding.sendButton.performClick();
        // A reload puts gamesAdapter back with the full list and resets the spinner to "All
        // Games".
        Wait.until(() -> list.getAdapter() == screen.gamesAdapter && screen.gameList.size() == all);
        assertEquals(0, screen.binding.gameSpinner.getSelectedItemPosition());
    }

    @Test
    public void searchRefusesEmptyOrShortTextAndTellsOfNoMatch() {
        State.User me = user("9500000009", "Seeker9");
        guessor screen = open(me);
        search(screen, "");
        assertTrue(Screens.texts(screen).contains("Enter keyword to search"));
        search(screen, "ab");
        assertTrue(Screens.texts(screen).contains("Search text is to small"));
        // After a refused search the clear button stays invisible and the full list stays in
        // place.
        assertEquals(View.INVISIBLE, screen.binding.clearButton.getVisibility());
        assertTrue(screen.binding.guessList.getAdapter() == screen.gamesAdapter);

        search(screen, "nosuchword");
        // A search with no match still switches to the search adapter, which is left empty.
        Screens.shows(screen, "No guesses found");
        assertTrue(screen.binding.guessList.getAdapter() == screen.adapter);
        assertTrue(screen.items.isEmpty());
    }

    static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when nothing has been copied yet; otherwise the text of the clip's first item.
        return clipboard.getPrimaryClip() == null ? null : clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copyingAMotorGameFromOwnAndOthersMessages() {
        State.User me = user("9500000010", "MotorMe10");
        State.User other = user("9500000011", "MotorMan11");
        // Guesses are added in order, so n - 3 is the viewer's digits guess, n - 2 is the other
        // user's DP motor and n - 1 is the viewer's SP motor.
        guess(me, "Digits", "4:6", "x");
        guess(other, "DP Motor", "24680", "x");
        guess(me, "SP Motor", "13579", "x");
        guessor screen = open(me);
        RecyclerView list = screen.binding.guessList;
        int n = screen.gameList.size();

        GuessHolder own = (GuessHolder) list.findViewHolderForAdapterPosition(n - 1);
        // Tapping text13 on the viewer's motor row copies its strong game and shows a message.
        own.binding.text13.performClick();
        assertEquals("13579", clip());
        assertTrue(Screens.texts(screen).contains("13579 copied to clipboard"));

        MotorGuessHolder others = (MotorGuessHolder) list.findViewHolderForAdapterPosition(n - 2);
        others.binding.text13.performClick();
        assertEquals("24680", clip());

        // A digits guess is not a motor game: nothing is copied.
        ((GuessHolder) list.findViewHolderForAdapterPosition(n - 3)).binding.text13.performClick();
        // The clipboard still holds the earlier copy, showing that the digits row copied nothing.
        assertEquals("24680", clip());
    }
}
