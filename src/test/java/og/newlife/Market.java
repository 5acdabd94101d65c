/*
 * Drives the market screens for the tests. opts logs a user in, waits for home's game list, taps
 * the row whose sub-name matches and returns the activity that opens. gpoint then taps one option
 * card on that screen and returns the next activity. CARDS leaves index 0 unused, so option n sits
 * at CARDS[n].
 */
package og.newlife;

import android.app.Activity;

import com.evlenix.mainGames;

import app.ui.GameHolder;
import og.newlife.modals.games;
import stub.State;

/** Test steps of the market bet screens: a game row tapped on home, an option card tapped on opts. */
public final class Market {
    /** The card of each option (1 to 19) on opts. */
    public static final int[] CARDS = {0, 2131296603, 2131296482, 2131296606, 2131296602, 2131296513, 2131296604, 2131296605,
            2131296483, 2131296464, 2131296537, 2131296490, 2131296514, 2131296489, 2131296479, 2131296599, 2131296480,
            2131296491, 2131296478, 2131296481};

    /** Logs the user in and taps the home row of the game: opts opens. */
    public static opts opts(State.User u, String game) {
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        Wait.until(() -> !home.mainGameList.isEmpty());
        int row = -1;
        // The loop does not stop at a match, so the last row with that sub-name wins.
        for (int i = 0; i < home.mainGameList.size(); i++) {
            if (((games) home.mainGameList.get(i)).getSubname().equals(game)) {
                row = i;
            }
        }
        // A copy that is never reassigned, so the lambda below may capture it.
        int at = row;
        home.recyclerView.scrollToPosition(at);
        Wait.until(() -> home.recyclerView.findViewHolderForAdapterPosition(at) != null);
        ((GameHolder) home.recyclerView.findViewHolderForAdapterPosition(at)).binding.card.performClick();
        return (opts) AppStart.next(home);
    }

    /** Taps the card of the option on opts: gpoint opens. */
    public static gpoint gpoint(Activity opts, int option) {
        opts.findViewById(CARDS[option]).performClick();
        Activity next = AppStart.next(opts);
        Wait.until(() -> true);
        return (gpoint) next;
    }
}
