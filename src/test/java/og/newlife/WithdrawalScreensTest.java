/*
 * Each test logs in a fresh user, opens wreq or wpoints straight from an intent, and drives the
 * screen's rows, dialogs and form fields. Server replies arrive off the main thread, so every
 * check on data from the server goes through Wait.until. The assertions read both the screen's
 * fields and the server-side State.User, whose mobile no other test shares.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.listeners2.WithdrawRequestViewHolder;
import app.listeners2.WpointsRequestViewHolder;
import stub.State;

/**
 * The older withdrawal screens wreq and wpoints. Nothing in the app starts wreq (and only wreq's
 * back starts wpoints): each runs from an explicit intent after the app's own login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WithdrawalScreensTest {
    /**
     * Logging in first gives the user a session. setup() takes the screen through create, start
     * and resume before it is returned.
     */
    static <T extends Activity> T start(State.User u, Class<T> screen) {
        Activity home = AppStart.home(u.mobile, u.password);
        return Robolectric.buildActivity(screen, new Intent(home, screen)).setup().get();
    }

    @Test
    public void wreqListsShowsDetailsCancelsAndGoesBackToWpoints() {
        State.User u = CashoutTest.user("9555300001", 2000, 1);
        CashoutTest.pending(u, 600);
        CashoutTest.pending(u, 700);
        wreq screen = start(u, wreq.class);
        // There should be two rows, one for each pending request, once the list reply has landed.
        Wait.until(() -> screen.items.size() == 2);
        assertTrue(Screens.texts(screen).containsAll(List.of("Amount : 600", "Amount : 700", "(view cash-out details) AC0001")));
        // A row shows the account the points go to.
        ((WithdrawRequestViewHolder) screen.recycler.findViewHolderForAdapterPosition(0)).card.performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // The details load after the dialog opens, so its text is polled rather than read once.
        Wait.until(() -> Screens.texts(details).toString().contains("A/c No : 123456789010"));
        details.dismiss();
        ((WithdrawRequestViewHolder) screen.recycler.findViewHolderForAdapterPosition(0)).dateView.performClick();
        // btn_ok confirms the cancel dialog that tapping the date view opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Wait.until(() -> screen.items.size() == 1);
        // 2000 less the held 600 and 700 leaves 700. Refunding the cancelled row-0 request of 600
        // gives 1300.
        assertEquals(1300, u.wallet);
        screen.findViewById(R.id.wreq_back).performClick();
        assertTrue(screen.isFinishing());
        // Robolectric only records the started intent, so the next screen is read back from the
        // shadow rather than run.
        assertEquals(wpoints.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wpointsShowsAddsAnAccountAndCancelsARequest() {
        State.User u = CashoutTest.user("9555300002", 2000, 1);
        CashoutTest.pending(u, 600);
        wpoints screen = start(u, wpoints.class);
        // The account row shows once the list has been laid out (a frame at a time).
        Taps.drawn(() -> screen.balance != null && screen.accounts.size() == 1
                && Screens.texts(screen).containsAll(List.of("₹1400", "Withdrawal time: 12:00 AM to 11:59 PM", "AC0002", ": 123456789010")));
        assertEquals(View.VISIBLE, screen.binding.addAccountCard.getVisibility());
        screen.binding.clearButton.performClick();
        // The IFSC is typed in lower case; the saved acifsc is checked in upper case below.
        screen.binding.ifscInput.setText("icic0002222");
        // The bank name is filled in asynchronously from the IFSC, hence the wait.
        Wait.until(() -> screen.binding.bankName.getText().toString().equals("ICICI Bank"));
        screen.binding.accountInput.setText("99998888777");
        screen.binding.nameInput.setText("Cash User");
        screen.binding.checkBox.setChecked(true);
        screen.binding.addAccountButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm_layout).performClick();
        Wait.until(() -> screen.accounts.size() == 2);
        // Index 1 is the new account, after the one the user already had.
        assertEquals("ICICI Bank", u.accounts.get(1).acbank);
        assertEquals("ICIC0002222", u.accounts.get(1).acifsc);
        assertEquals(View.GONE, screen.binding.addAccountCard.getVisibility());
        // Pending requests, and cancelling one.
        screen.binding.accountDetailsButton.performClick();
        Wait.until(() -> screen.modalItems.size() == 1);
        ((WpointsRequestViewHolder) screen.modalRecycler.findViewHolderForAdapterPosition(0)).binding.cancelView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_layout).performClick();
        // Cancelling the only pending request refunds its 600, so the shown balance goes from 1400
        // back to 2000.
        Wait.until(() -> "2000".equals(screen.balance));
        assertEquals(2000, u.wallet);
    }

    @Test
    public void wpointsRefusesWrongAccountDetails() {
        State.User u = CashoutTest.user("9555300003", 2000, 0);
        wpoints screen = start(u, wpoints.class);
        Wait.until(() -> screen.balance != null);
        screen.binding.accountInput.setText("99998888777");
        screen.binding.nameInput.setText("Cash User");
        screen.binding.ifscInput.setText("ABCD0002222");
        // An unknown bank code makes the lookup show this text instead of a bank name.
        Wait.until(() -> screen.binding.bankName.getText().toString().equals("Invalid ifs code"));
        screen.binding.addAccountButton.performClick();
        Screens.shows(screen, "enter valid ifs code");
        screen.binding.ifscInput.setText("ICIC0002222");
        Wait.until(() -> screen.binding.bankName.getText().toString().equals("ICICI Bank"));
        // Five digits are refused as an account number while the IFSC and name are valid.
        screen.binding.accountInput.setText("99999");
        screen.binding.addAccountButton.performClick();
        Screens.shows(screen, "enter valid account number");
        screen.binding.accountInput.setText("99998888777");
        screen.binding.nameInput.setText("Cash");
        screen.binding.addAccountButton.performClick();
        Screens.shows(screen, "enter valid account holder name");
        // None of the three refused attempts saved an account on the server.
        assertTrue(u.accounts.isEmpty());
    }
}
