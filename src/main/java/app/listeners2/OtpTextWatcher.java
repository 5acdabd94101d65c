/*
 * Watches RegisterActivity fields, and only afterTextChanged acts. The other two TextWatcher
 * callbacks and the private range methods have empty bodies. Code 0 closes the keyboard from the
 * OTP dialog's window. Code 1 moves the user on to the email field once the mobile-length entry is
 * complete. Other codes keep clearButton in step with whether the field has text.
 */
package app.listeners2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import og.newlife.RegisterActivity;

/**
 * Watches RegisterActivity inputs. Action 0 handles six characters, action 1 ten characters, and any other
 * value toggles clearButton.
 */
public final class OtpTextWatcher implements TextWatcher {

    // selects which of the screen's input fields this instance watches
    public final int action;
    public final RegisterActivity screen;

    private void onRangeInserted(int start,int end,int inputMethodProvided, CharSequence charSequence) {

    }private void onRangeCleared(int i, int i2, int i3, CharSequence charSequence) {

    }
    private void onRangeTrimmed(int i, int i2, int i3, CharSequence charSequence) {

    }
    private void onRangeDeleted(int i, int i2, int i3, CharSequence charSequence){}
    private void onRangeSet(int i, int i2, int i3, CharSequence charSequence){}
    private void onRangeReplaced(int i, int i2, int i3, CharSequence charSequence){}

    public OtpTextWatcher(RegisterActivity registerActivity, int i) {
        this.action = i;
        this.screen = registerActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        switch (action) {
            case 0:
                if(editable.length() == 6) {
                    RegisterActivity registerActivity = this.screen;
                    InputMethodManager imm = (InputMethodManager) registerActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The token is taken from the dialog's focused view, because the OTP field
                    // lives in otpDialog rather than in the activity's window.
                    imm.hideSoftInputFromWindow(registerActivity.otpDialog.getCurrentFocus().getWindowToken(), 0);
                }
                break;
            case 1:
                if(editable.length() == 10) {
                    // Equality means the jump happens when the length lands on exactly 10. An
                    // eleventh character does not jump, but deleting from 11 back to 10 does jump
                    // again.
                    this.screen.emailField.requestFocus();
                }
                break;
            default:
                // For example, typing "a" shows the button, and clearing to "" hides it.
                int length = editable.length();
                RegisterActivity registerActivity2 = this.screen;
                if(length > 0) {
                    registerActivity2.binding.clearButton.setVisibility(View.VISIBLE);
                } else
                    registerActivity2.binding.clearButton.setVisibility(View.GONE);
                break;
        }
    }
}
