/*
 * Tests the txn screen. moved posts wallet movements straight into TestApp.SERVER's state and
 * backdates them, and open logs the user in and reaches txn through the side menu. Each test then
 * waits for statementList to fill and checks the row order, the date header, the row layout and
 * the type filter. The server's state lasts for the whole run, so each test adds its own user with
 * a distinct mobile number.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stub.State;

/** Wallet statements (txn), from home's side menu row "Wallet Statements". */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StatementsTest {
    /**
     * 86,400,000 ms, used to push a movement back by whole days.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private static void moved(State.User u, int amount, String kind, String logocode, long ago) {
        State.Txn t = TestApp.SERVER.state.post(u, amount, kind, logocode, "1", "Credited", kind, "12 - RIVER DAY");
        // Subtracting from at backdates the row, so the win posted with ago DAY appears under
        // Yesterday and the credit at 3 DAY falls further back.
        t.at -= ago;
    }

    private static txn open(State.User u) {
        // "005" picks the side-menu row that leads to txn; the cast fails if any other screen
        // opens.
        txn screen = (txn) SideMenu.open(AppStart.home(u.mobile, u.password), "005");
        // the first frame: the filter spinner reports its first selection
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return screen;
    }

    @Test
    public void statementsByTypeWithTheDateOfTheFirstVisibleRow() {
        State.User u = Users.add("9822200001", 0);
        moved(u, 1000, "cred", "gpay", 3 * DAY);
        moved(u, 95, "win", "win", DAY);
        // 1 credit, 1 win, 14 bets and 1 withdrawal make the 17 rows waited for below; the
        // fourteen bets make the list long enough to scroll.
        for (int i = 0; i < 14; i++) {
            moved(u, -10, "bet", "Jodi", 0);
        }
        moved(u, -500, "with", "reqhold", 0);
        txn screen = open(u);
        Wait.until(() -> screen.statementList.size() == 17);
        assertEquals("Today", screen.binding.dateText.getText().toString());
        // The withdrawal was posted last and is listed first, so the list runs newest first.
        assertEquals("reqhold", screen.statementList.get(0).getLogocode());

        RecyclerView list = screen.binding.statementsList;
        list.scrollToPosition(16);
        Wait.until(() -> true);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // first > 0 proves that the scroll moved, so the header must now follow that row's date
        // rather than the top row's Today.
        assertTrue(first > 0);
        assertEquals(screen.statementList.get(first).getDates(), screen.binding.dateText.getText().toString());
        // Both columns of a row are laid out: number, message, date and amount, sub-text, balance.
        View row = list.getChildAt(0);
        // A width above 0 on each of these views shows that the row was measured and laid out, not
        // merely bound.
        for (int id : new int[] {R.id.game_number, R.id.message_text, R.id.datetime_text, R.id.amount}) {
            assertTrue(row.findViewById(id).getWidth() > 0);
        }

        // Selecting with animate false; the waits show that position 1 leaves only the win, 3 only
        // the gpay credit and 2 only the reqhold withdrawal.
        screen.binding.typeSpinner.setSelection(1, false);
        Wait.until(() -> screen.statementList.size() == 1);
        assertEquals("win", screen.statementList.get(0).getLogocode());
        assertEquals("Yesterday", screen.binding.dateText.getText().toString());
        screen.binding.typeSpinner.setSelection(3, false);
        Wait.until(() -> screen.statementList.size() == 1 && screen.statementList.get(0).getLogocode().equals("gpay"));
        screen.binding.typeSpinner.setSelection(2, false);
        Wait.until(() -> screen.statementList.size() == 1 && screen.statementList.get(0).getLogocode().equals("reqhold"));
    }

    @Test
    public void noStatementsShowTheServersMessage() {
        txn screen = open(Users.add("9822200002", 0));
        Screens.shows(screen, "No statements found");
        assertEquals(0, screen.statementList.size());
        // With no rows, the date header is hidden (GONE) rather than left blank.
        assertEquals(View.GONE, screen.binding.dateText.getVisibility());
    }
}
