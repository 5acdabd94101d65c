/*
 * Walks Starline from the app's start for newly seeded users: home, the side menu row 016, the
 * games list, and from there the drawer, the rates panel, the bet screen, play history and the
 * chart. games repeats the side-menu lookup and waits until gameList is filled. runningGame picks
 * a running card, and point opens that card's bet screen, where type, add and rows drive the
 * spinner, the entry fields and the list of added bets. Bets, wallets and slot hours live in the
 * server state, which the tests read and change directly.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import com.evlenix.MainActivity;
import com.evlenix.mainGames;
import com.evlenix.settings;

import app.ui.ModalGameHolder;
import app.ui.MenuRowHolder;
import app.ui.PointsViewHolder;
import stub.State;

/** Starline from the app's start: the games screen and its drawer, rates, bets, play history and chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "h900dp")
public class StarlineTest {
    /** Home, then the side menu's Starline row (code 016): the games screen with its list loaded. */
    private static starlinegames games(State.User u) {
        // Logs in through AppStart.home with the seeded user's own mobile and password.
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        home.binding.noticeIcon.performClick();
        MainActivity menu = (MainActivity) AppStart.next(home);
        int row = -1;
        for (int i = 0; i < menu.items.size(); i++) {
            // Same lookup as SideMenu.open: the row whose third entry is "016", with the last
            // match winning.
            if (((String[]) menu.items.get(i))[2].equals("016")) {
                row = i;
            }
        }
        RecyclerView list = menu.binding.menuList;
        list.scrollToPosition(row);
        Wait.until(() -> true);
        ((MenuRowHolder) list.findViewHolderForAdapterPosition(row)).binding.button.performClick();
        starlinegames screen = (starlinegames) AppStart.next(menu);
        // gameList fills from the server's reply; the extra pass lets the recycler bind the cards
        // before a test reads them.
        Wait.until(() -> !screen.gameList.isEmpty());
        Wait.until(() -> true);
        return screen;
    }

    /** The card of the first game still running today. */
    private static ModalGameHolder runningGame(starlinegames screen) {
        int running = -1;
        // Scanning from the end and overwriting on each match leaves the lowest index with status
        // "0": statuses 1, 0, 1, 0 give index 1. At least one game must be running.
        for (int i = screen.gameList.size() - 1; i >= 0; i--) {
            if (screen.gameList.get(i).getStatus().equals("0")) {
                running = i;
            }
        }
        int at = running;
        screen.binding.gamesRecycler.scrollToPosition(at);
        // The holder exists only once the scrolled-to card has been laid out.
        Wait.until(() -> screen.binding.gamesRecycler.findViewHolderForAdapterPosition(at) != null);
        return (ModalGameHolder) screen.binding.gamesRecycler.findViewHolderForAdapterPosition(at);
    }

    private static starlinegamepoint point(starlinegames screen) {
        runningGame(screen).binding.card.performClick();
        starlinegamepoint bets = (starlinegamepoint) AppStart.next(screen);
        Wait.until(() -> true);
        return bets;
    }

    private static void type(starlinegamepoint s, int position) {
        s.binding.gameTypeSpinner.setSelection(position, false);
        Wait.until(() -> true);
    }

    private static void add(starlinegamepoint s, String digit, String points) {
        s.binding.digitInput.setText(digit);
        s.binding.pointsInput.setText(points);
        s.binding.addButton.performClick();
        Wait.until(() -> true);
    }

    private static List<String> rows(starlinegamepoint s) {
        List<String> out = new ArrayList<>();
        for (Object r : s.items) {
            // Each item is a String array of digit, points and type, joined here as "5/10/Single
            // Digit".
            out.add(String.join("/", (String[]) r));
        }
        return out;
    }

    private static void drawer(starlinegames screen, int item) {
        // performIdentifierAction runs the drawer's handler as a tap on that entry would; 200 ms
        // of idle main looper lets the handler start its screen.
        screen.binding.drawer.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void confirm() {
        // Taps the positive button of the newest dialog, which is the confirm step for both reset
        // and back.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive).performClick();
        Wait.until(() -> true);
    }

    @Test
    public void gamesScreenListsTheGamesAndItsDrawerOpensEachScreen() {
        starlinegames screen = games(Users.add("9555000201", 1000));
        // One card is shown per starline slot in the server state.
        assertEquals(TestApp.SERVER.state.starline.size(), screen.gameList.size());
        List<String> shown = Screens.texts(screen);
        State.Slot first = TestApp.SERVER.state.starline.get(0);
        assertTrue(shown.contains(first.gname));
        // The trailing space in "is closed " is part of the text the card shows.
        assertTrue(shown.contains("is closed ") && shown.contains("is running"));

        // The menu button opens the drawer (its slide is not drawn here); each entry does what the handler says.
        screen.binding.menuButton.performClick();
        drawer(screen, R.id.nav_ds);
        assertEquals(apoints.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Only the ds entry is checked for storing lfrom as "ds"; the deposite entry opens the
        // same screen.
        assertEquals("ds", PreferenceManager.getDefaultSharedPreferences(screen).getString("lfrom", ""));
        drawer(screen, R.id.deposite);
        assertEquals(apoints.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Entry ids do not match their targets: nav_home starts settings, withdrawal starts the
        // play history and profile starts txn.
        drawer(screen, R.id.nav_home);
        assertEquals(settings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        drawer(screen, R.id.withdrawal);
        assertEquals(starplayhistory.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        drawer(screen, R.id.profile);
        assertEquals(txn.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        drawer(screen, R.id.share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share entry starts a chooser that wraps an ACTION_SEND intent, whose text is the
        // server's shareAppMsg config value.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(TestApp.SERVER.state.cfg("shareAppMsg"), share.getStringExtra(Intent.EXTRA_TEXT));

        // The back button starts home and finishes the starline screen.
        screen.binding.backButton.performClick();
        assertEquals(mainGames.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRatesPanelOpensWithTheServersRatesAndCloses() {
        starlinegames screen = games(Users.add("9555000202", 1000));
        screen.binding.ratesHeader.performClick();
        // The panel gets one child per starline rate in the server state; the wait covers the time
        // until the reply arrives.
        Wait.until(() -> screen.binding.detailView.getChildCount() == TestApp.SERVER.state.starRates.size());
        assertEquals(View.VISIBLE, screen.binding.detailView.getVisibility());
        Screens.shows(screen, "Single Pana : 1.00 - 160.00");
        // A second tap collapses the panel and shows the collapsed view again.
        screen.binding.ratesHeader.performClick();
        Wait.until(() -> true);
        assertEquals(View.GONE, screen.binding.detailView.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.collapsedView.getVisibility());
    }

    @Test
    public void betsOfEachTypeAreAddedAndSubmittedToTheGame() {
        State.User u = Users.add("9555000203", 1000);
        starlinegamepoint s = point(games(u));
        // Type 0 gives one Single Digit bet per entry. Choosing a new type clears the list, so
        // each assertion below sees only that type's bets.
        type(s, 0);
        add(s, "5", "10");
        assertEquals(List.of("5/10/Single Digit"), rows(s));
        type(s, 1);
        add(s, "550", "10");
        assertEquals(List.of("550/10/Double Pana"), rows(s));
        type(s, 2);
        // Type 2 turns the single entry 1 into 21 bets.
        add(s, "1", "10");
        assertEquals(21, s.items.size());
        type(s, 3);
        add(s, "1234", "10");
        // Type 3 expands the four digits 1234 into its four three-digit combinations, in ascending
        // order.
        assertEquals(List.of("123/10/Single Pana", "124/10/Single Pana", "134/10/Single Pana", "234/10/Single Pana"), rows(s));
        type(s, 4);
        // Type 4 turns 123 into six bets of 10, 60 points in all, so the balance shown drops from
        // 1000 to 940; the summary pads the points to three digits as "060".
        add(s, "123", "10");
        assertEquals(6, s.items.size());
        assertEquals("₹940", s.binding.balanceText.getText().toString());
        assertTrue(s.binding.summaryText.getText().toString().contains("Games : 6, Points : 060"));

        s.binding.submitButton.performClick();
        Wait.until(() -> true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The confirm sheet lists the game, the count 6, the total of 60, the balance before, and
        // the balance after.
        assertTrue(Screens.texts(sheet).containsAll(List.of("Starline - " + s.gameName, "6", "₹60", "₹1000", "₹940")));
        sheet.findViewById(R.id.final_submit_button).performClick();
        Wait.until(() -> s.items.isEmpty());
        // The submit debits the server wallet, records the six bets of the last type under Double
        // Pana for this user and game, and stores the new balance under bal.
        assertEquals(940, u.wallet);
        int placed = 0;
        for (State.Bet b : TestApp.SERVER.state.bets) {
            if (b.mobile.equals(u.mobile) && b.star && b.market.equals(s.gameName) && b.type.equals("Double Pana")) {
                placed++;
            }
        }
        assertEquals(6, placed);
        assertEquals("940", PreferenceManager.getDefaultSharedPreferences(s).getString("bal", ""));
        Screens.shows(s, "Games added successfully. Points used: 60, balance: 940");
        // Bets added after a submit are listed again.
        add(s, "123", "10");
        // The recycler must bind a new row even though the submit emptied the list.
        Taps.drawn(() -> s.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void entriesAreCheckedAgainstTheTypeAndTheBalance() {
        starlinegamepoint s = point(games(Users.add("9555000204", 30)));
        // Entries are refused in this order: an empty digit, then empty points, then points below
        // the minimum, then points above this user's balance of 30.
        s.binding.addButton.performClick();
        Wait.until(() -> true);
        Screens.shows(s, "Enter valid digit");
        s.binding.digitInput.setText("5");
        s.binding.addButton.performClick();
        Wait.until(() -> true);
        Screens.shows(s, "Enter points");
        add(s, "5", "4");
        Screens.shows(s, s.getString(R.string.minimum_points));
        add(s, "5", "40");
        Screens.shows(s, s.getString(R.string.insufficient_points));
        assertTrue(s.items.isEmpty());

        type(s, 1);
        // The Double Pana field checks the digits as they are typed: 121 is refused and the field
        // is cleared.
        s.binding.digitInput.setText("121");
        Wait.until(() -> true);
        Screens.shows(s, "Invalid panel entered");
        assertEquals("", s.binding.digitInput.getText().toString());
        // Two digits pass the field's checks but are no pana: no game is added.
        add(s, "12", "10");
        assertTrue(s.items.isEmpty());

        type(s, 3);
        // With a balance of 30, three Single Pana bets of 10 fit and the fourth is refused with
        // the balance-limit message.
        add(s, "1234", "10");
        assertEquals(List.of("123/10/Single Pana", "124/10/Single Pana", "134/10/Single Pana"), rows(s));
        Screens.shows(s, s.getString(R.string.balance_limit_reached));
    }

    @Test
    public void aRowIsRemovedByTapTheListClearedOnConfirmAndBackAsksFirst() {
        starlinegamepoint s = point(games(Users.add("9555000205", 1000)));
        add(s, "1", "10");
        add(s, "2", "20");
        add(s, "3", "30");
        Wait.until(() -> s.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ((PointsViewHolder) s.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.layout.performClick();
        Wait.until(() -> true);
        assertEquals(List.of("2/20/Single Digit", "3/30/Single Digit"), rows(s));
        assertEquals("₹950", s.binding.balanceText.getText().toString());
        assertTrue(s.binding.summaryText.getText().toString().contains("Games : 2, Points : 050"));

        add(s, "4", "10");
        // Reset asks first; only after the confirm is the list empty and the balance back at 1000.
        s.binding.resetLayout.performClick();
        Wait.until(() -> true);
        confirm();
        assertTrue(s.items.isEmpty());
        assertEquals("₹1000", s.binding.balanceText.getText().toString());

        add(s, "5", "10");
        // A bet added after the reset is listed.
        Taps.drawn(() -> s.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Tapping the title is the back path: it asks first, and only the confirm finishes the
        // screen.
        s.binding.titleText.performClick();
        Wait.until(() -> true);
        assertTrue(!s.isFinishing());
        confirm();
        assertTrue(s.isFinishing());
    }

    @Test
    public void typingPointsAddsAfterTheChosenDelay() {
        starlinegames screen = games(Users.add("9555000206", 1000));
        // As the settings screen stores them: auto-add after 200 ms (position 1), no add button.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("aga", 1).putBoolean("showagm", false).commit();
        // The prefs are written before the bet screen opens, so it starts with the 200 ms delay
        // and with no add button.
        starlinegamepoint s = point(screen);
        assertEquals(View.GONE, s.binding.addButton.getVisibility());
        s.binding.digitInput.setText("7");
        s.binding.pointsInput.setText("15");
        // No click is made: the bet is added once the delay after typing the points has passed.
        Wait.until(() -> s.items.size() == 1);
        assertEquals(List.of("7/15/Single Digit"), rows(s));
    }

    @Test
    public void theServerRefusesBetsPastTheBalanceOrOnAClosedGame() {
        State.User u = Users.add("9555000207", 1000);
        starlinegamepoint s = point(games(u));
        add(s, "5", "50");
        // The wallet is lowered on the server only after the bet is listed, so only the server's
        // check can refuse it; the bet stays listed and the wallet stays at 20.
        u.wallet = 20;
        s.binding.submitButton.performClick();
        Wait.until(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.final_submit_button).performClick();
        Screens.shows(s, "Insufficient balance");
        assertEquals(1, s.items.size());
        assertEquals(20, u.wallet);

        u.wallet = 1000;
        State.Slot slot = TestApp.SERVER.state.slot(s.gameName);
        // The slot's hour is saved and restored in finally, because the slot belongs to shared
        // server state.
        int hour = slot.hour;
        // The game's time has come since the screen was opened.
        slot.hour = java.time.LocalTime.now().getHour();
        try {
            s.binding.submitButton.performClick();
            Wait.until(() -> true);
            ShadowDialog.getLatestDialog().findViewById(R.id.final_submit_button).performClick();
            Screens.shows(s, "Starline " + s.gameName + " is closed");
        } finally {
            slot.hour = hour;
        }
        // Neither refused submit took any points from the wallet.
        assertEquals(1000, u.wallet);
    }

    @Test
    public void playHistoryListsTheUsersStarlineBetsNewestFirst() {
        State.User u = Users.add("9555000208", 1000);
        // Two starline bets on the first slot are put straight into the server state, with the
        // pana bet added second, so newest first puts 128 ahead of 5.
        for (String[] b : new String[][] {{"5", "10", "Single Digit"}, {"128", "25", "Single Pana"}}) {
            State.Bet bet = new State.Bet();
            bet.mobile = u.mobile;
            bet.market = TestApp.SERVER.state.starline.get(0).gname;
            bet.session = "";
            bet.number = b[0];
            bet.amount = Integer.parseInt(b[1]);
            bet.type = b[2];
            bet.star = true;
            // Today's date is expected to group both bets under the Today heading.
            bet.day = LocalDate.now();
            bet.at = System.currentTimeMillis();
            TestApp.SERVER.state.bets.add(bet);
        }
        starlinegames screen = games(u);
        drawer(screen, R.id.withdrawal);
        starplayhistory history = (starplayhistory) AppStart.next(screen);
        Wait.until(() -> history.history.size() == 2);
        Wait.until(() -> true);
        assertEquals("128", history.history.get(0).getGnumber());
        assertEquals("5", history.history.get(1).getGnumber());
        List<String> shown = Screens.texts(history);
        assertTrue(shown.containsAll(List.of("Today", "128", "25", "Single Pana", "5", "10", "Single Digit",
                TestApp.SERVER.state.starline.get(0).gname)));
        // The pana bet's texts come before the digit bet's texts in the shown order.
        assertTrue(shown.indexOf("128") < shown.indexOf("Single Digit"));
    }

    @Test
    public void theChartLoadsTheStarlineChartPageAndShowsItWhenLoaded() {
        starlinegames screen = games(Users.add("9555000209", 1000));
        runningGame(screen).binding.infoText.performClick();
        starlinecharts chart = (starlinecharts) AppStart.next(screen);
        WebView web = chart.binding.webView;
        // The loaded URL must match exactly, including the server's base URL and the mode and type
        // parameters.
        String url = TestApp.SERVER.baseUrl() + "chart?game=kalyan&mode=0&type=starline";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Wait.until(() -> true);
        Screens.shows(chart, "Please wait... Loading chart");

        // The page finish is delivered by calling the WebView's client directly, since the shadow
        // WebView loads nothing; this switches the screen from the progress bar to the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        Wait.until(() -> true);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, chart.binding.progressBar.getVisibility());
        // About two seconds after the page finishes, the refresh button's text is expected to be
        // empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("", chart.binding.refreshButton.getText().toString());

        // backView finishes the chart screen.
        chart.binding.backView.performClick();
        assertTrue(chart.isFinishing());
    }
}
