/*
 * Sets up a reset-password form with a new-password field, a repeat field, a rule text and a
 * submit button. onCreate inflates the layout, checks each required child in turn, stores the
 * result as both binding and layout, and sends one request built from "rpass" parameters. Submit
 * clicks go to an ActionClickListener created with code 7, and edits to the repeat field go to a
 * FieldTextWatcher created with code 3, both given this activity. onResponse and onError have
 * empty bodies, so a reply or error for that request changes nothing on screen.
 */
package og.newlife;

import network.ApiRequest;

import views.ViewFinder;

import databinding.ResetPasswordBinding;

import app.listeners.ActionClickListener;
import app.listeners.FieldTextWatcher;
import app.listeners.BackPressHandler;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.ResponseCallback;

import base.BaseActivity;

import app.newlife.helpers.AppUtils;
import app.newlife.helpers.AppState;
import og.newlife.modals.response;

/**
 * Registered as the callback of the one request onCreate sends, although neither callback method
 * does anything.
 */
public class rpas extends BaseActivity implements ResponseCallback {
    public ResetPasswordBinding binding;
    /** The same binding, as the reset button's listener reads it. */
    public ResetPasswordBinding layout;
    /**
     * This activity, passed as the Context and callback to the helpers and to ApiRequest.
     */
    public final rpas self = this;
    /**
     * Same views as binding.confirmInput (the repeat), binding.passwordInput (the new password) and
     * binding.submitButton, fetched again by id after setContentView.
     */
    public EditText repeatPasswordField, newPasswordField;
    public Button resetButton;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Copies the incoming configuration and overrides only its font scale. AppState.scale
        // is read once here, so a later change reaches only activities attached afterwards.
        var overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        float fontScale = AppState.scale;
        overrideConfiguration.fontScale = fontScale;
        // applyOverrideConfiguration must run before the activity's resources are first used,
        // hence its place ahead of super.attachBaseContext.
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(newBase);
    }
    /**
     * Empty: a failed request shows no message and leaves the form as it is.
     */
    @Override
    public final void onError(String err) {

    }

    /**
     * Empty: neither the reply nor its from tag is read, so the request sent in onCreate has no
     * visible effect.
     */
    @Override
    public final void onResponse(response resp, int from) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the returned view is the layout root that is later cast to
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(2131492913, null, false);
        // id reported when a required child view is missing
        int missingId = 2131296378;
        LinearLayout formLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296378);
        if (formLayout != null) {
            // Lookups here use a mix of R constants and plain numbers. Both go through the same
            // missingId steps, so a null lookup of R.id.button names that resource in the
            // exception.
            missingId = R.id.button;
            Button submitButton = (Button) ViewFinder.findChildViewById(view, R.id.button);
            if (submitButton != null) {
                missingId = 2131296565;
                // Checked for presence only; this child is not passed to the binding.
                if (ViewFinder.findChildViewById(view, 2131296565) != null) {
                    missingId = R.id.cpass;
                    EditText confirmInput = (EditText) ViewFinder.findChildViewById(view, R.id.cpass);
                    if (confirmInput != null) {
                        missingId = 2131296831;
                        TextView ruleText = (TextView) ViewFinder.findChildViewById(view, 2131296831);
                        if (ruleText != null) {
                            // The root cast happens in the middle of the chain, after the rule
                            // text is found. A layout whose top element is not a ConstraintLayout
                            // throws ClassCastException here.
                            ConstraintLayout root = (ConstraintLayout) view;
                            missingId = R.id.pass;
                            EditText passwordInput = (EditText) ViewFinder.findChildViewById(view, R.id.pass);
                            if (passwordInput != null) {
                                missingId = 2131297365;
                                TextView titleStart = (TextView) ViewFinder.findChildViewById(view, 2131297365);
                                if (titleStart != null) {
                                    missingId = 2131297366;
                                    TextView titleEnd = (TextView) ViewFinder.findChildViewById(view, 2131297366);
                                    if (titleEnd != null) {
                                        missingId = 2131297368;
                                        TextView headerCenter = (TextView) ViewFinder.findChildViewById(view, 2131297368);
                                        if (headerCenter != null) {
                                            missingId = 2131297369;
                                            TextView headerEnd = (TextView) ViewFinder.findChildViewById(view, 2131297369);
                                            if (headerEnd != null) {
                                                missingId = 2131297370;
                                                TextView divider = (TextView) ViewFinder.findChildViewById(view, 2131297370);
                                                if (divider != null) {
                                                    missingId = 2131297371;
                                                    TextView headerStart = (TextView) ViewFinder.findChildViewById(view, 2131297371);
                                                    if (headerStart != null) {
                                                        // root is passed twice, as the first and the sixth
                                                        // argument, so both binding slots refer to the same
                                                        // inflated view.
                                                        binding = new ResetPasswordBinding(root, formLayout, submitButton,
                                                                confirmInput, ruleText, root, passwordInput, titleStart,
                                                                titleEnd, headerCenter, headerEnd, divider, headerStart);
                                                        // layout and binding are the same object, so
                                                        // anything read or changed through one is seen
                                                        // through the other.
                                                        layout = binding;
                                                        setContentView(root);
                                                        String params = AppUtils.encryptPayload(AppUtils.buildParamArray(AppUtils.buildRequestParams(self, "rpass")));
                                                        var resetRequest = new ApiRequest(self,self);
                                                        // Sent with tag 0. Since onResponse is empty,
                                                        // whatever comes back is dropped.
                                                        resetRequest.send(0, params);
                                                        // The back-press callback is bound to this
                                                        // activity's lifecycle and removed when it is
                                                        // destroyed.
                                                        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 20));
                                                        // These fetch views already found through
                                                        // ViewFinder. They have to come after
                                                        // setContentView, since before it the activity has
                                                        // no content to search and findViewById would return
                                                        // null.
                                                        resetButton = (Button) findViewById(R.id.button);
                                                        repeatPasswordField = (EditText) findViewById(R.id.cpass);
                                                        newPasswordField = (EditText) findViewById(R.id.pass);
                                                        // The listener receives this activity and code 7.
                                                        // Its handling of the click is defined in
                                                        // ActionClickListener.
                                                        resetButton.setOnClickListener(new ActionClickListener(7, this));
                                                        // In light mode the status bar switches to dark
                                                        // icons; setSystemUiVisibility replaces any other
                                                        // flags with this one.
                                                        if (!AppUtils.isDarkMode(self)) {
                                                            final Window rateWnd = getWindow();
                                                            View rateDecorView = rateWnd.getDecorView();
                                                            rateDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                        }
                                                        // Attached to the repeat field only; edits to the
                                                        // new password fire no watcher.
                                                        repeatPasswordField.addTextChangedListener(new FieldTextWatcher(self, 3));
                                                        // One font is shared by both title halves, which
                                                        // show "RESET" and "PASS" as two separate texts.
                                                        Typeface face = ResourcesCompat.getFont(self, R.font.signika_bold);
                                                        ((TextView) binding.titleStart).setTypeface(face);
                                                        ((TextView) binding.titleEnd).setTypeface(face);
                                                        ((TextView) binding.titleStart).setText("RESET");
                                                        ((TextView) binding.titleEnd).setText("PASS");
                                                        // The three header views get the same helper styling
                                                        // used on the other screens.
                                                        AppUtils.styleHeaderViews((TextView) binding.headerStart, (TextView) binding.headerCenter, (TextView) binding.headerEnd);
                                                        ((ConstraintLayout) binding.contentLayout).setVisibility(View.VISIBLE);
                                                        // The button is styled through resetButton, which is
                                                        // the same view as binding.submitButton.
                                                        resetButton.setBackground(self.getDrawable(R.drawable.button_shade));
                                                        ((TextView) binding.divider).setBackgroundColor(((ConstraintLayout) binding.root).getContext().getColor(R.color.blue_lt));
                                                        // Colors, drawables and strings are read from the
                                                        // root view's context, the one it was inflated with.
                                                        var db = ((ConstraintLayout) binding.root).getContext().getDrawable(R.drawable.layout_bg);
                                                        ((LinearLayout) binding.formLayout).setBackground(db);
                                                        ((EditText) binding.passwordInput).setCompoundDrawablesWithIntrinsicBounds(R.drawable.key, 0, 0, 0);
                                                        ((EditText) binding.passwordInput).setHint(((ConstraintLayout) binding.root).getContext().getString(R.string.pass_hint));
                                                        ((EditText) binding.confirmInput).setCompoundDrawablesWithIntrinsicBounds(R.drawable.key, 0, 0, 0);
                                                        ((EditText) binding.confirmInput).setHint("Enter password again");
                                                        // The rule text comes from a string resource, while
                                                        // the repeat-field hint and button label above and
                                                        // below are fixed literals.
                                                        final var text = ((ConstraintLayout) binding.root).getContext().getString(R.string.pass_rule);
                                                        ((TextView) binding.ruleText).setText(text);
                                                        ((TextView) binding.ruleText).setBackground(((ConstraintLayout) binding.root).getContext().getDrawable(R.drawable.grey_button));
                                                        ((Button) binding.submitButton).setText("Reset Password");
                                                        // Skips the missing-view exception below.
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
                }
            }
        }
        // Reached only when a lookup returned null. The message gives the resource name for
        // missingId, the id of that first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
