/*
 * Drives the home screen (mainGames) under Robolectric against the test server in TestApp.SERVER
 * and checks the wallet, the market rows, the Starline switch, the notices popup, the shortcuts
 * and the back dialog. Each test adds its own user with Users.add and reaches home through
 * AppStart.home. It then waits in shown until every market row is laid out, so later Taps.row
 * lookups find their rows. Tests that add games or notices to the shared server state remove them
 * in finally blocks, so later tests see only the seeded data.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlenix.cashout;
import com.evlenix.chartjd;
import com.evlenix.charts;
import com.evlenix.mainGames;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalTime;
import java.util.List;

import stub.State;

/**
 * Jobs 1-4 and 9 of the home screen (mainGames): markets, Starline list, notices, shortcuts, back.
 * The markets list sits in a ScrollView, which lays out only the rows that fit its height: a tall
 * screen shows them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "h2000dp")
public class HomeTest {
    /**
     * Default preferences of the test application; the assertions read the keys the screens write
     * here, such as encopt, chartgm, sgname and nver.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Logs the user in through the app's start screens and returns home only once its market rows
     * are all drawn.
     */
    private static mainGames home(State.User u) {
        return shown((mainGames) AppStart.home(u.mobile, u.password));
    }

    /** Home again, from the app's start: login logs the remembered user in by itself. */
    static mainGames again() {
        // Relaunching login with the remembered credentials; waiting for its next started activity
        // shows the automatic login has fired before the two AppStart.next hops to home are
        // followed.
        android.app.Activity login = AppStart.launch();
        Taps.drawn(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shown((mainGames) AppStart.next(AppStart.next(login)));
    }

    private static mainGames shown(mainGames home) {
        // Ready only when the list has loaded and the recycler holds one child per entry; on a
        // shorter screen fewer rows are laid out and this condition would never hold, which is why
        // the class runs at h2000dp.
        Taps.drawn(() -> !home.mainGameList.isEmpty() && home.binding.gamesRecycler.getChildCount() == home.mainGameList.size());
        return home;
    }

    @Test
    public void homeShowsTheWalletTheMarketsAndTheConfigTexts() {
        // The last argument to Users.add is the balance the wallet text must show after the rupee
        // sign.
        mainGames home = home(Users.add("9700000101", "Home One", "", 1234));
        Wait.until(() -> home.binding.balanceText.getText().toString().equals("₹1234"));
        List<String> texts = Screens.texts(home);
        assertTrue(texts.contains("PLAY RESPONSIBLY"));
        assertTrue(texts.contains("SAMPLE ARCADE"));
        // The banner text reaches the WebView through loadDataWithBaseURL, so it is read back from
        // the shadow's last such call instead of from view text.
        assertTrue(shadowOf(home.binding.bannerWebView).getLastLoadDataWithBaseURL().data.contains("Welcome! Results are updated live."));
        for (State.Game g : TestApp.SERVER.state.games) {
            List<String> row = Screens.texts(Taps.row(home.binding.gamesRecycler, g.gname));
            // Expected label per row: gstatus "1" means holiday; otherwise stateOf picks closed or
            // running from the current time, so this check follows the wall clock.
            String state = g.gstatus.equals("1") ? "is holiday"
                    : stateOf(g) ? "is closed " : "is running";
            assertTrue(g.gname + " " + row, row.contains(state));
            java.time.format.DateTimeFormatter hm = java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH);
            // Times render as 12-hour clock with AM/PM in English, e.g. open 9:05 and close 21:30
            // give "09:05 AM / 09:30 PM"; holiday rows are not checked for times.
            String times = LocalTime.of(g.openh, g.openm).format(hm) + " / " + LocalTime.of(g.closeh, g.closem).format(hm);
            assertTrue(g.gname + " " + row, g.gstatus.equals("1") || row.contains(times));
        }
        // the first run sorts running games first, closed ones last
        boolean closedSeen = false;
        // A row counts as closed when opass and cpass are both "1" and it is not a holiday; after
        // the first closed row every later row must be closed too, so running, running, closed
        // passes but closed, running fails.
        for (Object o : home.mainGameList) {
            og.newlife.modals.games g = (og.newlife.modals.games) o;
            boolean closedRow = g.getOpass().equals("1") && g.getCpass().equals("1") && !g.getGstatus().equals("1");
            assertFalse(g.getGname(), closedSeen && !closedRow);
            closedSeen |= closedRow;
        }
        // SUNRISE DAY is expected to be closed and to show its declared result on its row.
        List<String> closed = Screens.texts(Taps.row(home.binding.gamesRecycler, "SUNRISE DAY"));
        assertTrue(closed.toString(), closed.contains("128-10-460"));
    }

    /**
     * True only when both the open and the close time have already passed in a day shifted to
     * start at 06:00: adding 1080 minutes and taking mod 1440 maps 06:00 to 0 and 05:59 to 1439.
     */
    private static boolean stateOf(State.Game g) {
        LocalTime now = LocalTime.now();
        // At 07:30 now is 90; a game open 06:00 (0) and closing 07:00 (60) counts as closed, while
        // one closing 10:00 (240) does not.
        int n = (now.getHour() * 60 + now.getMinute() + 1080) % 1440;
        return (g.openh * 60 + g.openm + 1080) % 1440 <= n && (g.closeh * 60 + g.closem + 1080) % 1440 <= n;
    }

    @Test
    public void pullToRefreshReloadsTheWalletAndTheMarkets() throws Exception {
        // The wallet and the game list are changed on the server after home is shown, so only a
        // reload can bring both onto the screen.
        State.User u = Users.add("9700000102", "Home Two", "", 100);
        mainGames home = home(u);
        State.Game extra = new State.Game();
        extra.id = "77"; extra.gname = "TEST EXTRA"; extra.subname = "TEST EXTRA";
        extra.openh = 23; extra.closeh = 23;
        u.wallet = 4321;
        TestApp.SERVER.state.games.add(extra);
        try {
            // The refresh listener is private in SwipeRefreshLayout; reading mListener by
            // reflection and calling onRefresh runs the same reload a swipe would, without
            // simulating the gesture.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(home.binding.swipeRefresh)).onRefresh();
            Taps.drawn(() -> home.binding.balanceText.getText().toString().equals("₹4321")
                    && Screens.texts(home.binding.gamesRecycler).contains("TEST EXTRA"));
        } finally {
            // Removed even if the wait fails, because the server state is shared with later tests.
            TestApp.SERVER.state.games.remove(extra);
        }
    }

    @Test
    public void aRunningMarketOpensItsGameTypesWithItsTimesSaved() {
        mainGames home = home(Users.add("9700000103", "Home Three", "", 100));
        // RIVER DAY is expected to be running, so a tap starts the game types screen (opts).
        Taps.row(home.binding.gamesRecycler, "RIVER DAY").performClick();
        assertEquals(og.newlife.opts.class.getName(), Taps.started(home));
        State.Game g = TestApp.SERVER.state.game("RIVER DAY");
        // encopt joins zero-padded open hour, open minute, close hour and close minute, the name
        // and a trailing 0 with colons, e.g. 10:00 to 11:30 gives "10:00:11:30:RIVER DAY:0".
        assertEquals(String.format("%02d:%02d:%02d:%02d:RIVER DAY:0", g.openh, g.openm, g.closeh, g.closem),
                prefs().getString("encopt", ""));
    }

    @Test
    public void closedAndHolidayMarketsOnlySaySo() {
        mainGames home = home(Users.add("9700000104", "Home Four", "", 100));
        // Closed and holiday rows each only show a message; the final null from Taps.started shows
        // neither tap started a screen.
        Taps.row(home.binding.gamesRecycler, "SUNRISE DAY").performClick();
        Screens.shows(home, "Game is closed for today.");
        Taps.row(home.binding.gamesRecycler, "LAKE BAZAR").performClick();
        Screens.shows(home, "Game declared holiday.");
        assertNull(Taps.started(home));
    }

    @Test
    public void aRowsChartButtonsOpenThePanelAndJodiCharts() {
        mainGames home = home(Users.add("9700000105", "Home Five", "", 100));
        // game_chart opens the panel chart (charts) and game_click the jodi chart (chartjd); each
        // saves the tapped market's name under chartgm.
        Taps.row(home.binding.gamesRecycler, "DAWN STAR").findViewById(R.id.game_chart).performClick();
        assertEquals(charts.class.getName(), Taps.started(home));
        assertEquals("DAWN STAR", prefs().getString("chartgm", ""));
        Taps.row(home.binding.gamesRecycler, "RIVER DAY").findViewById(R.id.game_click).performClick();
        assertEquals(chartjd.class.getName(), Taps.started(home));
        assertEquals("RIVER DAY", prefs().getString("chartgm", ""));
    }

    @Test
    public void theTypeButtonSwitchesToStarlineAndBack() {
        // Skipped from 23:00 on, since then no slot hour is still ahead and running below would
        // stay null.
        Assume.assumeTrue("a Starline slot is still to run today", LocalTime.now().getHour() < 23);
        mainGames home = home(Users.add("9700000106", "Home Six", "", 100));
        // The button swaps the recycler to starAdapter, relabels itself GAMES and hides the
        // shortcut row; the second tap further down restores mainAdapter and the STARLINE label.
        home.binding.gameTypeButton.performClick();
        Taps.drawn(() -> home.binding.gamesRecycler.getAdapter() == home.starAdapter
                && home.binding.gamesRecycler.getChildCount() == TestApp.SERVER.state.starline.size());
        assertEquals("  GAMES ", home.binding.gameTypeButton.getText().toString());
        assertEquals(View.GONE, home.binding.shortListLayout.getVisibility());
        State.Slot running = null;
        // Picks the first non-holiday slot, in list order, whose hour is still ahead of the
        // current hour.
        for (State.Slot s : TestApp.SERVER.state.starline) {
            if (running == null && !s.holiday && LocalTime.now().getHour() < s.hour) running = s;
        }
        View card = Taps.row(home.binding.gamesRecycler, running.gname);
        card.performClick();
        assertEquals(starlinegamepoint.class.getName(), Taps.started(home));
        assertEquals(running.gname, prefs().getString("sgname", ""));
        // The info icon on the same card opens the Starline chart instead of the bet screen.
        card.findViewById(R.id.modal_info).performClick();
        assertEquals(starlinecharts.class.getName(), Taps.started(home));

        home.binding.gameTypeButton.performClick();
        Taps.drawn(() -> home.binding.gamesRecycler.getAdapter() == home.mainAdapter
                && Screens.texts(home.binding.gamesRecycler).contains("RIVER DAY"));
        assertEquals("STARLINE", home.binding.gameTypeButton.getText().toString());
    }

    @Test
    public void closedAndHolidayStarlineCardsOnlySaySo() {
        mainGames home = home(Users.add("9700000111", "Home Eleven", "", 100));
        home.binding.gameTypeButton.performClick();
        Taps.drawn(() -> home.binding.gamesRecycler.getAdapter() == home.starAdapter
                && home.binding.gamesRecycler.getChildCount() == TestApp.SERVER.state.starline.size());
        State.Slot closed = null, holiday = null;
        // A slot counts as closed once the current hour reaches its hour; the loop keeps the first
        // such slot and the last holiday slot.
        for (State.Slot s : TestApp.SERVER.state.starline) {
            if (s.holiday) holiday = s;
            else if (closed == null && LocalTime.now().getHour() >= s.hour) closed = s;
        }
        Taps.row(home.binding.gamesRecycler, closed.gname).performClick();
        Screens.shows(home, "Game is closed for today");
        // The holiday check runs only when the seeded Starline list has a holiday slot.
        if (holiday != null) {
            Taps.row(home.binding.gamesRecycler, holiday.gname).performClick();
            Screens.shows(home, "Game is holiday for today");
        }
        assertNull(Taps.started(home));
    }

    @Test
    public void anEndedSessionEmptiesTheListAndClosesTheAppAfterSayingSo() throws Exception {
        State.User u = Users.add("9700000112", "Home Twelve", "", 100);
        mainGames home = home(u);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        // Replacing the server's session value means the token the app holds no longer matches, as
        // if another device had logged in.
        u.session = "another device";
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(home.binding.swipeRefresh)).onRefresh();
        Screens.shows(home, "Session expired, please login again");
        // The refused session also empties the market list.
        Taps.drawn(() -> home.binding.gamesRecycler.getChildCount() == 0);
        androidx.appcompat.app.AlertDialog denied = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(denied).containsAll(List.of("Access Denied", "Session expired, please login again")));
        // Confirming the Access Denied dialog is what finishes home.
        denied.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(home::isFinishing);
    }

    @Test
    public void newerNoticesPageInAPopupOnceAndTheBellShowsThemWhenChosen() {
        State.User u = Users.add("9700000107", "Home Seven", "", 100);
        home(u);
        // The notices popup opens on first load; changepage counts pages as current/total and
        // memoText shows the notice on that page.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView count = popup.findViewById(R.id.changepage);
        TextView next = popup.findViewById(R.id.nextnotice);
        assertEquals("1/2", count.getText().toString());
        assertEquals("Withdrawals are open all day.", ((TextView) popup.findViewById(R.id.memoText)).getText().toString());
        next.performClick();
        assertEquals("2/2", count.getText().toString());
        assertEquals("Welcome to the games.", ((TextView) popup.findViewById(R.id.memoText)).getText().toString());
        // On the last page the next button reads Close, and tapping it dismisses the popup.
        assertEquals("Close", next.getText().toString());
        next.performClick();
        assertFalse(popup.isShowing());
        // After the last page, nver holds the server's current notice version.
        assertEquals(TestApp.SERVER.state.noticeVersion(), prefs().getInt("nver", 0));

        // Seen notices are not fetched again; a newer one is, and with Indicator chosen it only lights the bell.
        again();
        // The same dialog object as before means the relaunch opened no new popup.
        assertSame(popup, ShadowDialog.getLatestDialog());
        State.Notice n = new State.Notice();
        // An id one past the current version makes the notice newer than nver; notificfor aims it
        // at this user's mobile.
        n.id = String.valueOf(TestApp.SERVER.state.noticeVersion() + 1); n.msg = "For you"; n.datetime = "04/01/2024 09:00 AM"; n.notificfor = u.mobile;
        TestApp.SERVER.state.notices.add(n);
        try {
            // notspin 1 selects the Indicator choice; commit writes it before the relaunch reads
            // it.
            prefs().edit().putInt("notspin", 1).commit();
            mainGames home = again();
            Wait.until(() -> home.shortcutIcon.getVisibility() == View.VISIBLE);
            assertSame(popup, ShadowDialog.getLatestDialog());
            // Tapping the lit bell opens the notices list (ntc) and hides the icon again.
            home.shortcutIcon.performClick();
            assertEquals(ntc.class.getName(), Taps.started(home));
            assertEquals(View.GONE, home.shortcutIcon.getVisibility());
        } finally {
            // Removed even on failure so later tests see only the seeded notices.
            TestApp.SERVER.state.notices.remove(n);
        }
    }

    @Test
    public void theShortcutsAndTheWhatsAppIconOpenTheirScreens() {
        mainGames home = home(Users.add("9700000108", "Home Eight", "", 100));
        // Shortcuts show by default; the started screens tie the views to labels:
        // notificationPanel is Add Points, playPanel Statements, jackpotPanel Play History and
        // guessingPanel Cash-out.
        assertEquals(View.VISIBLE, home.binding.shortListLayout.getVisibility());
        assertEquals(List.of("Add Points", "Statements", "Play History", "Cash-out"), Screens.texts(home.binding.shortListLayout));
        home.binding.notificationPanel.performClick();
        assertEquals(apoints.class.getName(), Taps.started(home));
        home.binding.playPanel.performClick();
        assertEquals(txn.class.getName(), Taps.started(home));
        home.binding.jackpotPanel.performClick();
        assertEquals(phis.class.getName(), Taps.started(home));
        home.binding.guessingPanel.performClick();
        assertEquals(cashout.class.getName(), Taps.started(home));
        // calendarIcon opens a WhatsApp chat with ACTION_VIEW; the URL-encoded message text
        // carries the logged-in mobile.
        home.binding.calendarIcon.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://wa.me/+910000000000?text=Reg%20mob%20%3A%209700000108"));
    }

    @Test
    public void theFirstRunSubscribesTheTopicsAndSetsTheDefaults() {
        home(Users.add("9700000109", "Home Nine", "", 100));
        // The wait covers all three topic flags, which the first run sets as it subscribes to gr,
        // sr and other.
        Wait.until(() -> prefs().getBoolean("gr", false) && prefs().getBoolean("sr", false) && prefs().getBoolean("other", false));
        // The topics set on FirebaseMessaging records the names subscribed.
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(List.of("gr", "sr", "other")));
        // The same first run stores fup and showshort as true and sortg as "1".
        assertTrue(prefs().getBoolean("fup", false));
        assertTrue(prefs().getBoolean("showshort", false));
        assertEquals("1", prefs().getString("sortg", ""));
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        mainGames home = home(Users.add("9700000110", "Home Ten", "", 100));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        // Back goes through the OnBackPressedDispatcher, so home's callback asks first instead of
        // finishing.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask).contains("Are you sure? The Application will be closed."));
        // The negative button leaves home open; a second back builds a new dialog, as
        // assertNotSame checks, and its positive button finishes home.
        ask.findViewById(R.id.layout_negative).performClick();
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        again.findViewById(R.id.layout_positive).performClick();
        assertTrue(home.isFinishing());
    }
}
