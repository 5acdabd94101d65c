/*
 * Click handler for the wpoints screen, choosing the action by clickId. Id 0 closes the screen
 * with a fade, and id 1 sends a signed pwrequests call with code 6. Id 2 validates the IFSC,
 * account number and holder name, then asks for confirmation in a dialog. Id 3 expands or
 * collapses a details panel, and any higher id shows a configured HTML message. All state is read
 * from and written to the activity and its binding.
 */
package app.listeners2;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import network.ApiRequest;
import formatting.HtmlFormatter;
import app.newlife.helpers.AlertDialogHelper;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import app.newlife.helpers.DialogButtonClickListener;
import app.newlife.helpers.AlertDialogDismissListener;
import og.newlife.wpoints;
import requests.RequestSigner;

public final class WpointsClickListener implements View.OnClickListener {
    public final int clickId;
    public final wpoints activity;

    public WpointsClickListener(wpoints activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        wpoints a = activity;
        switch (clickId) {
            case 0: {
                a.finish();
                a.overridePendingTransition(og.newlife.R.anim.fade_enter, og.newlife.R.anim.fade_exit);
                return;
            }
            case 1: {
                a.loader.setLoading(true);
                // The request list holds the seed values, then "pwrequests", then the user id. The
                // same list is passed twice to RequestSigner.build.
                ArrayList list = AppUtils.getSeedList();
                list.add("pwrequests");
                wpoints self = a.context;
                list.add(AppUtils.getUserId(self));
                String payload = RequestSigner.build(list, AppState.token, "ssionKey", list);
                // The activity's context and the activity itself are passed to ApiRequest, and the
                // signed payload goes out with code 6.
                new ApiRequest(self, a).send(6, payload);
                return;
            }
            case 2: {
                String holderName = a.binding.holderNameInput.getText().toString();
                String accountNumber = a.binding.accountNumberInput.getText().toString();
                String ifsc = a.binding.ifscInput.getText().toString();
                String ifscStatus = a.binding.ifscStatusView.getText().toString();
                // The IFSC passes only if it has 5 or more characters, the status view is not
                // GONE, and the status text does not contain "invalid" in any case, so the IFSC
                // status must have been filled in first.
                if (ifsc.isEmpty() || ifsc.length() < 5 || a.binding.ifscStatusView.getVisibility() == View.GONE
                        || ifscStatus.toLowerCase().contains("invalid")) {
                    AppUtils.showInfoSnackbar(a.binding.root, "enter valid ifs code");
                } else if (accountNumber.isEmpty() || accountNumber.length() < 5 || accountNumber.length() < 6) {
                    AppUtils.showInfoSnackbar(a.binding.root, "enter valid account number");
                } else if (holderName.isEmpty() || holderName.length() < 5 || holderName.length() < 6) {
                    AppUtils.showInfoSnackbar(a.binding.root, "enter valid account holder name");
                } else {
                    // Nothing is saved at this point. The confirm button gets
                    // DialogButtonClickListener action 0 and cancel gets action 1, both bound to
                    // this helper.
                    AlertDialogHelper helper = new AlertDialogHelper(a.context, a);
                    Dialog dialog = helper.dialog;
                    dialog.setContentView(2131492978);
                    helper.setTitle("");
                    TextView messageView = (TextView) dialog.findViewById(2131296340);
                    if (messageView != null) {
                        messageView.setText("Saving cash-out account details in your account\n\nYou can request delete saved details later");
                    }
                    View confirmButton = (ConstraintLayout) dialog.findViewById(2131297571);
                    if (confirmButton != null) {
                        confirmButton.setOnClickListener(new DialogButtonClickListener(helper, 0));
                    }
                    View cancelButton = (ConstraintLayout) dialog.findViewById(2131296992);
                    if (cancelButton != null) {
                        cancelButton.setOnClickListener(new DialogButtonClickListener(helper, 1));
                    }
                    dialog.setOnDismissListener(new AlertDialogDismissListener(helper, 0));
                    dialog.show();
                    helper.adjustWindow();
                }
                return;
            }
            case 3: {
                // Expands or collapses the details section and rotates the arrow
                LayoutTransition transition = a.binding.containerLayout.getLayoutTransition();
                // INVISIBLE matches neither branch, so a panel in that state is left unchanged.
                int visibility = a.binding.detailsLayout.getVisibility();
                if (visibility != View.VISIBLE) {
                    if (visibility == View.GONE) {
                        // Enabling CHANGING lets the container animate its size change. The arrow
                        // rotates from 0 to 90 degrees over 350 ms on open, and back on close.
                        transition.enableTransitionType(LayoutTransition.CHANGING);
                        a.binding.detailsLayout.setVisibility(View.VISIBLE);
                        ObjectAnimator.ofFloat(a.binding.arrowIcon, View.ROTATION, new float[]{0.0F, 90.0F}).setDuration(350L)
                                .start();
                    }
                } else {
                    transition.enableTransitionType(LayoutTransition.CHANGING);
                    a.binding.detailsLayout.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(a.binding.arrowIcon, View.ROTATION, new float[]{90.0F, 0.0F}).setDuration(350L).start();
                }
                return;
            }
            case 4: {
                // Id 4 and every higher id show the same HTML message, built from the
                // "withdrawPmsg" data value.
                a.showMessage(HtmlFormatter.create(AppUtils.getDataValue("withdrawPmsg")));
                return;
            }
            default: {
                a.showMessage(HtmlFormatter.create(AppUtils.getDataValue("withdrawPmsg")));
                return;
            }
        }
    }
}
