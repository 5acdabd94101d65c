/*
 * Robolectric tests of the cash-out screen against the stub server's shared state. Helpers add a
 * user with bank accounts and pending withdrawals straight into server state, then open the screen
 * from home and wait until its balance and accounts have loaded. Dialog helpers drive the
 * add-details form and the IFSC lookup. Asserts read the screen's fields and views and the
 * server-side user. Window times a test changes are restored in finally.
 */
package og.newlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import app.listeners.CashoutAccountViewHolder;
import app.listeners.CashoutRequestViewHolder;
import com.evlenix.cashout;
import com.evlenix.mainGames;
import og.newlife.modals.cashoutdetailstype;
import stub.State;

/** Cash out (cashout), from the home screen's cash-out panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CashoutTest {
    /** A user of the test (Users.add) with bank accounts at one bank. */
    static State.User user(String mobile, int wallet, int bankAccounts) {
        State.User u = Users.add(mobile, wallet);
        // Ids are built from the mobile: for "9555200004", substring(6) is "0004", so the accounts
        // get ids "00040" and "00041". Account numbers are "12345678901" plus i, so the first is
        // "123456789010".
        for (int i = 0; i < bankAccounts; i++) {
            State.Account a = new State.Account();
            a.id = mobile.substring(6) + i; a.uid = "AC" + a.id; a.mobile = mobile; a.acname = "Cash User"; a.acno = "12345678901" + i;
            a.acifsc = "SBIN0001234"; a.acbank = "State Bank of India"; a.flag = "ac"; a.upi = ""; a.extFlag = "0"; a.datetime = "01/01/2024 10:00 AM";
            u.accounts.add(a);
        }
        return u;
    }

    /** A pending withdrawal request to the user's first account, its points held. */
    static State.Withdrawal pending(State.User u, int amt) {
        State.Withdrawal w = new State.Withdrawal();
        // With "9555200010" and 600, the id is "00010" + 600 = "00010600". The request points at
        // the first account, so the user needs at least one.
        w.id = u.mobile.substring(5) + amt; w.mobile = u.mobile; w.accuid = u.accounts.get(0).uid; w.amt = amt; w.status = "pending";
        w.at = System.currentTimeMillis();
        TestApp.SERVER.state.withdrawals.add(w);
        // The held points come off the wallet here as well, as the server would do. Two requests
        // of 600 and 700 leave 2000 - 1300 = 700.
        u.wallet -= amt;
        return w;
    }

    static cashout open(State.User u) {
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        home.binding.guessingPanel.performClick();
        cashout screen = (cashout) AppStart.next(home);
        // The screen is ready only when the balance has arrived, the loading bar is hidden, and
        // the list holds as many entries as the server has accounts.
        Wait.until(() -> screen.balance != null && screen.binding.timeProgress.getVisibility() == View.GONE
                && screen.accountList.size() == u.accounts.size());
        return screen;
    }

    static List<String> accountChoices(cashout screen) {
        List<String> out = new ArrayList<>();
        // typeList's entry 0 is the "Select to receive points in" prompt; saved details follow in
        // order.
        for (cashoutdetailstype t : screen.typeList) out.add(t.getType());
        return out;
    }

    /** Opens the add-details dialog for the method (1 bank, 2 UPI). */
    static Dialog details(cashout screen, int method) {
        // Picking entry 1 (bank) or 2 (UPI) in the method spinner opens the add-details dialog;
        // the helper waits until it is showing.
        screen.binding.methodSpinner.setSelection(method);
        Wait.until(() -> screen.dialog != null && screen.dialog.isShowing());
        return screen.dialog;
    }

    static void ifsc(cashout screen, Dialog d, String code) {
        ((EditText) d.findViewById(R.id.ifscCodeTxt)).setText(code);
        Wait.until(() -> d.findViewById(R.id.ifscProgressBar).getVisibility() == View.GONE);
    }

    static String shown(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void screenShowsBalanceWindowAndSavedDetails() {
        State.User u = user("9555200001", 2000, 1);
        State.Account upi = new State.Account();
        upi.id = "2000019"; upi.uid = "AC2000019"; upi.mobile = u.mobile; upi.acname = ""; upi.acno = ""; upi.acifsc = ""; upi.acbank = "";
        upi.flag = "up"; upi.upi = "cash.user@okaxis"; upi.extFlag = "0"; upi.datetime = "01/01/2024 10:00 AM";
        u.accounts.add(upi);
        cashout screen = open(u);
        assertEquals("₹2000", screen.binding.balanceText.getText().toString());
        assertEquals("Withdrawal time: 12:00 AM to 11:59 PM", screen.binding.timeText.getText().toString());
        assertEquals(View.GONE, screen.binding.closedLayout.getVisibility());
        assertTrue(Screens.texts(screen).containsAll(List.of("State Bank of India", ": 123456789010", ": SBIN0001234 ( Cash User )")));
        // The bank choice is labelled with the bank name and the account number's last two digits:
        // "123456789010" gives "-10". A UPI entry is shown by its id.
        assertEquals(List.of("Select to receive points in", "State Bank of India-10", "cash.user@okaxis"), accountChoices(screen));
    }

    @Test
    public void closedWindowShowsTheClosedLayout() {
        State s = TestApp.SERVER.state;
        String open = s.wpOpen, close = s.wpClose;
        // Open and close are both set to 12 hours from now, so the current time is outside the
        // window. The originals are restored in finally because later tests share this state.
        s.wpOpen = s.wpClose = LocalTime.now().plusHours(12).format(DateTimeFormatter.ofPattern("HH:mm"));
        try {
            cashout screen = open(user("9555200002", 2000, 1));
            assertEquals(View.VISIBLE, screen.binding.closedLayout.getVisibility());
            assertEquals(View.GONE, screen.binding.cashoutButton.getVisibility());
            assertEquals(View.GONE, screen.binding.amountInput.getVisibility());
            assertTrue(screen.binding.timeText.getText().toString().startsWith("Withdrawal is closed now."));
        } finally {
            s.wpOpen = open;
            s.wpClose = close;
        }
    }

    @Test
    public void ifscLookupShowsTheBankOrInvalid() {
        cashout screen = open(user("9555200003", 2000, 0));
        Dialog d = details(screen, 1);
        // The lowercase code is accepted. The lookup fills in the bank name, and the screen keeps
        // the city it returned.
        ifsc(screen, d, "hdfc0001234");
        assertEquals("HDFC Bank", shown(d, R.id.ifscErrText));
        assertEquals("CITY 001", screen.city);
        assertEquals(View.VISIBLE, d.findViewById(R.id.successmsg).getVisibility());
        // A code whose bank the service does not know.
        ifsc(screen, d, "ABCD0001234");
        assertEquals("Invalid ifs code", shown(d, R.id.ifscErrText));
        assertEquals(View.VISIBLE, d.findViewById(R.id.errormsg).getVisibility());
    }

    @Test
    public void bankDetailsAreSavedAndTheFormHidesAtTheMaximum() {
        // Two saved accounts to start with, so the one saved here reaches the maximum of three.
        State.User u = user("9555200004", 2000, 2);
        cashout screen = open(u);
        assertEquals(View.VISIBLE, screen.binding.addDetailsLayout.getVisibility());
        Dialog d = details(screen, 1);
        ifsc(screen, d, "HDFC0001234");
        ((EditText) d.findViewById(R.id.accountNoTxt)).setText("5555666677");
        ((EditText) d.findViewById(R.id.nametxt)).setText("Cash User");
        ((CheckBox) d.findViewById(R.id.termsCheck)).setChecked(true);
        // Confirm locks the filled form; cancelBtn then confirms the locked form and sends it.
        d.findViewById(R.id.confirmBtn).performClick();
        // The locked form is confirmed.
        d.findViewById(R.id.cancelBtn).performClick();
        Wait.until(() -> screen.accountList.size() == 3);
        State.Account saved = u.accounts.get(2);
        assertEquals("HDFC Bank", saved.acbank);
        assertEquals("5555666677", saved.acno);
        assertEquals("HDFC0001234", saved.acifsc);
        // The new account is at index 2 among accounts but at index 3 among choices, because of
        // the prompt. "5555666677" ends in "77".
        assertEquals("HDFC Bank-77", accountChoices(screen).get(3));
        // maxDetailsCanSave is 3.
        assertEquals(View.GONE, screen.binding.addDetailsLayout.getVisibility());
    }

    @Test
    public void upiIdIsSaved() {
        State.User u = user("9555200005", 2000, 0);
        cashout screen = open(u);
        Dialog d = details(screen, 2);
        assertEquals(View.VISIBLE, d.findViewById(R.id.upiLayout).getVisibility());
        ((EditText) d.findViewById(R.id.upiID)).setText("cash.user@okaxis");
        ((CheckBox) d.findViewById(R.id.termsCheck)).setChecked(true);
        d.findViewById(R.id.confirmBtn).performClick();
        d.findViewById(R.id.cancelBtn).performClick();
        Wait.until(() -> screen.accountList.size() == 1);
        // UPI details are stored with flag "up"; bank details use "ac".
        assertEquals("up", u.accounts.get(0).flag);
        assertEquals("cash.user@okaxis", u.accounts.get(0).upi);
        assertTrue(Screens.texts(screen).contains("cash.user@okaxis"));
    }

    @Test
    public void wrongDetailsAreRefusedOnScreen() {
        State.User u = user("9555200006", 2000, 0);
        cashout screen = open(u);
        Dialog d = details(screen, 1);
        ((CheckBox) d.findViewById(R.id.termsCheck)).setChecked(true);
        ((EditText) d.findViewById(R.id.accountNoTxt)).setText("5555666677");
        ((EditText) d.findViewById(R.id.nametxt)).setText("Cash User");
        // No IFSC looked up yet.
        d.findViewById(R.id.confirmBtn).performClick();
        assertEquals("invalid ifs code", shown(d, R.id.errorMsg));
        // A code the lookup does not know leaves the IFSC invalid, exactly like no lookup at all.
        ifsc(screen, d, "ABCD0001234");
        d.findViewById(R.id.confirmBtn).performClick();
        assertEquals("invalid ifs code", shown(d, R.id.errorMsg));
        ifsc(screen, d, "HDFC0001234");
        ((EditText) d.findViewById(R.id.accountNoTxt)).setText("55556");
        d.findViewById(R.id.confirmBtn).performClick();
        assertEquals("invalid account number", shown(d, R.id.errorMsg));
        ((EditText) d.findViewById(R.id.accountNoTxt)).setText("5555666677");
        ((EditText) d.findViewById(R.id.nametxt)).setText("Cash");
        d.findViewById(R.id.confirmBtn).performClick();
        assertEquals("invalid account name", shown(d, R.id.errorMsg));
        // A refused confirm leaves the confirm button showing so the form can be fixed and sent
        // again.
        assertEquals(View.VISIBLE, d.findViewById(R.id.confirmBtn).getVisibility());
        d.dismiss();
        // A UPI id without a proper handle.
        Dialog up = details(screen, 2);
        ((CheckBox) up.findViewById(R.id.termsCheck)).setChecked(true);
        ((EditText) up.findViewById(R.id.upiID)).setText("cash.user@ok");
        up.findViewById(R.id.confirmBtn).performClick();
        assertEquals("invalid UPI ID", shown(up, R.id.errorMsg));
        assertTrue(u.accounts.isEmpty());
    }

    @Test
    public void savedDetailIsRemovedAndItsRequestsRefunded() {
        State.User u = user("9555200007", 2000, 1);
        State.Withdrawal w = pending(u, 600);
        cashout screen = open(u);
        ((CashoutAccountViewHolder) screen.binding.accountsRecycler.findViewHolderForAdapterPosition(0)).binding.removeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive).performClick();
        Wait.until(() -> u.accounts.isEmpty() && "2000".equals(screen.balance) && screen.accountList.isEmpty());
        assertEquals("cancelled", w.status);
        assertTrue(screen.accountList.isEmpty());
        assertEquals(View.GONE, screen.binding.savedAccountsLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.addDetailsLayout.getVisibility());
        assertEquals(List.of("Select to receive points in"), accountChoices(screen));
    }

    @Test
    public void withdrawalRequestHoldsThePoints() {
        State.User u = user("9555200008", 2000, 1);
        cashout screen = open(u);
        // Entry 0 is the prompt, so 1 selects the first saved account. Only then is the amount
        // field shown.
        screen.binding.accountSpinner.setSelection(1);
        assertEquals(View.VISIBLE, screen.binding.amountInput.getVisibility());
        screen.binding.amountInput.setText("600");
        // The remaining balance updates while typing: 2000 - 600 = 1400 before anything is sent.
        assertEquals("₹1400", screen.binding.balanceText.getText().toString());
        screen.binding.cashoutButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive).performClick();
        // Confirming sends the request, and the screen's balance becomes the server's 1400. The
        // field is then cleared and the spinner reset to the prompt.
        Wait.until(() -> "1400".equals(screen.balance));
        assertEquals(1400, u.wallet);
        State.Withdrawal w = TestApp.SERVER.state.withdrawals.get(TestApp.SERVER.state.withdrawals.size() - 1);
        assertEquals(u.mobile, w.mobile);
        assertEquals(600, w.amt);
        assertEquals(u.accounts.get(0).uid, w.accuid);
        assertEquals("", screen.binding.amountInput.getText().toString());
        assertEquals(0, screen.binding.accountSpinner.getSelectedItemPosition());
    }

    @Test
    public void withdrawalAmountRules() {
        State.User u = user("9555200009", 2000, 1);
        cashout screen = open(u);
        screen.binding.accountSpinner.setSelection(1);
        screen.binding.cashoutButton.performClick();
        // An empty field is refused first, then 300, which is below the 500 minimum.
        Screens.shows(screen, "Enter points");
        screen.binding.amountInput.setText("300");
        screen.binding.cashoutButton.performClick();
        Screens.shows(screen, "points should be grater/equal to 500");
        // More than the balance: the remaining figure goes negative and the button goes away.
        screen.binding.amountInput.setText("2500");
        // 2000 - 2500 = -500: going below zero disables the cash-out button.
        assertEquals("₹-500", screen.binding.balanceText.getText().toString());
        assertFalse(screen.binding.cashoutButton.isEnabled());
        // It slides and fades out, then is hidden.
        Taps.drawn(() -> screen.binding.cashoutButton.getVisibility() == View.INVISIBLE);
        screen.binding.amountInput.setText("2000");
        assertTrue(screen.binding.cashoutButton.isEnabled());
        // None of the typing changed the server wallet.
        assertEquals(2000, u.wallet);
    }

    @Test
    public void pendingRequestIsCancelledAndRefunded() {
        State.User u = user("9555200010", 2000, 1);
        State.Withdrawal first = pending(u, 600);
        pending(u, 700);
        cashout screen = open(u);
        // Tapping savedAccountsText opens the sheet of requests; its list holds both pending
        // requests once loaded.
        screen.binding.savedAccountsText.performClick();
        Wait.until(() -> screen.resultList.size() == 2);
        Dialog sheet = screen.dialog;
        assertTrue(Screens.texts(sheet).containsAll(List.of("600", "700", "Ref ID : AC0010")));
        ((CashoutRequestViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0)).loader.cancelButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_layout).performClick();
        // 700 + 600 = 1300 after the refund. The sheet is rebuilt as a new dialog holding only the
        // 700 request.
        Wait.until(() -> "1300".equals(screen.balance) && screen.resultList.size() == 1 && screen.dialog != sheet);
        assertEquals("cancelled", first.status);
        assertEquals(1300, u.wallet);
        assertTrue(Screens.texts(screen.dialog).contains("700"));
    }

    @Test
    public void titleAndBackCloseTheScreen() {
        State.User u = user("9555200011", 2000, 0);
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        home.binding.guessingPanel.performClick();
        cashout screen = (cashout) AppStart.next(home);
        // The title tap and the system back both finish the screen; home opens a fresh copy for
        // the second check.
        screen.binding.titleText.performClick();
        assertTrue(screen.isFinishing());
        home.binding.guessingPanel.performClick();
        cashout again = (cashout) AppStart.next(home);
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
    }
}
