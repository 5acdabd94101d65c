/*
 * Turns a click into one of ten actions picked by mode (0 to 8, plus a fallback for any other
 * value), each acting on the target and extra given at construction. Several modes close a dialog
 * and re-enable the control that opened it. Modes 2 and 3 reset a chart screen's title and post a
 * TaskRunnable two seconds later. Mode 4 validates an amount and sends an encrypted request, mode
 * 5 opens or closes the extra rows of a bottom sheet, and the fallback closes a dialog and calls
 * finishAffinity on the host. The listener's own fields never change after construction, so the
 * same instance gives the same action on every click.
 */
package app.listeners;

import og.newlife.R;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlenix.cashout;
import com.evlenix.chartjd;
import com.evlenix.charts;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.listeners2.WithdrawRequestViewHolder;
import app.listeners2.WpointsRequestViewHolder;
import app.work.TaskRunnable;

import java.util.ArrayList;

import og.newlife.apoints;
import og.newlife.guessor;
import og.newlife.starlinegamepoint;
import network.ApiRequest;
import dialogs.CustomDialog;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;

/**
 * Click handler whose action depends on mode; target and extra are the objects the action works on.
 */
public final class DialogActionListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Each value from 0 to 8 has its own branch, and any other value,
     * negative ones included, takes the final dismiss-and-finishAffinity branch.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    /**
     * Stores the three values without checking them, so construction succeeds for any pairing of
     * target and extra.
     */
    public DialogActionListener(int value, Object obj, Object obj2) {
        this.mode = value;
        this.target = obj;
        this.extra = obj2;
    }

    /**
     * target and extra are cast by mode: 0 cashout, String; 1 CashoutRequestViewHolder, Dialog; 2 jodi
     * chart, String; 3 charts, String; 4 apoints, CustomDialog; 5 guessor, TextView; 6
     * starlinegamepoint, CustomDialog; 7 WpointsRequestViewHolder, Dialog; 8 WithdrawRequestViewHolder, Dialog; any
     * other mode CustomDialog, AppCompatActivity. A mismatch throws ClassCastException on click.
     */
    @Override
    public void onClick(View view) {
        if (mode == 0) {
            cashout md = (cashout) target;
            {
                // extra goes in as the fifth argument of saveWpDetails. The other arguments are
                // fixed literal strings and the screen's current city.
                String upiInput = (String) extra;
                md.saveWpDetails("bname", "acnum", "ifsc", "hname",
                        upiInput, "up", md.city);

                // The dialog closes only after saveWpDetails returns, so an exception there leaves
                // it open.
                md.dialog.dismiss();
            }
        } else {
            if (mode == 1) {
                // Mode 1 is handled in implDialogCancel.
                implDialogCancel(target, extra);
            } else {
                if (mode == 2) {
                    chartjd screen = (chartjd) target; // jodi chart
                    {
                        // finish() does not return from this method, so the title updates below
                        // run whether or not the screen had loaded.
                        if (!screen.loaded) {
                            screen.finish();
                        }

                        // Clearing loaded means the next click finishes the screen, unless loaded
                        // has been set true again in between.
                        screen.loaded = false;
                        // The left padding of 30 against 18 on the other sides adds room before
                        // the title text. setPadding takes pixels.
                        screen.binding.titleText.setPadding(30, 18, 18, 18);

                        Animation bounce = AnimationUtils.loadAnimation(screen.activity, R.anim.bounce);
                        screen.binding.titleText.setAnimation(bounce);

                        String choiceName = (String) extra;
                        // For example, extra "Main" gives the title "Main Jodi Chart".
                        String chartTitle = choiceName + " Jodi Chart";
                        screen.binding.titleText.setText(chartTitle);

                        int drawableRes = 2131165666;
                        // The argument order is left, top, right, bottom, so the drawable sits on
                        // the right and 0 leaves the other sides empty.
                        screen.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
                        screen.binding.titleText.setBackground(screen.activity.getDrawable(2131165402));

                        // new Handler() binds to the current thread's looper, and 2000 ms later it
                        // runs TaskRunnable mode 2 with this screen.
                        new Handler().postDelayed(new TaskRunnable(2, screen), 2000);
                    }
                } else {
                    if (mode == 3) {
                        charts screen = (charts) target; // chart
                        {
                            // Same steps as mode 2, but on a charts screen guarded by chartReady,
                            // with no bounce animation, and followed by TaskRunnable mode 4.
                            if (!screen.chartReady) {
                                screen.finish();
                            }

                            screen.chartReady = false;
                            ((TextView) screen.binding.titleText).setPadding(30, 18, 18, 18);
                            String choiceName = (String) extra;
                            String media = " Chart";
                            // For example, extra "Main" gives "Main Chart".
                            String chartTitle = choiceName + media;
                            ((TextView) screen.binding.titleText).setText(chartTitle);
                            int drawableRes = 2131165666;

                            ((TextView) screen.binding.titleText).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
                            ((TextView) screen.binding.titleText).setBackground(screen.activity.getDrawable(2131165402));

                            new Handler().postDelayed(new TaskRunnable(4, screen), 2000);
                        }
                    } else {
                        if (mode == 4) {
                            apoints interactiveObj = (apoints) target;
                            {
                                // When isValidAmount rejects the text, nothing else in this branch
                                // runs: the loader stays off and the dialog stays open.
                                String amountText = interactiveObj.binding.amountInput.getText().toString();

                                if (interactiveObj.isValidAmount(amountText)) {
                                    interactiveObj.loader.setLoading(true);
                                    // Parameters follow the seed list in this order: the literal
                                    // action name, the mobile number, the stored token and a fixed
                                    // key. buildParamArray receives them in that order.
                                    ArrayList<String> seed = AppUtils.getSeedList();
                                    seed.add("upiaddress");
                                    seed.add(AppUtils.getMobileNumber(interactiveObj.activity));
                                    seed.add(AppState.token);
                                    seed.add("ssionKey");

                                    apoints interObj = interactiveObj;
                                    // Offline, only the snackbar is shown and no payload is built.
                                    // With a valid amount, the CustomDialog in extra is dismissed
                                    // after this check, whether online or not.
                                    if (!(AppUtils.isNetworkConnected(interObj.activity))) {
                                        String msg = "Internet connection not available";
                                        AppUtils.showInfoSnackbar(interObj.binding.root, msg);
                                    } else {
                                        String orderedArray = AppUtils.buildParamArray(seed);
                                        String encryptedPayload = AppUtils.encryptPayload(orderedArray);
                                        // The request uses code 1, with the activity as context
                                        // and the screen as the second constructor argument.
                                        new ApiRequest(interObj.activity, interObj).send(1, encryptedPayload);
                                    }
                                    ((CustomDialog) extra).dismiss();
                                }
                            }
                        } else {
                            if (mode == 5) {
                                guessor md = (guessor) target;
                                {
                                    // This field's visibility records whether the extra rows are
                                    // open, and it decides which branch runs.
                                    View amountView = (TextView) md.dialog.findViewById(2131296679);
                                    int visibility = amountView.getVisibility();
                                    TextView view1 = (TextView) extra;

                                    // Toggles the extra input rows of the bottom sheet
                                    if (visibility == View.VISIBLE) {
                                        CustomDialog dialog = md.dialog;
                                        // hideExtraFields is static and receives the dialog. The
                                        // label changes back to "add more...", so the next click
                                        // takes the opening branch.
                                        guessor.hideExtraFields(dialog);
                                        view1.setText("add more...");
                                        view1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131165542, 0);
                                    } else if (amountView.getVisibility() == View.GONE) {

                                        // Reached only when the field is GONE. If the field is
                                        // INVISIBLE, neither branch matches and the click has no
                                        // effect.
                                        AppCompatDialog dialog = md.dialog;
                                        BottomSheetBehavior bottomBehavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(2131296629));
                                        // 4 is BottomSheetBehavior.STATE_COLLAPSED.
                                        bottomBehavior.setState(4);

                                        ((EditText) dialog.findViewById(2131296679)).setVisibility(View.VISIBLE);
                                        (dialog.findViewById(2131296680)).setVisibility(View.VISIBLE);
                                        (dialog.findViewById(2131296681)).setVisibility(View.VISIBLE);
                                        (dialog.findViewById(2131296682)).setVisibility(View.VISIBLE);

                                        // Four rows are now visible, the first being the field
                                        // tested above, so the next click takes the hiding branch.
                                        view1.setText("hide more...");
                                        view1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131165568, 0);
                                    }
                                }
                            } else {
                                if (mode == 6) {
                                    starlinegamepoint screen = (starlinegamepoint) target;
                                    {
                                        // Only the submit button and the dialog are touched: the
                                        // button is re-enabled before the dialog is dismissed.
                                        CustomDialog dialog = (CustomDialog) extra;

                                        View btnView = screen.binding.submitButton;
                                        boolean enable = true;
                                        btnView.setEnabled(enable);

                                        dialog.dismiss();
                                    }
                                } else {
                                    if (mode == 7) {
                                        WpointsRequestViewHolder mdc = (WpointsRequestViewHolder) target;
                                        {
                                            Dialog md1 = (Dialog) extra;
                                            // Same as mode 1, except the re-enabled control is the
                                            // holder's binding.actionText rather than a loader
                                            // field.
                                            TextView view3 = (TextView) mdc.binding.actionText;
                                            view3.setEnabled(true);
                                            md1.dismiss();
                                        }
                                    } else {
                                        if (mode == 8) {
                                            WithdrawRequestViewHolder mda = (WithdrawRequestViewHolder) target;
                                            {
                                                // The holder's dateView is re-enabled before the
                                                // dialog in extra closes.
                                                View view4 = mda.dateView;
                                                view4.setEnabled(true);
                                                Dialog md2 = (Dialog) extra;
                                                md2.dismiss();
                                                return;
                                            }
                                        } else {
                                            // Fallback for any mode outside 0 to 8. After the
                                            // dialog closes, finishAffinity ends the host and the
                                            // activities below it in the task that share its
                                            // affinity.
                                            CustomDialog md = (CustomDialog) target;
                                            {
                                                md.dismiss();
                                                AppCompatActivity host = (AppCompatActivity) extra;
                                                host.finishAffinity();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This does the same as mode 7, but with a CashoutRequestViewHolder target.
     */
    private void implDialogCancel(Object obj, Object obj2) {
        // obj is cast to the CashoutRequestViewHolder of this package. Its loader.target must be a
        // TextView, and it is re-enabled before the Dialog in obj2 is dismissed.
        app.listeners.CashoutRequestViewHolder mdc = (app.listeners.CashoutRequestViewHolder) obj;
        {
            TextView view3 = (TextView) mdc.loader.target;
            view3.setEnabled(true);

            Dialog d = (Dialog) obj2;
            d.dismiss();
        }
    }
}
