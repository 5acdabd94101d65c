package og.newlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.evlenix.mainGames;

import stub.State;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WreqExploreTest {
    @Test
    public void explore() {
        State.User u = new State.User();
        u.mobile = "9555000002"; u.name = "Wreq User"; u.password = "wreq1234"; u.wallet = 2000; u.created = "01 Jan 2024";
        State.Account a = new State.Account();
        a.id = "7001"; a.uid = "AC700100"; a.mobile = u.mobile; a.acname = "Wreq User"; a.acno = "111122223333"; a.acifsc = "SBIN0004321"; a.acbank = "State Bank of India"; a.flag = "ac"; a.upi = ""; a.extFlag = "0"; a.datetime = "01/01/2024 10:00 AM";
        u.accounts.add(a);
        TestApp.SERVER.state.users.put(u.mobile, u);
        for (int amt : new int[]{600, 700}) {
            State.Withdrawal w = new State.Withdrawal();
            w.id = "71" + amt; w.mobile = u.mobile; w.accuid = a.uid; w.amt = amt; w.status = "pending"; w.at = System.currentTimeMillis();
            TestApp.SERVER.state.withdrawals.add(w);
            u.wallet -= amt;
        }
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        wreq screen = Robolectric.buildActivity(wreq.class, new Intent(home, wreq.class)).setup().get();
        Wait.until(() -> screen.items.size() > 0);
        Wait.until(() -> true);
        System.out.println("WREQ " + Screens.texts(screen.getWindow().getDecorView()));
        ((app.listeners2.GameViewHolder) screen.recycler.findViewHolderForAdapterPosition(0)).card.performClick();
        Wait.until(() -> true);
        Dialog d = ShadowDialog.getLatestDialog();
        try { Thread.sleep(1000); } catch (Exception e) {}
        Wait.until(() -> true);
        System.out.println("ACC " + Screens.texts(d.getWindow().getDecorView()));
        d.dismiss();
        ((app.listeners2.GameViewHolder) screen.recycler.findViewHolderForAdapterPosition(0)).dateView.performClick();
        Dialog c = ShadowDialog.getLatestDialog();
        System.out.println("CNF " + Screens.texts(c.getWindow().getDecorView()));
        c.findViewById(R.id.btn_ok).performClick();
        Wait.until(() -> screen.items.size() == 1 || screen.items.isEmpty());
        Wait.until(() -> true);
        System.out.println("WREQ2 " + Screens.texts(screen.getWindow().getDecorView()) + " wallet=" + u.wallet);
        screen.findViewById(R.id.wreq_back).performClick();
        wpoints wp = (wpoints) AppStart.next(screen);
        Wait.until(() -> wp.balance != null && wp.accounts.size() == 1);
        Wait.until(() -> true);
        System.out.println("WP " + Screens.texts(wp.getWindow().getDecorView()));
        wp.binding.clearButton.performClick();
        wp.binding.ifscInput.setText("ICIC0002222");
        Wait.until(() -> wp.binding.ifscProgress.getVisibility() == View.GONE || wp.binding.bankName.getText().length() > 0);
        Wait.until(() -> wp.binding.bankName.getText().length() > 0);
        wp.binding.accountInput.setText("99998888777");
        wp.binding.nameInput.setText("Wreq User");
        wp.binding.checkBox.setChecked(true);
        System.out.println("WP2 " + Screens.texts(wp.getWindow().getDecorView()));
        wp.binding.addAccountButton.performClick();
        Dialog s = ShadowDialog.getLatestDialog();
        System.out.println("SAVE " + Screens.texts(s.getWindow().getDecorView()));
        s.findViewById(2131297571).performClick();
        Wait.until(() -> u.accounts.size() == 2);
        Wait.until(() -> wp.accounts.size() == 2);
        System.out.println("WP3 " + Screens.texts(wp.getWindow().getDecorView()));
        wp.binding.accountDetailsButton.performClick();
        Wait.until(() -> wp.modalItems.size() == 1);
        Dialog m = wp.loadingDialog;
        Wait.until(() -> true);
        System.out.println("REQ " + Screens.texts(m.getWindow().getDecorView()));
    }
}
