/*
 * Tests the play history screen. bet writes bets straight into the server state for a user, and
 * the screen, opened from home's side menu, lists them. The first test also runs the filter dialog
 * (market, session) and its reset; the second switches home to starline first and expects only
 * starline bets. market reads a row's gnumber, which shows "number - market" for a regular bet and
 * the number alone for a starline bet.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenix.mainGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import og.newlife.modals.transactionStatements;
import stub.State;

/** Play history (phis), from home's side menu row "Play History". */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PlayHistoryTest {
    private static void bet(State.User u, String market, String session, String type, String number, boolean star) {
        State.Bet b = new State.Bet();
        // The id is the user count and the bet count written side by side and read as a number: 12
        // users and 3 bets give 123.
        b.id = Integer.parseInt(TestApp.SERVER.state.users.size() + "" + TestApp.SERVER.state.bets.size());
        b.mobile = u.mobile; b.market = market; b.session = session; b.type = type; b.number = number;
        // Each bet is 10 points, dated today and stamped with the current time.
        b.amount = 10; b.star = star; b.day = LocalDate.now(); b.at = System.currentTimeMillis();
        TestApp.SERVER.state.bets.add(b);
    }

    private static String market(phis screen, int row) {
        return ((transactionStatements) screen.ordersList.get(row)).getGnumber();
    }

    @Test
    public void historyListsTheBetsAndTheFilterNarrowsIt() {
        State.User u = Users.add("9833400001", 0);
        bet(u, "RIVER DAY", "Open", "Single Digit", "5", false);
        bet(u, "CITY MORNING", "Close", "Single Pana", "128", false);
        bet(u, "RIVER DAY", "Close", "Jodi", "12", false);
        phis screen = (phis) SideMenu.open(AppStart.home(u.mobile, u.password), "004");
        Wait.until(() -> screen.ordersList.size() == 3);
        // Row 0 holds the Jodi 12 bet, the last one added.
        assertEquals("12 - RIVER DAY", market(screen, 0));
        assertEquals("Today", screen.binding.firstDateText.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.switchText.getVisibility());
        // Both columns of a row are laid out: number and type, game name, beside the amount.
        Taps.drawn(() -> ((RecyclerView) screen.binding.recyclerView).getChildCount() > 0);
        View row = ((RecyclerView) screen.binding.recyclerView).getChildAt(0);
        for (int id : new int[] {R.id.row_label, R.id.row_section, R.id.amount}) {
            assertTrue(row.findViewById(id).getWidth() > 0);
        }

        // the filter: games from "gamelist", the session, the type
        screen.binding.switchText.performClick();
        Wait.until(() -> screen.dateSpinner.getAdapter() != null && screen.dateSpinner.getAdapter().getCount() > 1);
        // Spinner positions run one past those in filterItems, hence the +1; false skips the
        // selection animation.
        screen.dateSpinner.setSelection(screen.filterItems.indexOf("RIVER DAY") + 1, false);
        // With the market, the Close session leaves only the RIVER DAY Close Jodi bet, and the
        // tags then show market and session but not type.
        screen.progressDialog.findViewById(R.id.session_close).performClick();
        Wait.until(() -> true);
        screen.filterButton.performClick();
        Wait.until(() -> screen.ordersList.size() == 1);
        assertEquals("12 - RIVER DAY", market(screen, 0));
        assertEquals(View.VISIBLE, screen.binding.gameNameTag.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.sessionTag.getVisibility());
        assertEquals(View.GONE, screen.binding.gameTypeTag.getVisibility());

        // resetting the filter reloads all
        screen.binding.switchText.performClick();
        // Tapping the switch again shows the reset text, and tapping that reloads all three bets
        // and hides the tags.
        Wait.until(() -> screen.summaryText.getVisibility() == View.VISIBLE);
        screen.summaryText.performClick();
        Wait.until(() -> screen.ordersList.size() == 3);
        assertEquals(View.GONE, screen.binding.gameNameTag.getVisibility());
        assertEquals(View.GONE, screen.binding.sessionTag.getVisibility());
    }

    @Test
    public void starlineModeListsTheStarlineBets() {
        State.User u = Users.add("9833400002", 0);
        bet(u, "RIVER DAY", "Open", "Single Digit", "5", false);
        // The starline bet uses the first starline market's name and no session.
        bet(u, TestApp.SERVER.state.starline.get(0).gname, "", "Single Pana", "137", true);
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        // The game type button switches home to starline, and the history screen follows: one row
        // with number 137, its own title and no filter switch.
        home.binding.gameTypeButton.performClick();
        phis screen = (phis) SideMenu.open(home, "004");
        Wait.until(() -> screen.ordersList.size() == 1);
        assertEquals("Starline History", screen.binding.titleText.getText().toString());
        assertEquals("137", market(screen, 0));
        assertEquals(View.GONE, screen.binding.switchText.getVisibility());
    }
}
