/*
 * Click handler for the registration screen, with the action chosen by clickId. Id 0 sends the
 * typed mobile and name as a contact message. Id 1 validates the form and submits an encrypted
 * register request. Id 2 switches to the login screen. Any other id dismisses the OTP dialog.
 * Every branch reads and writes fields on the RegisterActivity passed in.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import network.ApiRequest;
import og.newlife.RegisterActivity;
import app.newlife.helpers.AppUtils;
import og.newlife.login;

public final class RegisterClickListener implements View.OnClickListener {
    public final int clickId;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity a = activity;
        switch (clickId) {
            case 0: {
                String e = a.nameField.getText().toString();
                String p = a.mobileField.getText().toString();
                // The mobile is checked before the name, so when both are short only the mobile
                // message shows. Unlike case 1, this branch does not trim either field.
                if (p.length() < 10) {
                    AppUtils.showInfoSnackbar(a.binding.root, "Please enter your mobile");
                } else if (e.length() < 2) {
                    AppUtils.showInfoSnackbar(a.binding.root, "Please enter your name");
                } else {
                    // The contact target comes from AppUtils data stored under "regContactWssp".
                    // The message lists the mobile first, then the name.
                    String scriptUrl = AppUtils.getDataValue("regContactWssp");
                    String data = "Mob: " + p + "\nName: " + e + "\n\n";
                    AppUtils.openWhatsApp(a.self, scriptUrl, data);
                }
                return;
            }
            case 1: {
                // The trimmed name and mobile and the untrimmed email are stored on the activity
                // before validation, so they stay set even when a check fails.
                a.pendingName = a.nameField.getText().toString().trim();
                a.pendingMobile = a.mobileField.getText().toString().trim();
                a.pendingEmail = a.emailField.getText().toString();
                String password = a.passwordField.getText().toString();
                String name = a.pendingName;
                String mobile = a.pendingMobile;
                String email = a.pendingEmail;
                if (mobile.length() < 10) {
                    AppUtils.showInfoSnackbar(a.binding.root, "invalid mobile number");
                    a.mobileField.requestFocus();
                } else if (name.length() < 3) {
                    AppUtils.showInfoSnackbar(a.binding.root, "name length is too short");
                    a.nameField.requestFocus();
                } else if (email.length() > 0 &&
                        (!email.contains("@") || !email.contains("."))) {
                    AppUtils.showInfoSnackbar(a.binding.root, "enter valid email id");
                    a.emailField.requestFocus();
                } else if (password.length() < 6) {
                    AppUtils.showInfoSnackbar(a.binding.root, "password length is too short");
                    a.passwordField.requestFocus();
                } else {
                    // The request uses the untrimmed mobile field text, while validation used the
                    // trimmed copy.
                    String u = a.mobileField.getText().toString();
                    String m2 = name;
                    String i2 = email;
                    String s2 = password;
                    a.loader.setLoading(true);
                    a.requestParams = AppUtils.getSeedList();
                    // After the seed values, the list gets, in order: the action name, the mobile,
                    // four fixed strings, then name, email and password.
                    a.requestParams.add("register");
                    a.requestParams.add(u);
                    a.requestParams.add("xtoken");
                    a.requestParams.add("ssionkey");
                    a.requestParams.add("android_id");
                    a.requestParams.add("verify");
                    a.requestParams.add(m2);
                    a.requestParams.add(i2);
                    a.requestParams.add(s2);
                    // buildParamArray turns the list into an array, and encryptPayload wraps it
                    // into the string that is sent with code 1.
                    String regdata = AppUtils.encryptPayload(AppUtils.buildParamArray(a.requestParams));
                    // The activity serves as both the context and the second constructor argument
                    // of ApiRequest.
                    new ApiRequest(a.self, a).send(1, regdata);
                }
                return;
            }
            case 2: {
                int flag = RegisterActivity.STATE_IDLE;
                a.startActivity(new Intent(a.self, login.class));
                a.finish();
                a.overridePendingTransition(og.newlife.R.anim.fade_enter, og.newlife.R.anim.fade_exit);
                return;
            }
            default:
                // This dismisses otpDialog, so the dialog must already have been created when this
                // id is clicked.
                a.otpDialog.dismiss();
                AppUtils.showInfoSnackbar(a.binding.root, "Oops! Cancelled");
                return;
        }
    }
}
