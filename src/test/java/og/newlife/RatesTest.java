/*
 * Opens the rates screen from home's side menu row with code 009 and checks its title and rows.
 * This is done once in the normal mode and once after home's game-type button switches to
 * Starline. Rows are read by adapter position, so the list must be filled and laid out first.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlenix.mainGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Game rates (rates), from home's side menu row "Game Rates". */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RatesTest {
    private static List<String> row(rates screen, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be read; positions 0 and 4 of the five-row list are used.
        return Screens.texts(screen.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void ratesShowInThreeColumns() {
        rates screen = (rates) SideMenu.open(AppStart.home("9123456780", "second123"), "009");
        // The item count is awaited first, then a further pass is made, so the adapter's rows are
        // bound before row() reads them.
        Wait.until(() -> screen.items.size() == 5);
        Wait.until(() -> true);
        assertEquals("Game Rates", screen.binding.titleView.getText().toString());
        assertTrue(row(screen, 0).containsAll(List.of("Single Digit", "1.00", "9.50")));
        assertTrue(row(screen, 4).containsAll(List.of("Triple Pana", "1.00", "1000.00")));
    }

    @Test
    public void starlineModeShowsTheStarlineRates() {
        mainGames home = (mainGames) AppStart.home("9123456780", "second123");
        // Switching home's mode before the menu is opened makes the same row open the Starline
        // rates, which have four rows.
        home.binding.gameTypeButton.performClick();
        rates screen = (rates) SideMenu.open(home, "009");
        Wait.until(() -> screen.items.size() == 4);
        Wait.until(() -> true);
        assertEquals("Starline Rates", screen.binding.titleView.getText().toString());
        assertTrue(row(screen, 0).containsAll(List.of("Single Digit", "1.00", "10.00")));
    }
}
