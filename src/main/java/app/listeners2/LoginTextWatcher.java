/*
 * Reacts to edits on the login fields, and mode chooses the behavior. Mode 0 moves focus to an
 * empty password field once more than 9 characters are typed. Any other mode rejects input while
 * the mobile field has fewer than 10 characters, and shows the clear icon only while the watched
 * text is non-empty.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import app.newlife.helpers.AppUtils;
import og.newlife.login;

public final class LoginTextWatcher implements TextWatcher {
    public final login loginScreen;
    public final int mode;

    public LoginTextWatcher(login loginActivity, int i) {
        this.mode = i;
        this.loginScreen = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                if (editable.length() > 9) {
                    login loginActivity = this.loginScreen;
                    if (loginActivity.passwordInput.getText().toString().length() <= 0) {
                        loginActivity.passwordInput.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            default:
                login loginActivity2 = this.loginScreen;
                if (loginActivity2.mobileInput.getText().length() < 10) {
                    AppUtils.showInfoSnackbar(loginActivity2.binding.root, "Enter valid mobile no");
                    // A short mobile number shows a snackbar, empties the password field and puts
                    // focus back on the mobile field; the clear icon update below still runs.
                    loginActivity2.passwordInput.getText().clear();
                    loginActivity2.mobileInput.requestFocus();
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                if (editable.length() > 0) {
                    loginActivity2.binding.clearIcon.setVisibility(0);
                    return;
                } else {
                    loginActivity2.binding.clearIcon.setVisibility(8);
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }
}
