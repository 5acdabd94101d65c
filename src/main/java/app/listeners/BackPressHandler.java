/*
 * Routes the system back key to the same action as a screen's own back control. The constructor
 * records the owning activity and a screen number. handleOnBackPressed switches on that number and
 * either builds a one-off click listener for the owner and calls its onClick with a null view, or
 * finishes the activity directly. Each branch casts the owner to that screen's class, so a
 * mismatched number and activity throws ClassCastException.
 */
package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.listeners2.AmountButtonListener;
import app.listeners2.GameDeleteClickListener;
import app.listeners2.GamePointClickListener;
import app.listeners2.GuessDialogClickListener;
import app.listeners2.LoginCooldownTimer;
import app.listeners2.PointsClickListener;
import app.listeners2.StarlineGamesClickListener;
import app.newlife.helpers.AlertDialogHelper;

import callbacks.DialogAnswerCallback;

import com.evlenix.MainActivity;
import com.evlenix.cashout;
import com.evlenix.settings;

import og.newlife.R;
import og.newlife.apoints;
import og.newlife.gpoint;
import og.newlife.guessor;
import og.newlife.login;
import og.newlife.starlinegamepoint;
import og.newlife.starlinegames;
import og.newlife.wshow;

/**
 * A screen's back-key callback, registered with its OnBackPressedDispatcher.
 */
public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {

    /**
     * Selects the switch branch; nothing checks its range, so an unknown number falls to the
     * default branch.
     */
    public int type;
    /**
     * Kept as Object so one field serves every screen; each branch casts it to the type it needs.
     */
    public Object owner;

    public BackPressHandler(androidx.appcompat.app.AppCompatActivity activity, int value) {
        // Passing true enables the callback at once, so while it is registered the dispatcher
        // sends back presses here instead of finishing the activity.
        super(true);
        this.type = value;
        this.owner = activity;
    }

    /**
     * The back key does what the screen's own back control does; type is the screen (see the
     * activity constructors' second argument).
     */
    @Override
    public void handleOnBackPressed() {
        switch (type) {
            case 0:
                // A new listener is built on every press and not kept; null stands for the absent
                // tapped view.
                new MainActivityClickListener((MainActivity) owner, 1).onClick(null);
                break;
            case 1:
                new CashoutClickListener((cashout) owner, 0).onClick(null);
                break;
            case 2:
            // The owner is passed as both Context and DialogAnswerCallback, so both screens must
            // implement that interface.
            case 26:
                // mainGames and updt close the application after a confirmation
                new AlertDialogHelper((Context) owner, (DialogAnswerCallback) owner).showExitDialog("Are you sure? The Application will be closed.");
                break;
            case 4:
                // ActionClickListener takes its code first and the owner second, and its codes
                // differ from the screen numbers: screen 4 uses 0, 12 uses 2, 21 uses 9, 28 uses
                // 12.
                new ActionClickListener(0, owner).onClick(null);
                break;
            case 5:
                new SettingsClickListener((settings) owner, 0).onClick(null);
                break;
            case 7:
                new AmountButtonListener((apoints) owner, 0).onClick(null);
                break;
            case 10:
                new GameDeleteClickListener((gpoint) owner, 1).onClick(null);
                break;
            case 11:
                new GuessDialogClickListener((guessor) owner, GuessDialogClickListener.BACK).onClick(null);
                break;
            case 12:
                new ActionClickListener(2, owner).onClick(null);
                break;
            // Finishes like the default branch but with the enter/exit animation pair instead of
            // the fade pair.
            case 13:
                ((Activity) owner).finish();
                ((Activity) owner).overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case 14: {
                // press twice within 1.5 s to leave
                login screen = (login) owner;
                // A counter of 0 marks the first press: it becomes 1 and a LoginCooldownTimer is
                // started with this callback. Any nonzero counter on a later press ends every
                // activity in the task through finishAffinity.
                if (screen.counter == 0) {
                    screen.counter++;
                    Toast.makeText(screen, "Press back again to exit", Toast.LENGTH_SHORT).show();
                    new LoginCooldownTimer(this).start();
                } else {
                    screen.finishAffinity();
                }
                break;
            }
            case 15:
                new ActionClickListener(3, owner).onClick(null);
                break;
            case 16:
                new ActionClickListener(4, owner).onClick(null);
                break;
            case 18:
                new ActionClickListener(5, owner).onClick(null);
                break;
            case 19:
                new ActionClickListener(6, owner).onClick(null);
                break;
            case 21:
                new ActionClickListener(9, owner).onClick(null);
                break;
            case 22:
                new GamePointClickListener((starlinegamepoint) owner, 0).onClick(null);
                break;
            case 23:
                new StarlineGamesClickListener((starlinegames) owner, 0).onClick(null);
                break;
            case 24:
                new ActionClickListener(10, owner).onClick(null);
                break;
            case 28:
                new ActionClickListener(12, owner).onClick(null);
                break;
            case 29:
                new PointsClickListener((wshow) owner, 0).onClick(null);
                break;
            // Reached by screens 3, 6, 8, 9, 17, 20, 25, 27 and any unlisted number; the owner
            // only needs to be an Activity here.
            default:
                // pinlock, RegisterActivity, fpass, phis, rpas, txn, wpoints: close with the
                // usual transition pair
                ((Activity) owner).finish();
                ((Activity) owner).overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                break;
        }
    }
}
