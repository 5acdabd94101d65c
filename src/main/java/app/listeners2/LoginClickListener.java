/*
 * Handles taps on the login screen. Contact actions read their targets from AppUtils data values,
 * and navigation starts another activity with a fade transition. The submit path checks the typed
 * credentials, appends them to a seed list, encrypts the list and sends it with ApiRequest while
 * showing progress.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import network.ApiRequest;
import og.newlife.RegisterActivity;
import og.newlife.fpass;
import app.newlife.helpers.AppUtils;
import og.newlife.login;
import og.newlife.R;

/**
 * One class serves every login-screen control, and mode picks the action. Mode 0 opens WhatsApp, 1
 * email, 2 the fpass screen, 3 the RegisterActivity screen, and any other value submits the login.
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * The screen whose fields, binding and state each action reads and writes; its self field is
     * used where a Context is needed.
     */
    public final login loginScreen;
    public final int mode;

    public LoginClickListener(login loginActivity, int i) {
        this.mode = i;
        this.loginScreen = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        login loginActivity = this.loginScreen;
        int i = this.mode;
        switch (i) {
            case 0:
                String dataValue = AppUtils.getDataValue("loginDisplayWsspNumber");
                // A value shorter than 10 characters, including an empty one, counts as not
                // configured and only shows a snackbar.
                if (dataValue.length() < 10) {
                    AppUtils.showInfoSnackbar(loginActivity.binding.root, "Currently not available");
                    return;
                } else {
                    AppUtils.openWhatsApp(loginActivity.self, dataValue, "");
                    return;
                }
            case 1:
                String dataValue2 = AppUtils.getDataValue("loginDisplayEmailID");
                // Only a value containing "@" is treated as an address; it becomes a mailto URI
                // with a fixed subject and an empty body.
                if (dataValue2.contains("@")) {
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + dataValue2));
                    intent.putExtra("android.intent.extra.SUBJECT", "Lotus Play");
                    intent.putExtra("android.intent.extra.TEXT", "");
                    Context context = loginActivity.self;
                    // If no installed app can handle the intent, the tap does nothing and shows no
                    // message.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
                AppUtils.showInfoSnackbar(loginActivity.binding.root, "Currently not available");
                return;
            case 2:
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, fpass.class));
                // The fpass path closes the login screen, while the RegisterActivity path below
                // leaves it on the back stack.
                loginActivity.finish();
                loginActivity.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
            case 3:
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
                loginActivity.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
            default:
                // Checks run in this order and stop at the first failure, which shows a snackbar
                // and focuses the field at fault: empty mobile, empty password, mobile under 10
                // characters, password under 4 characters. For example, mobile "12345" with
                // password "abcd" fails the third check.
                loginActivity.mobile = loginActivity.mobileInput.getText().toString();
                String obj = loginActivity.passwordInput.getText().toString();
                loginActivity.password = obj;
                String str = loginActivity.mobile;
                if (str.isEmpty()) {
                    AppUtils.showInfoSnackbar(loginActivity.binding.root, "enter registered mobile");
                    loginActivity.mobileInput.requestFocus();
                    return;
                } else if (obj.isEmpty()) {
                    AppUtils.showInfoSnackbar(loginActivity.binding.root, "enter login password");
                    loginActivity.passwordInput.requestFocus();
                    return;
                } else if (str.length() < 10) {
                    AppUtils.showInfoSnackbar(loginActivity.binding.root, "mobile no is invalid");
                    loginActivity.mobileInput.requestFocus();
                    return;
                } else if (loginActivity.password.length() < 4) {
                    AppUtils.showInfoSnackbar(loginActivity.binding.root, "password length is too short");
                    loginActivity.passwordInput.requestFocus();
                    return;
                } else {
                    login loginActivity2 = loginActivity.self;
                    // When enforceAutoTime returns true, the submit stops here and no request is
                    // made.
                    if (!AppUtils.enforceAutoTime(loginActivity2)) {
                        String str2 = loginActivity.mobile;
                        String str3 = loginActivity.password;
                        // The request list is the seed list followed by, in this order: the action
                        // "login", the mobile, sessionKey, a fixed literal, the password,
                        // deviceKey, a string resource, and two ADB flags ("1" or "-1"). The two
                        // flags are read through the activity and through the application context.
                        // The list is kept in pendingList on the screen.
                        ArrayList seedList = AppUtils.getSeedList();
                        loginActivity.pendingList = seedList;
                        seedList.add("login");
                        loginActivity.pendingList.add(str2);
                        loginActivity.pendingList.add(loginActivity.sessionKey);
                        loginActivity.pendingList.add("ssionkey");
                        loginActivity.pendingList.add(str3);
                        loginActivity.pendingList.add(loginActivity.deviceKey);
                        loginActivity.pendingList.add(loginActivity.getResources().getString(2131820584));
                        loginActivity.pendingList.add(AppUtils.isAdbEnabled(loginActivity2) ? "1" : "-1");
                        loginActivity.pendingList.add(AppUtils.isAdbEnabled(loginActivity.getApplicationContext()) ? "1" : "-1");
                        // The list goes through buildParamArray and then encryptPayload. The
                        // progress indicator is switched on before the request so that it covers
                        // the network call.
                        String encryptPayload = AppUtils.encryptPayload(AppUtils.buildParamArray(loginActivity.pendingList));
                        loginActivity.progress.setLoading(true);
                        new ApiRequest(loginActivity2, loginActivity).execute(1, encryptPayload);
                        return;
                    }
                    return;
                }
        }
    }
}
