/*
 * Drives the chart screens under Robolectric. A user is added and logged in to reach home, and a
 * row's chart button starts either the panel screen (charts) or the jodi screen (chartjd). Each
 * test reads the URL the WebView was asked to load and fetches that page itself with page() to
 * check its contents. Since nothing renders, onPageFinished is called by hand, and two seconds of
 * main-looper time move the screen to its ready state before title taps or back presses are
 * checked. The last test logs in a restricted account and checks both chart buttons and the back
 * dialog.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenix.chartjd;
import com.evlenix.charts;
import com.evlenix.mainGames;
import com.evlenix.restrView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.newlife.helpers.AppUtils;

/** Job 8 (and its back, job 9): the panel and jodi charts, from home and from the restricted view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "h2000dp")
public class ChartsTest {
    /** The page at that address, as text. */
    static String page(String url) throws Exception {
        // Reads the whole stream in one call and decodes it as UTF-8; try-with-resources closes
        // the stream even when reading throws.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Adds the user with 100 as its last argument and logs in with the password that Users.add
     * returns.
     */
    private static mainGames home(String mobile) {
        mainGames home = (mainGames) AppStart.home(mobile, Users.add(mobile, "Chart User", "", 100).password);
        // Waits until every game row is laid out and the list is not empty, so Taps.row can find a
        // game by its name.
        Taps.drawn(() -> home.binding.gamesRecycler.getChildCount() == home.mainGameList.size() && !home.mainGameList.isEmpty());
        return home;
    }

    @Test
    public void thePanelChartLoadsTheGamesPageThenItsTitleClosesIt() throws Exception {
        mainGames home = home("9700000501");
        // game_chart in the RIVER DAY row starts the panel chart, and AppStart.next returns the
        // activity that home started.
        Taps.row(home.binding.gamesRecycler, "RIVER DAY").findViewById(R.id.game_chart).performClick();
        charts chart = (charts) AppStart.next(home);
        WebView web = (WebView) chart.binding.content;
        String url = shadowOf(web).getLastLoadedUrl();
        // "0" with an empty last argument builds the panel chart address; the jodi test passes
        // "jd" instead.
        assertEquals(AppUtils.buildChartUrl("RIVER DAY", "0", ""), url);
        assertEquals("RIVER DAY Chart", ((TextView) chart.binding.title).getText().toString());
        // Until onPageFinished runs, the loading text stays on screen.
        Screens.shows(chart, "Please wait... Loading chart");
        String html = page(url);
        // The html is passed as the assertion message, so a failing check prints the fetched page.
        assertTrue(html, html.contains("RIVER DAY Chart") && html.contains("<td>470</td><td>19</td><td>135</td>"));

        // the page finishes loading (no page renders under Robolectric)
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // After onPageFinished the progress view hides and the WebView shows, but chartReady stays
        // false until the delayed step runs.
        Wait.until(() -> ((View) chart.binding.progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(chart.chartReady);
        // Two seconds of main-looper time run that delayed step, which sets chartReady and empties
        // the title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(chart.chartReady);
        assertEquals("", ((TextView) chart.binding.title).getText().toString());
        // ready: a tap shows the title with a close mark, a second one closes
        ((View) chart.binding.title).performClick();
        // Once the chart is ready, the first tap only puts the title back and does not finish the
        // screen.
        assertEquals("RIVER DAY Chart", ((TextView) chart.binding.title).getText().toString());
        assertFalse(chart.isFinishing());
        ((View) chart.binding.title).performClick();
        // The second tap finishes the screen.
        assertTrue(chart.isFinishing());
    }

    @Test
    public void theJodiChartLoadsItsPageAndBackCloses() throws Exception {
        mainGames home = home("9700000502");
        // game_click, not game_chart, opens the jodi chart.
        Taps.row(home.binding.gamesRecycler, "DAWN STAR").findViewById(R.id.game_click).performClick();
        chartjd chart = (chartjd) AppStart.next(home);
        String url = shadowOf(chart.binding.webView).getLastLoadedUrl();
        assertEquals(AppUtils.buildChartUrl("DAWN STAR", "0", "jd"), url);
        assertEquals("DAWN STAR Jodi Chart", chart.binding.titleText.getText().toString());
        String html = page(url);
        assertTrue(html, html.contains("DAWN STAR Jodi Chart") && html.contains("<td>30</td>"));
        // The page finishes by hand here too, and two seconds of idling then set loaded.
        shadowOf(chart.binding.webView).getWebViewClient().onPageFinished(chart.binding.webView, url);
        Wait.until(() -> chart.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, chart.binding.webView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(chart.loaded);
        // On the jodi chart, back finishes the screen straight away without asking.
        chart.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(chart.isFinishing());
    }

    @Test
    public void aTitleTapBeforeTheChartIsShownCloses() {
        mainGames home = home("9700000503");
        Taps.row(home.binding.gamesRecycler, "RIVER DAY").findViewById(R.id.game_chart).performClick();
        charts chart = (charts) AppStart.next(home);
        ((View) chart.binding.title).performClick();
        // Before the chart is ready, a single title tap closes the screen.
        assertTrue(chart.isFinishing());
    }

    @Test
    public void theRestrictedViewsChartButtonsOpenTheChartsAndBackAsksToClose() {
        // Logs in from the app's start with a restricted account; the field looked up by a numeric
        // id takes the password.
        Activity login = AppStart.launch();
        ((EditText) login.findViewById(R.id.loginSliderLayout)).setText("9000000002");
        ((EditText) login.findViewById(2131296668)).setText("restr1234");
        login.findViewById(R.id.button2).performClick();
        // The login reply is asynchronous, so the test waits until an activity has been started
        // before taking it.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        restrView restr = (restrView) AppStart.next(login);
        // Waits until a row is drawn for every game the stub server holds.
        Taps.drawn(() -> restr.binding.recyclerView.getChildCount() == TestApp.SERVER.state.games.size());
        Taps.row(restr.binding.recyclerView, "SUNRISE DAY").findViewById(R.id.game_chart).performClick();
        // Taps.started gives the class name of the activity the restricted view started. The panel
        // button also stores the game's name under "chartgm" in the default shared preferences.
        assertEquals(charts.class.getName(), Taps.started(restr));
        assertEquals("SUNRISE DAY", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("chartgm", ""));
        Taps.row(restr.binding.recyclerView, "SUNRISE DAY").findViewById(R.id.game_click).performClick();
        assertEquals(chartjd.class.getName(), Taps.started(restr));

        // Unlike the chart screens, back here opens a dialog, and its positive button finishes the
        // view.
        restr.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask).contains("Are you sure? The Application will be closed."));
        ask.findViewById(R.id.layout_positive).performClick();
        assertTrue(restr.isFinishing());
    }
}
