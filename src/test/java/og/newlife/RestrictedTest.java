/*
 * Logs in as a restricted account seeded in the server state and checks its chart-only game list
 * (restrView). open types the credentials, waits for login to start the next activity and returns
 * the list once rows are attached. One test opens a game's chart, whose page URL must carry the
 * game stored under chartgm. The other scrolls a doubled list down and back, checking that each
 * reused row shows only its own game's state.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenix.charts;
import com.evlenix.restrView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import og.newlife.modals.games;
import stub.State;
import views.ViewFinder;

/** Job 6: a restricted account sees the games with charts only (restrView). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RestrictedTest {
    private static restrView open() {
        login screen = (login) AppStart.launch();
        screen.mobileInput.setText("9000000002");
        screen.passwordInput.setText("restr1234");
        screen.findViewById(R.id.button2).performClick();
        // peekNextStartedActivity leaves the intent queued, so AppStart.next can still take it.
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        restrView restricted = (restrView) AppStart.next(screen);
        Wait.until(() -> restricted.binding.recyclerView.getChildCount() > 0);
        return restricted;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void restrictedUserSeesTheGamesAndOpensAChart() {
        restrView restricted = open();
        assertEquals(TestApp.SERVER.state.games.size(), restricted.games.size());
        restricted.binding.recyclerView.getChildAt(0).findViewById(R.id.game_chart).performClick();
        // The chart button stores the game's subname in prefs; the chart page's URL is then
        // expected to carry the same value, URL-encoded.
        String game = ViewFinder.getPrefs(restricted).getString("chartgm", "");
        assertEquals(TestApp.SERVER.state.games.get(0).subname, game);
        charts chart = (charts) AppStart.next(restricted);
        WebView page = (WebView) chart.binding.content;
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("chart?game=" + Uri.encode(game)));
    }

    @Test
    public void rowsScrolledDownAndBackShowOnlyTheirOwnGame() {
        List<State.Game> seeded = TestApp.SERVER.state.games;
        int count = seeded.size();
        // The seeded games twice over: more rows than the screen holds, so rows are reused.
        seeded.addAll(new ArrayList<>(seeded));
        try {
            restrView restricted = open();
            RecyclerView list = restricted.binding.recyclerView;
            // Forty steps of 60 px down and forty back up, 2400 px each way, so rows leave the
            // screen and are rebound to other games.
            for (int step = 0; step < 80; step++) {
                list.scrollBy(0, step < 40 ? 60 : -60);
                Wait.until(() -> true);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    // The row's adapter position maps the attached view back to its game in the
                    // screen's list.
                    games game = (games) restricted.games.get(list.getChildAdapterPosition(row));
                    boolean running = text(row, R.id.game_status).equals("is running");
                    // The play button must be visible only on running rows; a row reused from a
                    // running game must not keep it visible on a closed one.
                    assertEquals(game.getGname(), running ? View.VISIBLE : View.GONE, row.findViewById(R.id.game_play).getVisibility());
                    // A running game with no pana must show an empty field, not the pana left over
                    // from the row's previous game.
                    if (running && game.getCrpana() == null) {
                        assertEquals(game.getGname(), "", text(row, R.id.close_pana));
                    }
                    if (running && game.getOrpana() == null) {
                        assertEquals(game.getGname(), "", text(row, R.id.open_pana));
                    }
                }
            }
        } finally {
            // The added copies are removed even when an assertion fails, because the seeded games
            // list is shared server state used by other tests.
            seeded.subList(count, seeded.size()).clear();
        }
    }
}
