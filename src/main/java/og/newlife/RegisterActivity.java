/*
 * Runs the account-registration screen. It styles the form, sends a first request in state 0, and
 * then drives a chain of encrypted API calls through onResponse, which branches on the state
 * number ApiRequest passes back. A successful state-1 reply sends an OTP request (state 4), and a
 * successful state-4 reply opens a bottom-sheet OTP dialog with a countdown and listeners. A
 * successful state-5 reply closes that dialog and sends the registration (state 2); a successful
 * state-2 reply stores login preferences and locks the form. Each request is built the same way: a
 * seed list from AppUtils gets extra entries, buildParamArray flattens it, and encryptPayload
 * encodes the result.
 */
package og.newlife;

import app.work.TaskRunnable;

import loading.LoadingOverlay;

import dialogs.CustomDialog;

import app.listeners.BackPressHandler;
import app.listeners.CashoutInputFilter;
import app.listeners.MultiActionClickListener;
import app.listeners.TextClearRunnable;

import databinding.ActivityRegisterBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners2.RegisterClickListener;
import app.listeners2.PasswordToggleListener;
import app.listeners2.OtpDialogDismissListener;
import app.listeners2.OtpCountDownTimer;
import app.listeners2.OtpTextWatcher;

import callbacks.ResponseCallback;

import base.BaseActivity;

import network.ApiRequest;
import androidx.core.content.res.ResourcesCompat;
import requests.RequestSigner;

import java.util.ArrayList;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;

/**
 * Acts as the ResponseCallback for its own ApiRequest objects, so every reply and failure for this
 * screen comes back through onResponse or onError.
 */
public class RegisterActivity extends BaseActivity implements ResponseCallback {

    /**
     * Alias of this, passed wherever the activity or a Context is needed.
     */
    public final RegisterActivity self = this;

    public EditText emailField, mobileField, nameField, passwordField;
    public LoadingOverlay loader;
    /**
     * Reassigned from AppUtils.getSeedList() for each request, then appended to; the append order
     * is the layout of the request.
     */
    public ArrayList requestParams;
    public static final int STATE_IDLE = 0;
    /**
     * Bound to the main looper so the runnables posted with a delay from onResponse run on the UI
     * thread, where they can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CustomDialog otpDialog;
    /**
     * Set to true only when a state-5 reply succeeds, just before the OTP dialog is dismissed.
     */
    public boolean otpVerified = false;
    public OtpCountDownTimer timer;

    /**
     * deviceId starts as "x" and is replaced in onCreate by AppUtils.getAndroidId; the state-5
     * registration request sends whatever value it holds at that moment.
     */
    public String pendingMobile,pendingPassword, pendingName,deviceId="x";
    public String pendingEmail;


    public ActivityRegisterBinding binding;

    @Override
    public final void attachBaseContext(Context base) {
        // Copies the incoming configuration and replaces only fontScale with AppState.scale, so
        // text here is sized by that value instead of the system font scale.
        // applyOverrideConfiguration must run before the activity's resources are first created,
        // which is why it sits in attachBaseContext.
        Configuration override = new Configuration(base.getResources().getConfiguration());
        override.fontScale = AppState.scale; // set scale lokal
        applyOverrideConfiguration(override);
        super.attachBaseContext(base);
    }



    @Override
    public final void onResponse(response data, int state) {
        // Hidden first on every reply, and turned back on by the branches that start another
        // request. A reply in any state other than 1, 2, 4 or 5 only hides the loader.
        loader.setLoading(false);
        if (state == 1) {
            // In state 1, a status that is neither "success" nor "error" does nothing; the other
            // states use else and show an error for any non-success status.
            if (data.getStatus().equals("success")) {
                String mobile = mobileField.getText().toString();
                mobile = mobileField.getText().toString().trim();
                loader.setLoading(true);

                // OTP request layout: the seed list, then "sendotp", the trimmed mobile number and
                // two literal entries. Its reply comes back as state 4.
                requestParams = AppUtils.getSeedList();
                requestParams.add("sendotp");
                requestParams.add(mobile);
                requestParams.add("xtoken");
                requestParams.add("ssionkey");

                String seed = AppUtils.buildParamArray(requestParams);
                String encodedParams = AppUtils.encryptPayload(seed);
                var apiCall = new ApiRequest(self, this);
                apiCall.send(4, encodedParams);
            }
            if (data.getStatus().equals("error")) {
                RequestSigner.showResponseError(data, binding.root);
            }
        }
        if (state == 2) {
            if (data.getStatus().equals("success")) {
                String msg = data.getResponse();
                AppUtils.showWarningSnackbar(binding.root, msg);
                // The preferences are written from the field text before the fields are cleared
                // below; reversing these steps would store empty strings.
                AppUtils.savePref(self, 1, "mobile", mobileField.getText().toString());
                AppUtils.savePref(self, 1, "pass", passwordField.getText().toString());
                AppUtils.savePref(self, 1, "login_f", String.valueOf("1"));
                AppUtils.savePref(self, 1, "mpinSet", "-1");
                AppUtils.savePref(self, 1, "login_rem", "1");
                emailField.getText().clear();
                nameField.getText().clear();
                mobileField.getText().clear();
                passwordField.getText().clear();

                // disable semua input
                emailField.setEnabled(false);
                nameField.setEnabled(false);
                mobileField.setEnabled(false);
                passwordField.setEnabled(false);
                // TaskRunnable code 12 runs on the main thread 1200 ms later; until then the
                // inputs stay cleared and disabled, so they cannot be edited.
                handler.postDelayed(new TaskRunnable(12, this), 1200);
            } else {
                RequestSigner.showResponseError(data, binding.root);
            }
        }
        if (state == 4) {
            if (data.getStatus().equals("success")) {
                // A new dialog is created for every successful state-4 reply and overwrites this
                // field, so only the latest one is dismissed in state 5.
                otpDialog = new CustomDialog(this);
                otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                otpDialog.setContentView(R.layout.dialog_otp);
                AppUtils.styleOtpDialog(otpDialog);
                // Not cancelable, so back press and outside taps cannot close it; in this class it
                // is closed only by the state-5 success branch.
                otpDialog.setCancelable(false);
                otpDialog.show();
                EditText edtOtp = otpDialog.findViewById(R.id.edtOtp);
                TextView txtTimer = otpDialog.findViewById(R.id.txtTimer);
               
                Button btnSendOtp = otpDialog.findViewById(R.id.btnSendOtp);
                
                ProgressBar progress = otpDialog.findViewById(R.id.progressOtp);
                TextView txtOtpError = otpDialog.findViewById(R.id.txtOtpError);
                // The countdown starts as soon as the dialog is visible and is drawn into
                // txtTimer.
                timer = new OtpCountDownTimer(this, txtTimer,0);
                timer.start();
                TextView txtResendOnly = otpDialog.findViewById(R.id.txtResendOnly);
                // Each listener is attached only if its view exists in dialog_otp, so a layout
                // without one simply skips that wiring.
                if (txtResendOnly != null) {
                    txtResendOnly.setOnClickListener(new RegisterClickListener(this, 3));
                }
                if (btnSendOtp != null) {
                    btnSendOtp.setOnClickListener(new MultiActionClickListener(
                        this, btnSendOtp, progress, edtOtp,txtOtpError,2));
                }

                // The dismiss listener gets txtResendOnly as found, which is null if the layout
                // lacks it.
                otpDialog.setOnDismissListener(new OtpDialogDismissListener(this, txtResendOnly, 0));

                if (edtOtp != null) {
                    edtOtp.addTextChangedListener(new OtpTextWatcher(this,0));
                }

                // These window changes come after show(): the wrapper's background is made
                // transparent, the sheet animation style is set, and gravity moves the dialog to
                // the bottom.
                View btnSheet=(View)otpDialog.getWindow().findViewById(R.id.bottomSheetWrapper);
                btnSheet.setBackgroundResource(android.R.color.transparent);
                otpDialog.getWindow().getAttributes().windowAnimations =R.style.DialogSheetAnimation;
                otpDialog.getWindow().setGravity(Gravity.BOTTOM);
                
            } else {
                RequestSigner.showResponseError(data, binding.root);
            }
        }
        if (state == 5) {
            if (data.getStatus().equals("success")) {
                otpVerified = true;
                if (otpDialog != null)
                    otpDialog.dismiss();

                // The values are read from the fields again; mobile and name are trimmed, while
                // email and password are sent exactly as typed.
                String email =emailField.getText().toString();
                String name =nameField.getText().toString().trim();
                String mobile = mobileField.getText().toString().trim();
                String pass= passwordField.getText().toString();
                String deviceToken=deviceId;


                loader.setLoading(true);
                // Registration layout: the seed list, "register", mobile, the two literal entries,
                // device id, "register" again, then name, email and password. The reply arrives as
                // state 2.
                requestParams = AppUtils.getSeedList();
                requestParams.add("register");
                requestParams.add(mobile);
                requestParams.add("xtoken");
                requestParams.add("ssionkey");
                requestParams.add(deviceToken);
                requestParams.add("register");
                requestParams.add(name);
                requestParams.add(email);
                requestParams.add(pass);

                String seed = AppUtils.buildParamArray(requestParams);
                String encodedParams = AppUtils.encryptPayload(seed);
                var apiCall = new ApiRequest(self, this);
                apiCall.send(2, encodedParams);
            } else {
                // On a failed verification the dialog stays open. The error text shows until
                // TextClearRunnable code 7 runs 1500 ms later, the spinner is hidden, and the
                // button comes back for another try.
                if (otpDialog != null) {
                    TextView txtOtpError = otpDialog.findViewById(R.id.txtOtpError);
                    if (txtOtpError != null) {
                        txtOtpError.setText("[Invalid OTP]");
                        txtOtpError.setVisibility(View.VISIBLE);
                        handler.postDelayed(new TextClearRunnable(txtOtpError, 7), 1500);
                    }
                    ProgressBar progress = otpDialog.findViewById(R.id.progressOtp);
                    if (progress != null)
                        progress.setVisibility(View.GONE);

                    Button btnSendOtp = otpDialog.findViewById(R.id.btnSendOtp);
                    AnimatorSet set = new AnimatorSet();

                    // Both animators are added with separate play calls and no ordering, so they
                    // run together for the platform's medium duration. The button slides up from
                    // 150 px below its place while fading in from transparent.
                    int mediumAnimTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
                    set.play(ObjectAnimator.ofFloat(btnSendOtp, View.TRANSLATION_Y, 150, 0).setDuration(mediumAnimTime));
                    set.play(ObjectAnimator.ofFloat(btnSendOtp, View.ALPHA, 0, 1).setDuration(mediumAnimTime));
                    set.start();
                    Button btnSendOtpcheck = otpDialog.findViewById(R.id.btnSendOtp);
                    if (btnSendOtpcheck != null)
                        btnSendOtpcheck.setEnabled(true);
                }
            }
        }
    }

    @Override
    public final void onError(String err) {
        // Any request failure, whichever state sent it, hides the loader and shows the message
        // with the "err: " prefix.
        loader.setLoading(false);
        RequestSigner.showError("err: ",err,binding.root);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as the content view before the findViewById calls
        // below, since those search this content.
        binding = ActivityRegisterBinding.inflate(this.getLayoutInflater());
        setContentView(binding.root);

        // Load custom font
        Typeface baloo =ResourcesCompat.getFont(self, R.font.baloo);
        binding.titleText.setTypeface(baloo);
        ((TextView) binding.subtitleText).setTypeface(baloo);

        // Set text
        binding.titleText.setText("REGISTER");
        ((TextView) binding.subtitleText).setText("to");
        Typeface montserrat =ResourcesCompat.getFont(self, R.font.montserrat);
        binding.proceedLabel.setTypeface(montserrat);
        binding.usernameView.setTypeface(montserrat);
        binding.transferButton.setTypeface(montserrat);
        AppUtils.styleHeaderViews((TextView) binding.headerFirst, (TextView) binding.headerSecond,
                (TextView) binding.headerThird);
        binding.registerPanel.setVisibility(View.VISIBLE);
        Button proceedBtn = findViewById(R.id.btnProceed);
        proceedBtn.setBackground(self.getDrawable(R.drawable.primary_color_btn));

        View sportBtn = (TextView) binding.sportButton;
        sportBtn.setBackgroundColor(binding.root.getContext().getColor(R.color.btn));

        binding.nameInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.id2, 0, 0, 0);
        binding.nameInput.setHint(binding.root.getContext().getString(R.string.cus_name));
        ((EditText) binding.emailInput).setCompoundDrawablesWithIntrinsicBounds(R.drawable.id3, 0, 0, 0);
        ((EditText) binding.emailInput).setHint(binding.root.getContext().getString(R.string.data_email));

        binding.numberInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.id1, 0, 0, 0);
        binding.numberInput.setHint(binding.root.getContext().getString(R.string.cus_number));

        ((EditText) binding.passInput).setCompoundDrawablesWithIntrinsicBounds(R.drawable.id5, 0, 0, 0);
        ((EditText) binding.passInput).setHint(binding.root.getContext().getString(R.string.data_pass));
        binding.captionText.setText(binding.root.getContext().getString(R.string.caption_transfer));
        binding.proceedLabel.setText(binding.root.getContext().getString(R.string.proceed));

        Drawable topDrawable = binding.root.getContext().getDrawable(R.drawable.rect);
        ((LinearLayout) binding.topContainer).setBackground(topDrawable);

        Drawable transferDrawable = binding.root.getContext().getDrawable(R.drawable.topup_back);
        binding.transferButton.setBackground(transferDrawable);
        Drawable usernameRegDrawable = binding.root.getContext().getDrawable(R.drawable.id_rect_border);

        binding.usernameView.setBackground(usernameRegDrawable);
        binding.nameInput.setBackground(binding.root.getContext().getDrawable(R.drawable.email_rect));
        ((EditText) binding.emailInput).setBackground(binding.root.getContext().getDrawable(R.drawable.email_rect));
        binding.numberInput.setBackground(binding.root.getContext().getDrawable(R.drawable.email_rect));
        ((EditText) binding.passInput).setBackground(binding.root.getContext().getDrawable(R.drawable.email_rect));

        // Back press handling
        BackPressHandler backCallback = new BackPressHandler(this, 8);
        // Registered with this activity as lifecycle owner, so BackPressHandler code 8 is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // EditText field assignments
        emailField = (EditText) findViewById(2131296458);
        // Views are looked up by raw numeric resource ids; onResponse reads and clears the form
        // only through these four fields.
        mobileField = (EditText) findViewById(2131296456);
        passwordField = (EditText) findViewById(2131296455);
        nameField = (EditText) findViewById(2131296457);

        // setFilters replaces any filters already on the name input with this single filter, mode
        // 1.
        CashoutInputFilter txtFilter = new CashoutInputFilter(1);
        ((EditText) binding.nameInput).setFilters(new InputFilter[]{txtFilter});

        // Initial setup
        String settingsParams = AppUtils.buildParamArray(AppUtils.buildRequestParams(
                self, "register"));

        // The screen's first request goes out as state 0, with a payload from buildRequestParams
        // for "register".
        String encodedSettings = AppUtils.encryptPayload(settingsParams);
        var apiCall = new ApiRequest(self, this);
        apiCall.send(0, encodedSettings);

        // UI initialization
        loader = new LoadingOverlay(binding.root);

        // The RegisterClickListener codes used here are 0 on usernameView, 1 on Proceed and 2 on
        // the transfer button; the dialog's resend text uses 3.
        binding.usernameView.setOnClickListener(new RegisterClickListener(this, 0));
        binding.passwordToggle.setOnTouchListener(new PasswordToggleListener(0, this));
        // Device ID setup
        deviceId= AppUtils.getAndroidId(self);

        // Theme handling
        if (!AppUtils.isDarkMode(self)) {
            // Dark status-bar icons are requested only when the app is not in dark mode, so they
            // stay visible on a light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The OtpTextWatcher modes are 1 on the mobile input and 2 on the password input; the OTP
        // field gets mode 0 when its dialog opens.
        mobileField.addTextChangedListener(new OtpTextWatcher(this, 1));
        ((EditText) binding.passInput).addTextChangedListener(new OtpTextWatcher(this,2));
        // Single click listener for Proceed button
        findViewById(R.id.btnProceed).setOnClickListener(new RegisterClickListener(this, 1));
        binding.transferButton.setOnClickListener(new RegisterClickListener(this,2));
    }
}
