/*
 * Watches the text of an fpass screen field, with the action code picking one of two behaviours.
 * Code 0 hides the soft keyboard from the OTP dialog's focused window once the text is six
 * characters long. Any other code sets the identifier field's width to wrap its content on every
 * change, and hides the keyboard at ten characters.
 */
package app.listeners2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import og.newlife.fpass;
import app.newlife.helpers.AppUtils;

public final class MobileTextWatcher implements TextWatcher {

    // selects which of the screen's input fields this instance watches
    public final int action;
    public final fpass screen;

    private void onSpanStarted(int i, int i2, int i3, CharSequence charSequence){}
    private void onSpanFinished(int i, int i2, int i3, CharSequence charSequence){}
    private void onSpanCommitted(int i, int i2, int i3, CharSequence charSequence){}

    public MobileTextWatcher(fpass fpassVar, int i) {
        this.action = i;
        this.screen = fpassVar;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        switch (action) {
            case 0:
                break;
            default:
                // This writes into the field's current layout params object in place instead of
                // installing a new one through setLayoutParams.
                this.screen.identifierField.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        switch (action) {
            case 0:
                // The test is equality, so it fires whenever the length lands on exactly 6,
                // including a delete from 7 down to 6. It does not fire when a paste jumps past 6.
                if (editable.length() == 6) {
                    fpass fpassVar = this.screen;
                    InputMethodManager imm = (InputMethodManager) fpassVar.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the dialog's focused view, because the OTP input
                    // sits in otpDialog and not in the activity's own window.
                    imm.hideSoftInputFromWindow(fpassVar.otpDialog.getCurrentFocus().getWindowToken(), 0);
                }
                break;
            default:
                if (editable.length() == 10) {
                    AppUtils.hideKeyboard(this.screen);
                }
                break;
        }
    }
}
