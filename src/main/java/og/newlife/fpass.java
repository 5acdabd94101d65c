/*
 * Runs the forgot-password screen, which asks for an account identifier, checks it with the
 * server, sends a one-time code, verifies it in a bottom dialog and then opens rpas. onCreate
 * binds and styles the layout and sends an initial request tagged 0. Click listeners and watchers
 * are handed this activity and a mode number. Every server reply comes back through onResponse or
 * onError with an integer tag, and onResponse branches on that tag. The loader, submit button,
 * otpDialog and countDownTimer are shared between those callbacks and the listeners.
 */
package og.newlife;

import app.work.TaskRunnable;

import results.ResultCallback;

import databinding.ActivityForgotPasswordBinding;
import loading.LoadingOverlay;

import dialogs.CustomDialog;

import app.listeners.TextClearRunnable;
import app.listeners.BackPressHandler;
import app.listeners.MultiActionClickListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import app.listeners2.OtpDialogDismissListener;
import app.listeners2.OtpCountDownTimer;
import app.listeners2.ForgotPasswordClickListener;
import app.listeners2.MobileTextWatcher;

import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;

import network.ApiRequest;
import views.ViewFinder;
import androidx.core.content.res.ResourcesCompat;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;
import og.newlife.modals.response;

public class fpass extends BaseActivity implements ResponseCallback {
    /**
     * Passed as the mode argument to the submit button's ForgotPasswordClickListener; the link and
     * the OTP cancel view get modes 1 and 2.
     */
    public static final int LOGIN_SUCCESS = 0;
    /**
     * Self-reference passed wherever a Context or this activity is needed, including from inner
     * listener objects.
     */
    public final fpass activity = this;
    public String pendingValue;
    public EditText identifierField;
    public CustomDialog otpDialog;
    /**
     * Rebuilt on each code-1 success: the seed list, then four appended values in a fixed order,
     * before being encrypted.
     */
    public ArrayList requestParams;
    public Button submitButton;
    /**
     * In the code shown, this is set only in the code-5 success branch.
     */
    public boolean otpVerified = false;
    public OtpCountDownTimer countDownTimer;
    /**
     * Bound to the main looper, so delayed tasks posted here run on the UI thread and may touch
     * views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; a later call in a click handler would throw.
     */
    public final ActivityResultLauncher<Intent> intentLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback(7, this)
    );
    public ActivityForgotPasswordBinding views;
    public LoadingOverlay loader;

    @Override
    public final void attachBaseContext(Context base) {
        // Copies the base configuration so only this activity's font scale changes. It is applied
        // before super.attachBaseContext, while the override can still take effect;
        // AppState.scale replaces the system text size here.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        // For example, if AppState.scale is 1.0, text renders at the default size whatever the
        // device setting.
        config.fontScale = AppState.scale;
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind the layout's views; the first one that is missing is reported
        View rootView = getLayoutInflater().inflate(2131492899, null, false);
        ActivityForgotPasswordBinding binding = null;
        // Each lookup assigns missingId before calling find, so when any lookup returns null,
        // missingId still holds the ID that failed and is reported below.
        int missingId = 2131296378;
        LinearLayout inputContainer = (LinearLayout) ViewFinder.find(rootView, missingId);
        if (inputContainer != null) {
            missingId = R.id.submit_btn;
            Button submitBtn = (Button) ViewFinder.find(rootView, missingId);
            if (submitBtn != null) {
                missingId = 2131296565;
                // The binding needs only this view to be present; the found view is not kept or
                // passed on.
                if ((ConstraintLayout) ViewFinder.find(rootView, missingId) != null) {
                    missingId = R.id.identifier_input;
                    EditText identifierInput = (EditText) ViewFinder.find(rootView, missingId);
                    if (identifierInput != null) {
                        missingId = 2131296761;
                        TextView forgotLink = (TextView) ViewFinder.find(rootView, missingId);
                        if (forgotLink != null) {
                            missingId = 2131296834;
                            TextView descriptionText = (TextView) ViewFinder.find(rootView, missingId);
                            if (descriptionText != null) {
                                LinearLayout rootLayout = (LinearLayout) rootView;
                                missingId = 2131297365;
                                TextView titleFirst = (TextView) ViewFinder.find(rootView, missingId);
                                if (titleFirst != null) {
                                    missingId = 2131297366;
                                    TextView titleSecond = (TextView) ViewFinder.find(rootView, missingId);
                                    if (titleSecond != null) {
                                        missingId = 2131297368;
                                        TextView headerSubtitle = (TextView) ViewFinder.find(rootView, missingId);
                                        if (headerSubtitle != null) {
                                            missingId = 2131297369;
                                            TextView headerNote = (TextView) ViewFinder.find(rootView, missingId);
                                            if (headerNote != null) {
                                                missingId = 2131297370;
                                                TextView divider = (TextView) ViewFinder.find(rootView, missingId);
                                                if (divider != null) {
                                                    missingId = 2131297371;
                                                    TextView headerTitle = (TextView) ViewFinder.find(rootView, missingId);
                                                    if (headerTitle != null) {
                                                        // rootLayout is passed twice: once as the root and
                                                        // again in the seventh position.
                                                        binding = new ActivityForgotPasswordBinding(rootLayout, inputContainer,
                                                                submitBtn, identifierInput, forgotLink, descriptionText,
                                                                rootLayout, titleFirst, titleSecond, headerSubtitle,
                                                                headerNote, divider, headerTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Aborts onCreate before setContentView, with an exception naming the first missing view's
        // resource entry.
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        views = binding;
        setContentView(rootView);

        // Code 0 has no branch in onResponse, so its reply only hides the loader.
        ArrayList rawRequest = AppUtils.buildRequestParams(activity, "fpass");
        // The "fpass" parameters are flattened to an array and encrypted before sending; the same
        // encrypt-then-send steps are used for the code-4 request.
        String encryptedUser = AppUtils.encryptPayload(AppUtils.buildParamArray(rawRequest));

        ApiRequest apiRequest = new ApiRequest(activity, this);
        apiRequest.send(0, encryptedUser);

        // Shown and hidden by onResponse and onError around each request.
        loader = new LoadingOverlay((LinearLayout) views.root);

        // Passing this as the LifecycleOwner ties the back handler to the activity's lifecycle, so
        // it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 9));

        // Both lookups return the same views as the binding because rootView is now the content
        // view; onResponse reads identifierField and onError re-enables submitButton.
        identifierField = findViewById(R.id.identifier_input);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new ForgotPasswordClickListener(this, LOGIN_SUCCESS));

        // A light status bar makes the status icons dark, so it is set only on the light theme,
        // where they must contrast with a light background.
        if (!AppUtils.isDarkMode(activity)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ((TextView) views.forgotLink).setOnClickListener(new ForgotPasswordClickListener(activity, 1));

        // The font from R.font.timesbd goes to both title halves, and the medium font goes to the
        // submit button.
        Typeface robotoBold = ResourcesCompat.getFont(this, R.font.timesbd);
        Typeface robotoMedium = ResourcesCompat.getFont(this, R.font.robotomedium);
        ((Button) views.submitBtn).setTypeface(robotoMedium);
        ((TextView) views.titleFirst).setTypeface(robotoBold);
        ((TextView) views.titleSecond).setTypeface(robotoBold);
        ((TextView) views.titleFirst).setText("FORGOT");
        ((TextView) views.titleSecond).setText("PASS");
        // Header styling is delegated to AppUtils, which receives the title, subtitle and note
        // views together.
        AppUtils.styleHeaderViews((TextView) views.headerTitle, (TextView) views.headerSubtitle,
                (TextView) views.headerNote);
        ((LinearLayout) views.statusLayout).setVisibility(View.VISIBLE);
        // Same button as views.submitBtn, looked up again by ID.
        findViewById(R.id.submit_btn).setBackground(activity.getDrawable(R.drawable.round_rem_btn_rect));

        // The root view's context supplies the divider colour, the drawables and the strings used
        // below.
        View root = (LinearLayout) views.root;
        ((TextView) views.divider).setBackgroundColor(root.getContext().getColor(R.color.neutral20));
        Drawable inputDrawable = root.getContext().getDrawable(R.drawable.gradient_border_only_light);
        ((LinearLayout) views.inputContainer).setBackground(inputDrawable);

        ((EditText) views.identifierInput).setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_rem, 0, 0, 0);
        ((EditText) views.identifierInput).setHint(root.getContext().getString(R.string.np2));
        ((EditText) views.identifierInput).setBackground(root.getContext().getDrawable(R.drawable.gradient_lighter_rem));

        Drawable headerDrawable = root.getContext().getDrawable(R.drawable.header_background_layer_rem);
        ((TextView) views.headerTitle).setBackground(headerDrawable);

        String descriptionText = root.getContext().getString(R.string.reset_pass_desc_text);
        ((TextView) views.descriptionText).setText(descriptionText);

        String submitNewPinText = root.getContext().getString(R.string.submit_btn_text);
        ((Button) views.submitBtn).setText(submitNewPinText);

        // The identifier field gets a watcher in mode 1, and the OTP field gets one in mode 0.
        identifierField.addTextChangedListener(new MobileTextWatcher(activity, 1));
    }

    @Override
    public final void onError(String msg) {
        // Prefixes the message, so "timeout" shows as "err: timeout", then undoes the busy state
        // so the user can retry.
        AppUtils.showInfoSnackbar((LinearLayout) views.root, "err: " + msg);
        loader.setLoading(false);
        submitButton.setEnabled(true);
    }

    @Override
    public final void onResponse(response response, int registration) {
        // Hidden first for every reply; only the code-1 success path shows it again, while the
        // code-4 request is in flight.
        loader.setLoading(false);
        // The branches are separate ifs, but because they test distinct tag values, at most one of
        // them runs per reply.
        if (registration == 1) {
            if (response.getStatus().equals("success")) {
                // Trimmed so that surrounding spaces are not sent; " 9876 " is sent as "9876".
                String identifier = identifierField.getText().toString().trim();
                loader.setLoading(true);

                String encryptedUser;
                requestParams = AppUtils.getSeedList();
                requestParams.add("sendotp");
                requestParams.add(identifier);
                requestParams.add("xtoken");
                requestParams.add("ssionkey");
                encryptedUser = AppUtils.encryptPayload(AppUtils.buildParamArray(requestParams));
                ApiRequest apiRequest = new ApiRequest(activity, this);
                apiRequest.send(4, encryptedUser);
            } else {
                // Re-enables submit so the user can retry after a rejected identifier. onError
                // does the same for transport errors.
                submitButton.setEnabled(true);
                // Shows the server's own message text rather than a fixed string.
                AppUtils.showInfoSnackbar((LinearLayout) views.root, response.getResponse());
            }
        }
        if (registration == 2) {
            // The server message is shown whether or not the reset succeeded.
            AppUtils.showInfoSnackbar((LinearLayout) views.root, response.getResponse());
            if (response.getStatus().equals("success")) {
                // On success the "login_rem" preference is written as "0" before the follow-up
                // task runs.
                AppUtils.savePref(activity, 1, "login_rem", "0");
                // Delayed 1200 ms on the main thread, so the snackbar is visible before
                // TaskRunnable mode 13 runs.
                mainHandler.postDelayed(new TaskRunnable(13, this), 1200);
            }
        }

        if (registration == 4) {
            if (response.getStatus().equals("success")) {
                otpDialog = new CustomDialog(activity);
                // Must come before setContentView, because window features cannot be requested
                // once content has been added.
                otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                otpDialog.setContentView(R.layout.otp_ac);
                AppUtils.styleOtpDialog(otpDialog);
                // Non-cancelable, so back presses and outside touches leave it open; it closes
                // through the cancel view or a code-5 success.
                otpDialog.setCancelable(false);
                otpDialog.show();

                EditText etOtp = otpDialog.findViewById(R.id.idotp);
                TextView countDownTextView = otpDialog.findViewById(R.id.otpcdtimer);
                Button resendOtpBtn = otpDialog.findViewById(R.id.resend_otp);
                ProgressBar otpPb = otpDialog.findViewById(R.id.verify_otp_pb);
                TextView inlineError = otpDialog.findViewById(R.id.inline_error);
                // The countdown writes into the dialog's timer text and starts as soon as the
                // dialog appears.
                countDownTimer = new OtpCountDownTimer(activity, countDownTextView, 1);
                countDownTimer.start();
                TextView otpCancel = otpDialog.findViewById(R.id.otp_cancel);
                // Each dialog view is null-checked before a listener is attached, so a layout
                // without it still opens.
                if (otpCancel != null)
                    otpCancel.setOnClickListener(new ForgotPasswordClickListener(activity, 2));
                if (resendOtpBtn != null) {
                    resendOtpBtn.setOnClickListener(new MultiActionClickListener(activity, resendOtpBtn, otpPb, etOtp, inlineError, 3));
                }
                // Receives the cancel view, so the listener can act on it when the dialog closes,
                // however it was closed.
                otpDialog.setOnDismissListener(new OtpDialogDismissListener(activity, otpCancel, 1));
                if (etOtp != null)
                    etOtp.addTextChangedListener(new MobileTextWatcher(activity, 0));
                // Clears the container background and anchors the window at the bottom, so the
                // layout's own drawables and the RoundedDialogAnimation style give the visible
                // shape.
                otpDialog.getWindow().findViewById(R.id.dialog_container).setBackgroundResource(android.R.color.transparent);
                otpDialog.getWindow().getAttributes().windowAnimations = R.style.RoundedDialogAnimation;
                otpDialog.getWindow().setGravity(Gravity.BOTTOM);
            } else
                AppUtils.showInfoSnackbar((LinearLayout) views.root, response.getResponse());
        }
        if (registration == 5) {
            if (response.getStatus().equals("success")) {
                // Set before dismissing, so the flag is already true by the time the dismiss
                // listener is notified.
                otpVerified = true;
                if (otpDialog != null)
                    otpDialog.dismiss();
                Intent intent
                        = new Intent(activity, rpas.class);
                // The result of rpas is delivered to the ResultCallback registered in the field,
                // with mode 7.
                intentLauncher.launch(intent);
                // Replaces the default transition with a slide-up entry and a slide-down exit.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
            } else {
                if (otpDialog != null) {
                    TextView errorMsg = otpDialog.findViewById(R.id.inline_error);
                    if (errorMsg != null) {
                        // The inline error is shown for 1500 ms before TextClearRunnable mode 8
                        // runs on it.
                        errorMsg.setText("[Invalid OTP]");
                        errorMsg.setVisibility(View.VISIBLE);
                        mainHandler.postDelayed(new TextClearRunnable(errorMsg, 8), 1500);
                    }

                    ProgressBar pb = otpDialog.findViewById(R.id.verify_otp_pb);
                    if (pb != null) {
                        // Hides the verification spinner so the dialog no longer looks busy after
                        // a rejected code.
                        pb.setVisibility(View.GONE);
                    }

                    Button resendOtpBtn = otpDialog.findViewById(R.id.resend_otp);
                    if (resendOtpBtn != null) {
                        AnimatorSet set = new AnimatorSet();
                        // Uses the platform's medium animation duration, so both animators run for
                        // the same time.
                        int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

                        ObjectAnimator slideUp = ObjectAnimator.ofFloat(resendOtpBtn, View.TRANSLATION_Y, 150f, 0f);
                        slideUp.setDuration(duration);
                        // Separate play calls with no before or after link start both animators
                        // together: the button slides up from 150 px below while fading in from
                        // alpha 0.
                        set.play(slideUp);

                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(resendOtpBtn, View.ALPHA, 0f, 1f);
                        fadeIn.setDuration(duration);
                        set.play(fadeIn);
                        set.start();

                        // Re-enabled after the animation starts, so the user can request a new
                        // code right away.
                        resendOtpBtn.setEnabled(true);
                    }
                }
            }
        }
    }
}
