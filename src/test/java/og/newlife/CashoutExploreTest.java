package og.newlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.evlenix.cashout;
import com.evlenix.mainGames;

import stub.State;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CashoutExploreTest {
    @Test
    public void explore() {
        State.User u = new State.User();
        u.mobile = "9555000001"; u.name = "Cash User"; u.password = "cash1234"; u.wallet = 2000; u.created = "01 Jan 2024";
        TestApp.SERVER.state.users.put(u.mobile, u);
        mainGames home = (mainGames) AppStart.home(u.mobile, u.password);
        home.binding.guessingPanel.performClick();
        cashout screen = (cashout) AppStart.next(home);
        Wait.until(() -> screen.binding.timeProgress.getVisibility() == View.GONE && screen.balance != null);
        System.out.println("TEXTS1 " + Screens.texts(screen.getWindow().getDecorView()));
        screen.binding.methodSpinner.setSelection(1);
        Wait.until(() -> screen.dialog != null);
        Dialog d = screen.dialog;
        ((EditText) d.findViewById(R.id.ifscCodeTxt)).setText("HDFC0001234");
        Wait.until(() -> d.findViewById(R.id.ifscProgressBar).getVisibility() == View.GONE);
        System.out.println("DLG " + Screens.texts(d.getWindow().getDecorView()) + " city=" + screen.city);
        ((EditText) d.findViewById(R.id.accountNoTxt)).setText("5555666677");
        ((EditText) d.findViewById(R.id.nametxt)).setText("Cash User");
        ((CheckBox) d.findViewById(R.id.termsCheck)).setChecked(true);
        Wait.until(() -> true);
        d.findViewById(R.id.confirmBtn).performClick();
        Wait.until(() -> true);
        System.out.println("DLG2 " + Screens.texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.cancelBtn).performClick();
        Wait.until(() -> u.accounts.size() == 1);
        Wait.until(() -> screen.accountList.size() == 1);
        System.out.println("TEXTS2 " + Screens.texts(screen.getWindow().getDecorView()));
        screen.binding.accountSpinner.setSelection(1);
        Wait.until(() -> true);
        screen.binding.amountInput.setText("600");
        Wait.until(() -> true);
        System.out.println("TEXTS3 " + Screens.texts(screen.getWindow().getDecorView()));
        screen.binding.cashoutButton.performClick();
        Wait.until(() -> true);
        Dialog c = ShadowDialog.getLatestDialog();
        System.out.println("CONF " + Screens.texts(c.getWindow().getDecorView()));
        c.findViewById(R.id.layout_positive).performClick();
        Wait.until(() -> u.wallet == 1400);
        Wait.until(() -> "1400".equals(screen.balance));
        System.out.println("TEXTS4 " + Screens.texts(screen.getWindow().getDecorView()));
        screen.binding.savedAccountsText.performClick();
        Wait.until(() -> screen.resultList.size() == 1);
        Dialog r = screen.dialog;
        System.out.println("REQS " + Screens.texts(r.getWindow().getDecorView()));
    }
}
