/*
 * Checks the rank screen (guessorRank) opened from the forum's searchButton. Twenty users are each
 * given a guess with votes falling by ten, so the order of the list is known in advance.
 * assertRowsOwnTheirBadges maps each laid-out row to its adapter position and compares the row's
 * name, badge, gradient shader and verified tick with rankList at that position. Scrolling by
 * twice the list's height makes the RecyclerView reuse holders, and the same check then shows that
 * rebinding keeps nothing from a row's earlier position.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import app.ui.RankHolder;
import og.newlife.modals.granks;
import stub.State;

/** The rank list (guessorRank), opened from the forum's own button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class GuessorRankTest {

    /** Every row on screen shows its own rank's badge (third place only), gradient (top three) and verified tick. */
    static void assertRowsOwnTheirBadges(guessorRank ranks) {
        RecyclerView list = ranks.binding.rankRecycler;
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            RankHolder row = (RankHolder) list.getChildViewHolder(list.getChildAt(i));
            // Child index and list position differ once the list has scrolled, so the row's item
            // is found through its adapter position.
            int position = row.getAdapterPosition();
            granks.guessor rank = ranks.rankList.get(position);
            assertEquals(rank.getName(), ((TextView) row.binding.name).getText().toString());
            // The badge shows only at position 2, the third place.
            assertEquals(position == 2 ? View.VISIBLE : View.GONE, ((TextView) row.binding.badge).getVisibility());
            // Only the top three ranks are drawn with the gradient.
            assertEquals(position < 3, ((TextView) row.binding.position).getPaint().getShader() != null);
            Object tick = ((ImageView) row.binding.verified).getDrawable();
            // The name is the failure message; a tick drawable must be present exactly when vrfy
            // contains "1".
            assertEquals(rank.getName(), rank.getVrfy().contains("1"), tick != null);
        }
    }

    @Test
    public void rankListShowsNamesVotesAndBadgesAlsoOnRecycledRows() {
        // Twenty guessors above the others, every second one verified, so the list scrolls.
        State.User viewer = null;
        for (int i = 0; i < 20; i++) {
            // %02d gives ten-digit mobiles from 9510000000 to 9510000019.
            State.User u = GuessorTest.user(String.format("95100000%02d", i), "Ranker" + i);
            // Users with an even i are verified, so the ticks alternate down the list.
            u.guessorVerified = i % 2 == 0;
            GuessorTest.guess(u, "Digits", "1", "x");
            // Locks the server state as guess() does, then takes the guess just appended, which is
            // the last one.
            synchronized (TestApp.SERVER.state) {
                State.Guess g = TestApp.SERVER.state.guesses.get(TestApp.SERVER.state.guesses.size() - 1);
                // Votes run 500, 490, down to 310 for i = 19.
                g.votes = 500 - i * 10;
            }
            // The forum is opened as the last user, Ranker19.
            viewer = u;
        }
        guessor forum = GuessorTest.start(viewer);
        forum.binding.searchButton.performClick();
        guessorRank ranks = (guessorRank) AppStart.next(forum);
        Wait.until(() -> ranks.binding.progressBar.getVisibility() == View.GONE);

        for (int i = 0; i < 20; i++) {
            // Ranks follow votes from highest to lowest, so Ranker0 through Ranker19 come in
            // order.
            assertEquals("Ranker" + i, ranks.rankList.get(i).getName());
        }
        assertEquals("500", ranks.rankList.get(0).getVote());
        assertTrue(Screens.texts(ranks).contains("Ranker0"));
        assertRowsOwnTheirBadges(ranks);

        // Scrolled down, the rows that left the top are bound again further down.
        Set<RecyclerView.ViewHolder> seen = new HashSet<>();
        RecyclerView list = ranks.binding.rankRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            seen.add(list.getChildViewHolder(list.getChildAt(i)));
        }
        list.scrollBy(0, list.getHeight() * 2);
        // A condition that is already true lets the looper run once, so the scroll's layout pass
        // happens before rows are read.
        Wait.until(() -> true);
        boolean reused = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            // At least one holder seen before the scroll must now be bound to a row further down.
            reused |= seen.contains(list.getChildViewHolder(list.getChildAt(i)));
        }
        assertTrue(reused);
        assertRowsOwnTheirBadges(ranks);
    }
}
