/*
 * Tests the notification screen's "new" badges and the stored notice version. open reaches the
 * screen from home's side menu and waits for the expected count, badges checks every row, and
 * stored reads nver from preferences. The test adds one notice for its user to the shared server
 * state and removes it in finally, so other tests don't see it.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.View;

import com.evlenix.mainGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.listeners2.NotificationViewHolder;
import og.newlife.modals.notifications;
import stub.State;

/** Notifications (ntc), from home's side menu row "Notifications". */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class NoticesTest {
    private static ntc open(mainGames home, int count) {
        ntc screen = (ntc) SideMenu.open(home, "008");
        Wait.until(() -> screen.notices.size() == count);
        Wait.until(() -> true);
        return screen;
    }

    /** The "new" badge of each row, by notice id. */
    private static void badges(ntc screen, int newAbove) {
        for (int i = 0; i < screen.notices.size(); i++) {
            NotificationViewHolder row = (NotificationViewHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(i);
            int id = Integer.parseInt(((notifications) screen.notices.get(i)).getId());
            // A row is badged when its id exceeds newAbove: with 0 every row counts as new, with
            // the old version only the added one does.
            assertEquals("notice " + id, id > newAbove ? View.VISIBLE : View.GONE, row.newBadge.getVisibility());
        }
    }

    private static int stored(ntc screen) {
        return PreferenceManager.getDefaultSharedPreferences(screen).getInt("nver", 0);
    }

    @Test
    public void newNoticesCarryTheBadgeAndTheStoredVersionAdvances() {
        State.User u = Users.add("9844400001", 0);
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        State state = TestApp.SERVER.state;
        int version = state.noticeVersion(), shown = 0;
        for (State.Notice n : state.notices) {
            // Only notices meant for everyone count toward the first list.
            shown += n.notificfor.equals("all") ? 1 : 0;
        }
        ntc screen = open(home, shown);
        badges(screen, 0);
        assertEquals(version, stored(screen));

        State.Notice n = new State.Notice();
        // The new notice takes the id just above the version, so it is the only row past the
        // stored version.
        n.id = String.valueOf(version + 1);
        n.msg = "Results are <b>delayed</b> today.";
        n.datetime = "05/01/2024 09:00 AM";
        n.notificfor = u.mobile;
        state.notices.add(n);
        try {
            screen.binding.titleText.performClick();
            ntc again = open(home, shown + 1);
            // The <b> markup is stripped, leaving plain text, and the new notice comes first.
            assertEquals("Results are delayed today.", ((NotificationViewHolder) again.binding.recyclerView
                    .findViewHolderForAdapterPosition(0)).messageText.getText().toString());
            badges(again, version);
            // Opening the screen again moves the stored nver up to the new version.
            assertEquals(version + 1, stored(again));
        } finally {
            state.notices.remove(n);
        }
    }
}
