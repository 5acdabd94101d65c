/*
 * Handles the three click targets of the fpass screen. Each instance is fixed to one of them by
 * the action given at construction. The submit path checks the trimmed mobile text, stores it on
 * the screen, then builds a parameter list, joins it, encrypts it and sends it through ApiRequest
 * with the screen as the second argument. The button then stays disabled for whatever handles the
 * reply. The other two paths use the same screen's fields to go back to login or to cancel an open
 * OTP dialog.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import network.ApiRequest;
import og.newlife.fpass;
import app.newlife.helpers.AppUtils;
import og.newlife.login;

/**
 * Click handler for fpass. Action 0 submits the mobile number, action 1 returns to login, and any
 * other value cancels.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {

    // selects which of the screen's click handlers this instance runs
    public final int action;
    /**
     * Shared screen whose submitButton, identifierField, requestParams, loader and otpDialog every
     * branch reads and writes directly.
     */
    public final fpass screen;

    public ForgotPasswordClickListener(fpass fpassVar, int i) {
        this.action = i;
        this.screen = fpassVar;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                // The button is disabled up front. Both validation failures fall through to the
                // re-enable below.
                this.screen.submitButton.setEnabled(false);
                String mobile = this.screen.identifierField.getText().toString().trim();

                if (mobile.isEmpty()) {
                    AppUtils.showInfoSnackbar((LinearLayout) this.screen.views.rootLayout, "enter registered mobile number");
                    this.screen.identifierField.requestFocus();
                } else if (mobile.length() < 10) {
                    AppUtils.showInfoSnackbar((LinearLayout) this.screen.views.rootLayout, "enter valid mobile number");
                    this.screen.identifierField.requestFocus();
                } else {
                    // pendingValue is set before the list is built because the list takes the
                    // number from this field.
                    this.screen.pendingValue = mobile;

                    this.screen.loader.setLoading(true);

                    // requestParams is rebuilt from a fresh seed list on each submit, so repeated
                    // clicks do not pile up entries.
                    this.screen.requestParams = AppUtils.getSeedList();
                    this.screen.requestParams.add("validateNumber");
                    this.screen.requestParams.add(this.screen.pendingValue);
                    this.screen.requestParams.add("xtoken");
                    this.screen.requestParams.add("ssionkey");

                    // The list is joined into one string first, and that string, not the list, is
                    // what gets encrypted.
                    String preppend = AppUtils.buildParamArray(this.screen.requestParams);

                    String encrypted = AppUtils.encryptPayload(preppend);

                    // Request type 1 carries the encrypted, joined parameter string.
                    new ApiRequest(this.screen.activity, this.screen).sendRequest(1, encrypted);
                    // the button stays disabled while the request runs
                    return;
                }

                    this.screen.submitButton.setEnabled(true);
                break;
            case 1:
                // finish() follows startActivity so fpass leaves the back stack and Back from
                // login does not come here. The transition override is applied after both calls.
                this.screen.startActivity(new Intent(this.screen.activity, login.class));
                this.screen.finish();
                this.screen.overridePendingTransition(og.newlife.R.anim.fade_enter, og.newlife.R.anim.fade_exit);
                break;
            default:
                // The dialog is dismissed only if one exists, but the cancelled snackbar always
                // shows.
                androidx.appcompat.app.AppCompatDialog anDialog = this.screen.otpDialog;
                if (anDialog != null) {
                    anDialog.dismiss();
                }
                AppUtils.showInfoSnackbar((LinearLayout) this.screen.views.rootLayout, "Oops! Process Cancelled");
                // submit again, with a new OTP
                this.screen.submitButton.setEnabled(true);

                break;
        }
    }
}
