/*
 * Runs the market bet flow end to end under Robolectric. Each test gives a fresh user a wallet,
 * opens a market's opts screen through Market.opts, then drives a gpoint screen by typing digits
 * and points and tapping add, remove, confirm and submit. Results are read from three places that
 * must agree: the selectedGames rows, the balance and status views, and the server state in
 * TestApp.SERVER. Each user has its own mobile, so bets and wallets don't mix between tests.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners2.PanelViewHolder;
import stub.State;

/** Market bets from the app's start: opts (bet types), gpoint (add, remove, auto-add, submit) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MarketBetsTest {
    /**
     * Flattens each selected row to one string joined with "/", so a row {"128", "10", "Close",
     * "Single Pana"} becomes "128/10/Close/Single Pana" and a whole list can be compared with one
     * List.of.
     */
    private static List<String> rows(gpoint g) {
        List<String> out = new ArrayList<>();
        for (String[] r : g.selectedGames) {
            out.add(String.join("/", r));
        }
        return out;
    }

    /**
     * Fills the digit and points fields and taps the add button, then waits once, as the other
     * steps do after a tap, before the caller reads the rows.
     */
    private static void add(gpoint g, String digit, String points) {
        g.digitInput.setText(digit);
        g.pointsInput.setText(points);
        g.findViewById(R.id.agm_button).performClick();
        Wait.until(() -> true);
    }

    /**
     * Taps the positive button of the most recent dialog, so it only fits right after a step that
     * opened one.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive).performClick();
        Wait.until(() -> true);
    }

    @Test
    public void optsShowsTheMarketAndOpensEachOption() {
        // A user with 1000 in the wallet; the opts screen must show the market name, that balance
        // and some option titles.
        opts screen = Market.opts(Users.add("9555000101", 1000), "RIVER DAY");
        assertTrue(Screens.texts(screen).containsAll(List.of("RIVER DAY", "₹1000", "Single Pana", "Bulk Jodis", "Family Panels")));
        // getNextStartedActivity removes the intent it returns, so each pass sees only the
        // activity its own card started; the option number travels as a string extra.
        for (int option = 1; option <= 19; option++) {
            screen.findViewById(Market.CARDS[option]).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(gpoint.class.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(option), started.getStringExtra("option"));
        }
    }

    @Test
    public void onceTheOpenSessionIsOverJodiTypesAreLockedAndBetsAreClose() {
        // CITY MORNING: open time passed, close still ahead.
        opts screen = Market.opts(Users.add("9555000102", 1000), "CITY MORNING");
        // Once the open time has passed, the jodi row is hidden and the locked row is shown in its
        // place.
        assertEquals(View.GONE, screen.binding.jodiLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.lockedLayout.getVisibility());
        // Options 5, 12, 13 and 14 are the ones this test expects to be locked: a tap on their
        // cards starts no activity.
        for (int option : new int[] {5, 12, 13, 14}) {
            screen.findViewById(Market.CARDS[option]).performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        Wait.until(() -> true);
        // The message the locked tap shows is read from the string resource the screen itself
        // uses.
        Screens.shows(screen, screen.getString(2131820807));

        gpoint g = Market.gpoint(screen, 1);
        // The left radio is hidden and the added row carries Close.
        assertEquals(View.GONE, g.binding.radioLeft.getVisibility());
        add(g, "128", "10");
        assertEquals(List.of("128/10/Close/Single Pana"), rows(g));
    }

    @Test
    public void everyOptionAddsTheRowsItsChoiceExpandsTo() {
        opts screen = Market.opts(Users.add("9555000103", 1000), "RIVER DAY");
        // option: input (digit text, #spinner position, or choice digits), rows expected (count, first, last).
        Object[][] cases = {
                {1, "123", 1, "123/10/Open/Single Pana", null},
                {2, "112", 1, "112/10/Open/Double Pana", null},
                {3, "777", 1, "777/10/Open/Triple Pana", null},
                {4, "5", 1, "5/10/Open/Single Digit", null},
                {5, "45", 1, "45/10/Open/Jodi", null},
                {6, "1", 21, "128/10/Open/Single Pana", "669/10/Open/Double Pana"},
                {7, "1234", 4, "123/10/Open/Single Pana", "234/10/Open/Single Pana"},
                {8, "123", 6, "112/10/Open/Double Pana", "233/10/Open/Double Pana"},
                {9, "550", 1, "550/10/Open/Double Pana", null},
                {10, "#2", 5, "1/10/Open/Single Digit", "9/10/Open/Single Digit"},
                {11, "#4", 1, "3/10/Open/Single Digit", null},
                {12, "#2", 10, "00/10/Open/Jodi", "99/10/Open/Jodi"},
                {13, "#2", 4, "11/10/Open/Jodi", "66/10/Open/Jodi"},
                {14, "#1", 10, "00/10/Open/Jodi", "91/10/Open/Jodi"},
                {15, "#1", 22, "127/10/Open/Single Pana", "000/10/Open/Triple Pana"},
                {16, "12", 10, "123/10/Open/Single Pana", "122/10/Open/Double Pana"},
                {17, "123", 8, "123/10/Open/Single Pana", "678/10/Open/Single Pana"},
                {18, "c1", 54, "123/10/Open/Single Pana", "100/10/Open/Double Pana"},
                {19, "c35", 19, "30/10/Open/Jodi", "95/10/Open/Jodi"},
        };
        // All cases share one opts screen, but each opens its own gpoint, so every case starts
        // from the full 1000 and an empty list.
        for (Object[] c : cases) {
            int option = (int) c[0];
            String input = (String) c[1];
            gpoint g = Market.gpoint(screen, option);
            // A "#n" input picks spinner position n instead of typing, and the preview in
            // pendingGames must already hold as many rows as the add will make.
            if (input.startsWith("#")) {
                g.binding.optionSpinner.setSelection(Integer.parseInt(input.substring(1)));
                Wait.until(() -> true);
                // The preview lists what the choice expands to.
                assertEquals("option " + option, c[2], g.pendingGames.size());
            } else if (input.startsWith("c")) {
                // A "c" input splits into choice digits: "c35" puts 3 in the first field and 5 in
                // the second, while "c1" fills only the first.
                g.binding.firstDigitInput.setText(input.substring(1, 2));
                if (input.length() > 2) {
                    g.binding.secondDigitInput.setText(input.substring(2));
                }
            } else {
                g.digitInput.setText(input);
            }
            g.pointsInput.setText("10");
            g.findViewById(R.id.agm_button).performClick();
            Wait.until(() -> true);
            List<String> rows = rows(g);
            // The count, the first row and, when the fifth entry is not null, the last row are
            // compared.
            assertEquals("option " + option, c[2], rows.size());
            assertEquals("option " + option, c[3], rows.get(0));
            if (c[4] != null) {
                assertEquals("option " + option, c[4], rows.get(rows.size() - 1));
            }
            // Every row is 10 points; option 6 with 21 rows gives a total of 210.
            int total = 10 * rows.size();
            // The balance drops by the total, so that case expects ₹790; the status line pads a
            // total under 100 with a zero, as in "Points : 010" for one row.
            assertEquals("₹" + (1000 - total), g.binding.balanceView.getText().toString());
            assertTrue(g.binding.statusView.getText().toString().contains("Games : " + rows.size() + ", Points : "
                    + (total < 100 ? "0" : "") + total));
        }
    }

    @Test
    public void entriesAreCheckedBeforeTheyAreAdded() {
        // A wallet of 100 sets the upper bound for the points check below.
        opts screen = Market.opts(Users.add("9555000104", 100), "RIVER DAY");
        gpoint g = Market.gpoint(screen, 1);
        // An add with both fields empty is refused with the panel message.
        g.findViewById(R.id.agm_button).performClick();
        Wait.until(() -> true);
        Screens.shows(g, "Please enter valid Panel");
        // A pana that is not a Single Pana is refused on the text change alone, without a tap, and
        // the field is emptied.
        g.digitInput.setText("112");
        Wait.until(() -> true);
        Screens.shows(g, "Invalid panel entered");
        assertEquals("", g.digitInput.getText().toString());
        g.digitInput.setText("123");
        g.findViewById(R.id.agm_button).performClick();
        Wait.until(() -> true);
        Screens.shows(g, "Please enter points");
        // 3 points is below the minimum that the atlest_five message names, and 101 is one more
        // than the wallet of 100; neither attempt leaves a row.
        add(g, "123", "3");
        Screens.shows(g, g.getString(R.string.atlest_five));
        add(g, "123", "101");
        Screens.shows(g, g.getString(R.string.available_points_error));
        assertTrue(g.selectedGames.isEmpty());

        // Option 17 checks the first digit as it is typed: 6 lies outside 1 to 5.
        gpoint family = Market.gpoint(screen, 17);
        family.digitInput.setText("6");
        Wait.until(() -> true);
        Screens.shows(family, "Family pana starts between 1-5");
        gpoint cycle = Market.gpoint(screen, 16);
        // Cycle digits "21" are refused on typing and cleared, like the bad panel above.
        cycle.digitInput.setText("21");
        Wait.until(() -> true);
        Screens.shows(cycle, "Please enter valid cycle digits");
        assertEquals("", cycle.digitInput.getText().toString());
    }

    @Test
    public void expandedChoicesStopAtTheBalance() {
        // A wallet of 25 fits two rows of 10 but not a third.
        opts screen = Market.opts(Users.add("9555000105", 25), "RIVER DAY");
        gpoint g = Market.gpoint(screen, 7);
        // Option 7 with 1234 expands to four Single Pana rows, as in the table above. Adding stops
        // after 123 and 124, leaving 25 - 20 = 5, and the additional_points message tells why the
        // rest were dropped.
        add(g, "1234", "10");
        assertEquals(List.of("123/10/Open/Single Pana", "124/10/Open/Single Pana"), rows(g));
        Screens.shows(g, g.getString(R.string.additional_points));
        assertEquals("₹5", g.binding.balanceView.getText().toString());
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void aRowIsRemovedByTapTheListClearedOnConfirmAndBackAsksFirst() {
        opts screen = Market.opts(Users.add("9555000106", 1000), "RIVER DAY");
        gpoint g = Market.gpoint(screen, 4);
        // Three rows of 10, 20 and 30 points: 60 spent, balance 940.
        add(g, "5", "10");
        add(g, "6", "20");
        add(g, "7", "30");
        // The first row's holder must be bound before its layout can be tapped.
        Wait.until(() -> g.gamesList.findViewHolderForAdapterPosition(0) != null);
        ((PanelViewHolder) g.gamesList.findViewHolderForAdapterPosition(0)).binding.layout.performClick();
        // The removal is read only after the main looper has run 500 ms of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("6/20/Open/Single Digit", "7/30/Open/Single Digit"), rows(g));
        // Removing the 10-point row gives back 10: 1000 - 50 = 950, and the total 50 shows padded
        // as 050.
        assertEquals("₹950", g.binding.balanceView.getText().toString());
        assertTrue(g.binding.statusView.getText().toString().contains("Games : 2, Points : 050"));

        // The summary panel asks before clearing; confirming empties the list and restores the
        // whole 1000.
        g.binding.summaryPanel.performClick();
        Wait.until(() -> true);
        confirm();
        assertTrue(g.selectedGames.isEmpty());
        assertEquals("₹1000", g.binding.balanceView.getText().toString());

        add(g, "8", "10");
        // The action button also asks first: no activity starts until the dialog is confirmed,
        // then opts opens and gpoint finishes.
        g.binding.actionButton.performClick();
        Wait.until(() -> true);
        assertNull(shadowOf(g).getNextStartedActivity());
        confirm();
        assertEquals(opts.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        assertTrue(g.isFinishing());
    }

    @Test
    public void theAddButtonFollowsTheSettingAndTypingPointsAddsAfterTheDelay() {
        opts screen = Market.opts(Users.add("9555000107", 1000), "RIVER DAY");
        // As the settings screen stores them: auto-add after 200 ms (position 1), no add button.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("aga", 1).putBoolean("showagm", false).commit();
        // The preferences are written before this gpoint opens, so the new screen starts with
        // them.
        gpoint g = Market.gpoint(screen, 5);
        assertEquals(View.GONE, g.findViewById(R.id.agm_button).getVisibility());
        g.digitInput.setText("45");
        g.pointsInput.setText("25");
        // Nothing is tapped here: the row appears only through the auto-add after the delay, so
        // the wait polls for it.
        Wait.until(() -> g.selectedGames.size() == 1);
        assertEquals(List.of("45/25/Open/Jodi"), rows(g));
        // The add button was clicked, not submit: no confirm sheet was opened.
        assertNull(g.confirmDialog);

        // Turning showagm back on is checked on a newly opened gpoint, which shows the button
        // again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showagm", true).commit();
        assertEquals(View.VISIBLE, Market.gpoint(screen, 5).findViewById(R.id.agm_button).getVisibility());
    }

    @Test
    public void finalSubmitPlacesTheBetsAndDebitsTheWallet() {
        State.User u = Users.add("9555000108", 1000);
        // Option 4 adds Single Digit rows, and the first row goes in under Open.
        gpoint g = Market.gpoint(Market.opts(u, "RIVER DAY"), 4);
        add(g, "4", "20");
        // The right radio switches the session, so the next row is a Close bet.
        g.binding.radioRight.performClick();
        add(g, "7", "30");
        g.binding.submitButton.performClick();
        Wait.until(() -> true);
        // The confirm sheet lists market and type, the game count 2, the total 50, and the balance
        // before and after: 1000 and 950.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(sheet).containsAll(List.of("RIVER DAY : Single Digit", " 2", "₹50", "₹1000", "₹950")));

        sheet.findViewById(R.id.submit_button).performClick();
        // The list empties once the server reply is handled, so the wait polls for that.
        Wait.until(() -> g.selectedGames.isEmpty());
        assertEquals(950, u.wallet);
        List<String> placed = new ArrayList<>();
        // Only this user's bets are collected from the server state, in the order placed, so the
        // Open and Close rows must match the two adds.
        for (State.Bet b : TestApp.SERVER.state.bets) {
            if (b.mobile.equals(u.mobile)) {
                placed.add(b.market + " " + b.session + " " + b.type + " " + b.number + " " + b.amount);
            }
        }
        assertEquals(Arrays.asList("RIVER DAY Open Single Digit 4 20", "RIVER DAY Close Single Digit 7 30"), placed);
        // The new balance is also kept in the "bal" preference, as a string.
        assertEquals("950", PreferenceManager.getDefaultSharedPreferences(g).getString("bal", ""));
        assertEquals("₹950", g.binding.balanceView.getText().toString());
        Screens.shows(g, "Games added successfully. Points used: 50, balance: 950");
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theServerRefusesBetsPastTheBalanceOrAfterTheSessionClosed() {
        State.User u = Users.add("9555000109", 1000);
        gpoint g = Market.gpoint(Market.opts(u, "RIVER DAY"), 4);
        // The 50-point row is added while the wallet still holds 1000, so the screen's own balance
        // check passes.
        add(g, "5", "50");
        // The wallet was spent elsewhere since the screen read it.
        u.wallet = 30;
        g.binding.submitButton.performClick();
        Wait.until(() -> true);
        // Submitting on the sheet sends the bet to the server, which weighs it against the 30 now
        // in the wallet.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).performClick();
        Screens.shows(g, "Insufficient balance");
        // The refused submit closes the sheet and gives the submit button back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(g.binding.submitButton.isEnabled());
        // A refused submit changes nothing: the wallet stays 30, the row stays, and "bal" keeps
        // the 1000 read before.
        assertEquals(30, u.wallet);
        assertEquals(1, g.selectedGames.size());
        assertEquals("1000", PreferenceManager.getDefaultSharedPreferences(g).getString("bal", ""));

        u.wallet = 1000;
        State.Game game = TestApp.SERVER.state.game("RIVER DAY");
        // The open time is saved first so the finally block can put it back even if an assertion
        // fails.
        int openh = game.openh, openm = game.openm;
        // The server's clock has reached the open time since the screen was opened.
        game.openh = java.time.LocalTime.now().getHour();
        game.openm = java.time.LocalTime.now().getMinute();
        try {
            g.binding.submitButton.performClick();
            Wait.until(() -> true);
            ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).performClick();
            Screens.shows(g, "RIVER DAY Open is closed");
        } finally {
            game.openh = openh;
            game.openm = openm;
        }
        // The closed session refuses the bet without a debit, and the row stays for another try.
        assertEquals(1000, u.wallet);
        assertEquals(1, g.selectedGames.size());
    }
}
