/*
 * Runs the login screen. onCreate looks up and styles the views, asks for missing runtime
 * permissions, sends a code-0 request, fetches the messaging token, and restores remembered
 * credentials from preferences. When remembering is on and a prior login succeeded, it clicks the
 * login button automatically. Server replies reach onResponse, which acts only on code 1 and
 * branches on its status. A success stores the session and preferences, then routes to an mPIN
 * prompt, the PIN screen, or the main screen. The mPIN prompt's answer returns through onConfirm,
 * which either opens the PIN screen or records the skip and goes to main.
 */
package og.newlife;

import androidx.core.content.res.ResourcesCompat;

import setup.ActivitySetup;

import listeners.CompletionListener;

import loading.LoadingOverlay;

import databinding.LoginBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.main;
import com.evlenix.pinlock;
import com.evlenix.restrView;
import com.google.firebase.messaging.FirebaseMessaging;

import app.listeners2.LoginClickListener;
import app.listeners2.LoginTextWatcher;
import app.listeners2.PasswordToggleListener;

import callbacks.DialogAnswerCallback;
import callbacks.ResponseCallback;

import base.BaseActivity;

import app.listeners.BackPressHandler;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import requests.RequestSigner;
import network.ApiRequest;

import java.util.ArrayList;
import java.util.Arrays;

import views.ViewFinder;
import app.work.TaskRunnable;
import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AlertDialogHelper;
import og.newlife.modals.response;

public class login extends BaseActivity implements DialogAnswerCallback, ResponseCallback {
    public LoginBinding binding;
    public AppCompatCheckBox rememberCheckBox;
    public EditText mobileInput;
    public EditText passwordInput;
    public LoadingOverlay progress;
    /**
     * Preference copies read in onCreate. Each defaults to "-1" when the key was never written.
     */
    public String savedMobile;
    public String savedPassword;
    public String loginFlag;
    public String rememberFlag;
    public int counter = 0;
    /**
     * Set in onCreate from the device's Android id.
     */
    public String deviceKey;
    /**
     * Read in onResponse as the new AppState.token, so it must be filled before the code-1 request
     * is sent.
     */
    public String sessionKey;
    /**
     * Read in onResponse and saved to preferences on success, so these must hold the submitted
     * values by then.
     */
    public String mobile;
    public String password;
    public ArrayList pendingList;
    public final login self = this;
    public String displayedWhatsapp;
    public String displayedEmail;
    // the forgot link is animated in only on the first failed login
    public boolean shouldExecute = true;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        int i = R.id.button1;
        LinearLayout buttonDividerLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.button1);
        if (buttonDividerLayout != null) {
            i = R.id.button2;
            Button loginSubmitButton = (Button) ViewFinder.findChildViewById(inflate, R.id.button2);
            if (loginSubmitButton != null) {
                i = R.id.button3caption;
                TextView wholeWhiteText = (TextView) ViewFinder.findChildViewById(inflate, R.id.button3caption);
                if (wholeWhiteText != null) {
                    i = R.id.button4;
                    TextView wholeGreenText1 = (TextView) ViewFinder.findChildViewById(inflate, R.id.button4);
                    if (wholeGreenText1 != null){
                        i = R.id.buttonLayout;
                        ConstraintLayout buttonInfoLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.buttonLayout);
                        if (buttonInfoLayout != null){
                            i = R.id.buttonLayoutS;
                            ConstraintLayout buttonLayoutS = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.buttonLayoutS);
                            if (buttonLayoutS != null){
                                i = R.id.button6caption;
                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.button6caption);
                                if (textView != null){
                                    Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.button7cpation);
                                    if (button != null){
                                        EditText passwordEdit = (EditText) ViewFinder.findChildViewById(inflate, 2131296668);
                                        if (passwordEdit != null){
                                            TextView forgotPassLink = (TextView) ViewFinder.findChildViewById(inflate, R.id.editLayout3);
                                            if (forgotPassLink != null){
                                                ConstraintLayout forgotPanelLayoutS = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.forgotPanelLayoutS);
                                                if (forgotPanelLayoutS != null){
                                                    // The inflated root is the content view. It is
                                                    // passed to the binding twice: as the root and as
                                                    // its root layout.
                                                    ConstraintLayout loginRootPanel = (ConstraintLayout) inflate;
                                                    EditText mobileEdit = (EditText) ViewFinder.findChildViewById(inflate, R.id.loginSliderLayout);
                                                    if (mobileEdit != null){
                                                        i = R.id.remCheckbox;
                                                        AppCompatCheckBox remCheckbox = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate, R.id.remCheckbox);
                                                        if (remCheckbox != null){
                                                            i = R.id.text15;
                                                            TextView remOkLabel = (TextView) ViewFinder.findChildViewById(inflate, R.id.text15);
                                                            if (remOkLabel != null){
                                                                i = R.id.text8;
                                                                TextView invalidTextBlack = (TextView) ViewFinder.findChildViewById(inflate, R.id.text8);
                                                                if (invalidTextBlack != null){
                                                                    i = R.id.text9;
                                                                    TextView invalidTextDarkBlue = (TextView) ViewFinder.findChildViewById(inflate, R.id.text9);
                                                                    if (invalidTextDarkBlue != null){
                                                                        i = 2131297368;
                                                                        TextView textGreenBlack1 = (TextView) ViewFinder.findChildViewById(inflate, 2131297368);
                                                                        if (textGreenBlack1 != null){
                                                                            i = 2131297369;
                                                                            TextView textGreenBlack2 = (TextView) ViewFinder.findChildViewById(inflate, 2131297369);
                                                                            if (textGreenBlack2 != null){
                                                                                i = 2131297370;
                                                                                TextView textGreenWhite = (TextView) ViewFinder.findChildViewById(inflate, 2131297370);
                                                                                if (textGreenWhite != null){
                                                                                    i = R.id.textT4;
                                                                                    TextView textGreenBlack4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textT4);
                                                                                    if (textGreenBlack4 != null){
                                                                                        i = 2131297549;
                                                                                        ImageView logoView = (ImageView) ViewFinder.findChildViewById(inflate, 2131297549);
                                                                                        if (logoView != null) {
                                                                                            // Every binding field read later in this method and
                                                                                            // in the callbacks comes from this constructor call,
                                                                                            // so it must run before setContentView and
                                                                                            // everything after it.
                                                                                            this.binding = new LoginBinding(loginRootPanel, buttonDividerLayout, loginSubmitButton, wholeWhiteText, wholeGreenText1, textView, button, passwordEdit, forgotPassLink, loginRootPanel, mobileEdit, remCheckbox, invalidTextBlack, invalidTextDarkBlue, textGreenBlack1, textGreenBlack2, textGreenWhite, textGreenBlack4, logoView);
                                                                                            this.setContentView(loginRootPanel);
                                                                                            ActivitySetup.apply(this);
                                                                                            // Tied to this activity's lifecycle, so the
                                                                                            // dispatcher drops the callback when the activity is
                                                                                            // destroyed.
                                                                                            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 14));
                                                                                            Typeface latoLight = ResourcesCompat.getFont(self, R.font.lato_light);
                                                                                            Typeface boldFace = ResourcesCompat.getFont(self, R.font.dft_bold);
                                                                                            binding.loginButton.setTypeface(boldFace);
                                                                                            binding.secondaryButton.setTypeface(boldFace);
                                                                                            binding.rememberCheck.setTypeface(boldFace);
                                                                                            binding.forgotText.setTypeface(boldFace);
                                                                                            binding.infoText.setTypeface(boldFace);
                                                                                            binding.titleText.setTypeface(latoLight);
                                                                                            binding.subtitleText.setTypeface(latoLight);
                                                                                            binding.titleText.setText("LOGIN");
                                                                                            binding.subtitleText.setText("to");
                                                                                            AppUtils.styleHeaderViews(binding.headerText3, binding.headerText1, binding.headerText2);
                                                                                            binding.loginLayout.setVisibility(View.VISIBLE);
                                                                                            View loginButton = findViewById(R.id.button2);
                                                                                            loginButton.setBackground(self.getDrawable(R.drawable.button_border_normal));
                                                                                            binding.dividerView.setBackgroundColor(binding.rootLayout.getContext().getColor(R.color.greyText));
                                                                                            Drawable drawable2 = binding.rootLayout.getContext().getDrawable(R.drawable.big_button_border);
                                                                                            binding.buttonRow.setBackground(drawable2);
                                                                                            Drawable drawable3 = binding.rootLayout.getContext().getDrawable(R.drawable.edit_text_border3);
                                                                                            binding.mobileEdit.setBackground(drawable3);
                                                                                            Drawable drawable4 = binding.rootLayout.getContext().getDrawable(R.drawable.edit_text_border3);
                                                                                            binding.passwordEdit.setBackground(drawable4);
                                                                                            binding.mobileEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_mobile, 0, 0, 0);
                                                                                            binding.mobileEdit.setHint(binding.rootLayout.getContext().getString(R.string.mobile));
                                                                                            binding.passwordEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_pass, 0, 0, 0);
                                                                                            binding.passwordEdit.setHint(binding.rootLayout.getContext().getString(R.string.pass));
                                                                                            String string2 = binding.rootLayout.getContext().getString(R.string.logincaption1);
                                                                                            binding.rememberCheck.setText(string2);
                                                                                            String string1 = binding.rootLayout.getContext().getString(R.string.login);
                                                                                            binding.secondaryButton.setText(string1);
                                                                                            binding.secondaryButton.setBackground(binding.rootLayout.getContext().getDrawable(R.drawable.button_border_green));
                                                                                            binding.loginButton.setText("Login");
                                                                                            // Both contact values come from AppUtils data keys.
                                                                                            // The WhatsApp value is shown with a country-code
                                                                                            // prefix; for example, "12345" is displayed as "+91
                                                                                            // 12345".
                                                                                            displayedWhatsapp = AppUtils.getDataValue("loginDisplayWsspNumber");
                                                                                            displayedEmail = AppUtils.getDataValue("loginDisplayEmailID");
                                                                                            binding.whatsappText.setText("+91 " + displayedWhatsapp);
                                                                                            binding.emailText.setText(displayedEmail);
                                                                                            // Permissions are checked only on API 30 and above;
                                                                                            // on older versions none are requested here.
                                                                                            if (Build.VERSION.SDK_INT >= 30) {
                                                                                                String[] strArr = new String[]{"android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET", "android.permission.REQUEST_INSTALL_PACKAGES", "android.permission.ACCESS_NOTIFICATION_POLICY", "android.permission.VIBRATE", "android.permission.WAKE_LOCK", "android.permission.QUERY_ALL_PACKAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                                                                                                // On API 33 and above the array grows from nine to
                                                                                                // ten slots, and the new last slot at index 9
                                                                                                // receives the notification permission.
                                                                                                if (Build.VERSION.SDK_INT >= 33) {
                                                                                                    String[] copyOf = Arrays.copyOf(strArr, 10);
                                                                                                    copyOf[9] = "android.permission.POST_NOTIFICATIONS";
                                                                                                    strArr = copyOf;
                                                                                                }
                                                                                                int length = strArr.length;

                                                                                                // request all of them as soon as one is missing
                                                                                                for (int i2 = 0; i2 < length; i2++) {
                                                                                                    // A result other than 0 (PERMISSION_GRANTED) means
                                                                                                    // that permission is missing.
                                                                                                    if (ContextCompat.checkSelfPermission(this, strArr[i2]) != 0) {
                                                                                                        // The whole array is requested with request code 1,
                                                                                                        // and the loop stops so the request is made only
                                                                                                        // once.
                                                                                                        ActivityCompat.requestPermissions(this, strArr, 1);
                                                                                                        break;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Request code 0 sends an encrypted parameter array.
                                                                                            // onResponse returns at once for any code other than
                                                                                            // 1, so this reply is not handled here.
                                                                                            String payload = AppUtils.encryptPayload(AppUtils.buildParamArray(AppUtils.buildRequestParams(self, "login")));
                                                                                            ApiRequest api = new ApiRequest(self, this);
                                                                                            api.send(0, payload);
                                                                                            deviceKey = AppUtils.getAndroidId(self);
                                                                                            // Created here, after the code-0 request is sent,
                                                                                            // and used by onError and onResponse to hide the
                                                                                            // overlay.
                                                                                            progress = new LoadingOverlay(binding.rootLayout);
                                                                                            // Outside dark mode, the status bar gets dark icons
                                                                                            // for contrast.
                                                                                            if (!AppUtils.isDarkMode(self)) {
                                                                                                // dark status bar icons
                                                                                                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                                            }
                                                                                            // Fetches the Firebase Cloud Messaging registration
                                                                                            // token; the result is handled by the
                                                                                            // CompletionListener built with 8 and this activity.
                                                                                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CompletionListener(8, this));
                                                                                            // These fields refer to the same views held in the
                                                                                            // binding and are used for the preference restore
                                                                                            // below and for reading the checkbox state in
                                                                                            // onResponse.
                                                                                            this.rememberCheckBox = (AppCompatCheckBox) this.findViewById(R.id.remCheckbox);
                                                                                            this.mobileInput = (EditText) this.findViewById(R.id.loginSliderLayout);
                                                                                            this.passwordInput = (EditText) this.findViewById(2131296668);
                                                                                            this.savedMobile = ViewFinder.getPrefs(this).getString("mobile", "-1");
                                                                                            this.savedPassword = ViewFinder.getPrefs(this).getString("pass", "-1");
                                                                                            this.loginFlag = ViewFinder.getPrefs(this).getString("login_f", "-1");
                                                                                            this.rememberFlag = ViewFinder.getPrefs(this).getString("login_rem", "-1");
                                                                                            // Only an explicit "0" leaves the box unchecked. Any
                                                                                            // other value, including "-1" on first run, checks
                                                                                            // it. Saved credentials are filled in only when
                                                                                            // login_f is "1". On first run login_f is also "-1",
                                                                                            // so the box is checked but both fields stay empty.
                                                                                            if (this.rememberFlag.equals("0")) {
                                                                                                this.rememberCheckBox.setChecked(false);
                                                                                            } else {
                                                                                                this.rememberCheckBox.setChecked(true);
                                                                                                if (this.loginFlag.equals("1")) {
                                                                                                    this.mobileInput.setText(this.savedMobile);
                                                                                                    this.passwordInput.setText(this.savedPassword);
                                                                                                    // The password visibility toggle is shown whenever a
                                                                                                    // saved password has been placed in the field.
                                                                                                    binding.passwordToggle.setVisibility(View.VISIBLE);
                                                                                                }
                                                                                            }
                                                                                            // The int passed to each listener selects its
                                                                                            // behavior. The text watchers cover the mobile and
                                                                                            // password fields, and click modes 0 to 4 cover
                                                                                            // WhatsApp, email, forgot-password and the two login
                                                                                            // buttons.
                                                                                            binding.passwordToggle.setOnTouchListener(new PasswordToggleListener(1, this));
                                                                                            binding.whatsappText.setOnClickListener(new LoginClickListener(this, 0));
                                                                                            binding.emailText.setOnClickListener(new LoginClickListener(this, 1));
                                                                                            this.mobileInput.addTextChangedListener(new LoginTextWatcher(this, 0));
                                                                                            this.passwordInput.addTextChangedListener(new LoginTextWatcher(this, 1));
                                                                                            TextView forgotLabel = findViewById(R.id.editLayout3);
                                                                                            forgotLabel.setOnClickListener(new LoginClickListener(this,2));
                                                                                            TextView loginButton2 = findViewById(R.id.button7cpation);
                                                                                            loginButton2.setOnClickListener(new LoginClickListener(this, 3));
                                                                                            View loginButton1 = findViewById(R.id.button2);
                                                                                            loginButton1.setOnClickListener(new LoginClickListener(this, 4));
                                                                                            // This repeats the remember check now that the click
                                                                                            // listeners are attached. The auto-login task
                                                                                            // receives the main login button and is posted to
                                                                                            // run 450 ms later on this thread's looper, by which
                                                                                            // time the button's click listener is in place.
                                                                                            if (!this.rememberFlag.equals("0")){
                                                                                                this.rememberCheckBox.setChecked(true);
                                                                                                if (this.loginFlag.equals("1")) {
                                                                                                    // auto login with the remembered credentials
                                                                                                    new Handler().postDelayed(new TaskRunnable(15, loginButton1), 450L);
                                                                                                }
                                                                                            }
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        i = R.id.loginSliderLayout;
                                                    }
                                                } else {
                                                    i = R.id.forgotPanelLayoutS;
                                                }
                                            } else {
                                                i = R.id.editLayout3;
                                            }
                                        } else {
                                            i = 2131296668;
                                        }
                                    } else {
                                        i = R.id.button7cpation;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null. i holds the id of that view,
        // which getResourceName turns into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Copies the base configuration and replaces only fontScale with the app-wide
        // AppState.scale, so text size on this screen follows the app's setting rather than the
        // system's.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.fontScale = AppState.scale;
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }
    @Override
    public final void onError(String s) {
        // Hides the overlay before showing the "err: "-prefixed message, so the user can retry.
        progress.show(false);
        RequestSigner.showError("err: ", s, binding.rootLayout);
    }
    @Override
    public final void onResponse(response response, int i) {
        // Only replies to request code 1 are handled. Code-0 replies and any others are ignored.
        if (i != 1) {
            return;
        }
        // The overlay is hidden for every code-1 status, including ones that match no case below.
        progress.show(false);
        switch (response.getStatus()) {
            case "success":
                // The session key becomes the shared token used to sign later requests. The
                // submitted mobile number, the returned name, and the login flags are then stored.
                AppState.token = this.sessionKey;
                AppUtils.savePref(self, 1, "loadstatus", "yes");
                AppUtils.savePref(self, 1, "mobile", this.mobile);
                AppUtils.savePref(self, 1, "name", response.getResponse());
                // The password is stored only when remembering is on; otherwise "-1" is stored.
                // With remembering off, login_rem becomes "0", so the next onCreate neither fills
                // the fields nor auto-logs in.
                AppUtils.savePref(self, 1, "pass", this.rememberCheckBox.isChecked() ? this.password : "-1");
                AppUtils.savePref(self, 1, "login_f", "1");
                if (this.rememberCheckBox.isChecked()) {
                    AppUtils.savePref(self, 1, "login_rem", "1");
                } else {
                    AppUtils.savePref(self, 1, "login_rem", "0");
                }
                // Routes on the mpinSet preference. The default "-1" shows the mPIN offer dialog,
                // whose answer arrives in onConfirm. A value containing "set" opens the PIN screen
                // without finishing, leaving login on the back stack. Anything else, such as the
                // "not" written by onConfirm, opens main in a fresh task and finishes this screen.
                final String string = ViewFinder.getPrefs(self).getString("mpinSet", "-1");
                if (string.contains("-1")) {
                    new AlertDialogHelper(self, this).showConfirmDialog("Now you can set mPin to activate app authentication layer.\n\nYou can turn it on/off later from settings.", "Security Add-On", "Set mPIN", "Skip", 0);
                    return;
                } else if (string.contains("set")) {
                    startActivity(new Intent((Context) self, (Class) pinlock.class));
                    overridePendingTransition(R.anim.acc_enter, R.anim.acc_exit);
                    break;
                } else {
                    startActivity(new Intent(self, main.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                    overridePendingTransition(R.anim.main_enter, R.anim.main_exit);
                    break;
                }
            case "dblock":
                // Shows the server's message in an access-denied dialog and stops.
                AppUtils.showAccessDeniedDialog(binding.rootLayout, response.getResponse());
                return;
            case "error":
                RequestSigner.showResponse(response, this.binding.rootLayout);
                break;
            case "fail":
                // The forgot-password link is made visible on every failure. The slide-and-fade
                // runs only the first time: the link moves down from 80 px above its place while
                // its alpha goes from 0 to 1. Both animators are added as separate nodes with no
                // ordering between them, so they start together.
                binding.forgotText.setVisibility(View.VISIBLE);
                if (shouldExecute) {
                    shouldExecute = false;
                    AnimatorSet animationSet = new AnimatorSet();
                    int animationTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
                    ObjectAnimator b_tmove = ObjectAnimator.ofFloat(binding.forgotText, View.TRANSLATION_Y, -80f, 0f);
                    long j = (long) animationTime;
                    animationSet.play(b_tmove.setDuration(j));
                    ObjectAnimator b_appear = ObjectAnimator.ofFloat(binding.forgotText, View.ALPHA, 0f, 1f).setDuration(j);
                    animationSet.play(b_appear);
                    animationSet.start();
                }
                RequestSigner.showResponse(response, this.binding.rootLayout);
                break;
            // Opens the restricted-account screen without finishing login, so back returns here.
            case "restr":
                startActivity(new Intent(self, restrView.class));
                overridePendingTransition(R.anim.acc_enter, R.anim.acc_exit);
                break;
        }
    }
    @Override
    public final void onConfirm(boolean didSelectOK) {
        if (didSelectOK) {
            startActivity(new Intent((Context) self, (Class) pinlock.class));
        } else {
            AppUtils.savePref(self, 1, "mpinSet", "not");
            startActivity(new Intent(self, main.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            overridePendingTransition(R.anim.main_enter, R.anim.main_exit);
        }
    }
}
