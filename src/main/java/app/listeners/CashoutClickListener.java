/*
 * Handles clicks on the cashout screen. The constructor's mode picks the action: leave the screen,
 * send a signed network request, show a bottom message dialog, check and confirm a points
 * withdrawal, or dismiss the screen's current dialog. Every branch works through the passed
 * cashout activity, reading its binding views and writing its shared dialog, loader and
 * selectedType fields. Mode 3 ends by opening a confirmation dialog through AlertDialogHelper,
 * with the activity passed as that helper's second argument.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.evlenix.cashout;

import java.util.ArrayList;

import network.ApiRequest;
import dialogs.CustomDialog;
import androidx.core.content.res.ResourcesCompat;
import og.newlife.R;
import app.newlife.helpers.AlertDialogHelper;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import requests.RequestSigner;
import formatting.HtmlFormatter;

public final class CashoutClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Any value outside 0 to 3 falls to the default branch, which
     * dismisses activity.dialog, so that dialog must already exist.
     */
    public final int mode;
    public final cashout activity;

    public CashoutClickListener(cashout activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        cashout activity = this.activity;
        switch (mode) {
            case 0 -> {
                int state = cashout.INITIAL_STATE;
                // overridePendingTransition has to come right after finish() for the slide
                // animations to apply to this exit.
                activity.finish();
                activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            }
            case 1 -> {
                // The loader is switched on before the request is built. ApiRequest gets the
                // activity both as its context source and as its second argument, and the request
                // is sent with code 6.
                activity.loader.setLoading(true);
                // The request name and then the mobile number are appended to the seed list before
                // it goes, together with the session token, to RequestSigner.sign.
                ArrayList seedParams = AppUtils.getSeedList();
                seedParams.add("pwrequests");
                seedParams.add(AppUtils.getMobileNumber(activity.activity));
                String key = RequestSigner.sign(seedParams, AppState.token, "ssionKey", seedParams);
                ApiRequest apiRequest = new ApiRequest(activity.activity, activity);
                apiRequest.send(6, key);
            }
            case 2 -> {
                int state = cashout.INITIAL_STATE;
                // The message text is the stored withdrawPmsg value, run through HtmlFormatter
                // before it is displayed.
                String getMsg = AppUtils.getDataValue("withdrawPmsg");
                String getMsg1 = getMsg;
                String dontHtml = HtmlFormatter.format(getMsg1);

                // The new dialog replaces activity.dialog, so later dismissals act on this one.
                // Feature 1 is Window.FEATURE_NO_TITLE.
                activity.dialog = new CustomDialog(activity.activity);
                activity.dialog.requestWindowFeature(1);
                activity.dialog.setContentView(R.layout.request_dialog);
                activity.dialog.show();
                TextView customMsg = activity.dialog.findViewById(R.id.customMsg);
                Typeface typeface = ResourcesCompat.getFont(activity.activity, R.font.metropolis);
                // If the layout has no customMsg view, the dialog is shown without text.
                if (customMsg != null) {
                    customMsg.setText(dontHtml);
                    customMsg.setTypeface(typeface);
                }
                // The window styling runs after show(). It clears the dialog_layout background to
                // transparent, sets the animation style and pins the dialog to the bottom of the
                // screen.
                activity.dialog.getWindow().findViewById(R.id.dialog_layout).setBackgroundResource(android.R.color.transparent);
                activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                activity.dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            case 3 -> {
                String reqPoints = activity.binding.pointsInput.getText().toString();
                // The minimum falls back to 500 when no value is stored. Input is parsed as a
                // double, so decimals are allowed. For example, 499.5 is below 500 and gets the
                // snackbar, while 500 goes through.
                String getMinVal = AppUtils.getDataValue("minimumWithdrawAmt") == null ? "500" : AppUtils.getDataValue("minimumWithdrawAmt");

                int minAmount = Integer.parseInt(getMinVal);

                if (reqPoints.isEmpty()) {
                    AppUtils.showInfoSnackbar(activity.binding.rootLayout, "Enter points");
                } else if (Double.parseDouble(reqPoints) < minAmount) {
                    AppUtils.showInfoSnackbar(activity.binding.rootLayout, "points should be grater/equal to " + minAmount);
                } else {
                    // Disabling the button stops further taps from reaching this branch while the
                    // confirm dialog is open.
                    activity.binding.requestButton.setEnabled(false);

                    activity.selectedType = 1;

                    Context context = activity.activity;
                    try {
                        // The keyboard is hidden using the clicked view's window token. Any
                        // exception is swallowed, so the confirm dialog still opens.
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService("input_method");
                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                    }

                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(activity.activity, activity);
                    alertDialogHelper.showConfirmDialog(
                            "Points will be on hold until request has been processed.",
                            "Cashout request",
                            "Confirm",
                            "Cancel",
                            0);
                }
            }
            // Mode 4, which the withdrawal dialog's IFSC label uses, lands here and closes that
            // dialog.
            default -> activity.dialog.dismiss();
        }
    }


}
