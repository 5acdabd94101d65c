/*
 * Watches the wshow transfer form, and only afterTextChanged does anything, since the other two
 * callbacks are empty in every case. Code 0 watches the recipient mobile field. Below ten
 * characters it hides the recipient name. At exactly ten it closes the keyboard and sends a
 * "transfercheck" request, unless the number contains the user's own mobile. The request list is
 * encrypted and handed to ApiRequest as request 2, with wshow as the receiver. Other codes watch
 * the points field and show the balance that would remain.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

import network.ApiRequest;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.wshow;

public final class TransferTextWatcher implements TextWatcher {

    // selects which of the screen's input fields this instance watches
    public final int action;
    public final wshow screen;

    private void onEditCommitted(int i, int i2, int i3, CharSequence charSequence){}
    private void onEditFinished(int i, int i2, int i3, CharSequence charSequence){}
    private void onEditDiscarded(int i, int i2, int i3, CharSequence charSequence){}
    private void onEditStarted(int i, int i2, int i3, CharSequence charSequence){}

    public TransferTextWatcher(wshow wshowVar, int i) {
        this.action = i;
        this.screen = wshowVar;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        switch (action) {
            case 0:
                String input = editable.toString();
                if(input.length() < 10) {
                    // Both recipient views are hidden as soon as the number drops below ten
                    // characters, so a name shown for an earlier number does not stay visible
                    // while a new one is typed.
                    this.screen.binding.recipientLabel.setVisibility(View.GONE);
                    this.screen.binding.recipientNameText.setVisibility(View.GONE);
                }
                if(editable.toString().length() == 10) {

                    AppUtils.hideKeyboard(this.screen);
                    // Input containing the user's own mobile counts as a self transfer. The
                    // field is cleared and refocused, and no request is sent.
                    if(input.contains(this.screen.userMobile)) {
                        AppUtils.showInfoSnackbar(this.screen.binding.rootLayout, "self transfer is not available");
                        this.screen.binding.mobileInput.getText().clear();
                        this.screen.binding.mobileInput.requestFocus();
                    } else {
                        final wshow wshowVar = this.screen;
                        String mobileNo = editable.toString();
                        // The progress bar is made visible before the request is sent, so the user
                        // sees the wait.
                        wshowVar.progressBar.setVisibility(View.VISIBLE);

                        // After the seed list the order is fixed: request name, user's mobile,
                        // token, a literal entry, then the recipient number.
                        ArrayList<String> requestString = AppUtils.getSeedList();
                        requestString.add("transfercheck");
                        requestString.add(wshowVar.userMobile);
                        requestString.add(AppState.token);
                        requestString.add("ssionKey");
                        requestString.add(mobileNo);

                        // The ordered list is made into a parameter array and encrypted as one
                        // payload, so changing the order of the adds changes what is sent.
                        String encryptedString = AppUtils.encryptPayload(AppUtils.buildParamArray(requestString));

                        new ApiRequest(wshowVar.activity, wshowVar).sendRequest(2, encryptedString);
                    }
                }
                break;
            default:
                // Clearing the field fires this watcher again with empty text, and that call shows
                // the full balance.
                if(editable.toString().startsWith("0")) {
                    this.screen.binding.pointsInput.getText().clear();
                }
                if (editable.toString().length() > 0) {
                    String initialBalance;
                    int pointsEntered = Integer.parseInt(editable.toString());
                    int cBal = Integer.parseInt(this.screen.pointBalance);
                    // For example, with pointBalance "500", an entry of "120" shows ₹380, and
                    // "600" shows ₹-100.
                    int balance = cBal - pointsEntered;
                    initialBalance = "\u20B9" + balance;
                    this.screen.binding.balanceText.setText(initialBalance);
                } else {
                    String initialBalance;
                    // An empty field shows the untouched balance, such as ₹500.
                    initialBalance = "\u20B9"+this.screen.pointBalance;
                    this.screen.binding.balanceText.setText(initialBalance);
                }
                break;
        }
    }
}
