/*
 * One click handler shared by the cashout, RegisterActivity and fpass screens. The six constructor
 * arguments are stored unchanged and cast in onClick by mode. Mode 0 hands four strings to
 * saveWpDetails and closes the dialog. Mode 1 shows the button and hides the form layout with fade
 * animations. The OTP modes check the trimmed entry: a short entry shows a timed error and
 * restores the button, and a valid one animates the button away and sends an encrypted request
 * with code 5. The two OTP branches differ only in the host's handler, phone field, context and
 * the TextClearRunnable mode.
 */
package app.listeners;

import og.newlife.R;
import androidx.appcompat.app.AppCompatActivity;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.cashout;
import com.google.android.material.textfield.TextInputEditText;

import og.newlife.RegisterActivity;
import og.newlife.fpass;
import app.newlife.helpers.AppUtils;
import network.ApiRequest;

/**
 * Mode 0 saves UPI details, mode 1 restores the cashout form, mode 2 and others verify an entered OTP.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * host is cashout for modes 0 and 1, RegisterActivity for 2, and fpass otherwise. first to fourth are four
     * Strings for mode 0; Button, ConstraintLayout, TextInputEditText, CheckBox for 1; Button,
     * ProgressBar, EditText, TextView for the rest.
     */
    public final int mode;
    public final AppCompatActivity host;
    /**
     * In modes 1 and above, second, third and fourth are null-checked but first is used directly,
     * so it must not be null.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments are stored without checks. host must be the screen type its mode expects, or the
     * cast in onClick throws.
     */
    public MultiActionClickListener(AppCompatActivity host, Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.host = host;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            cashout cs = (cashout) host;
            {
                // first to fourth fill the first four arguments of saveWpDetails, followed by the
                // fixed "upi" and "ac" values and the screen's city.
                String city = cs.city;
                String pref = "upi";
                String accNum = "ac";
                cs.saveWpDetails((String) first, (String) second, (String) third, (String) fourth,
                        pref, accNum, city);
                // The dialog closes only after the save call returns.
                cs.dialog.dismiss();
            }
        } else {
            if (mode == 1) {
                int state = cashout.INITIAL_STATE;
                cashout md = (cashout) host;
                {
                    Button btn = (Button) first;

                    // The button becomes visible before the layout is hidden, and both fades start
                    // in the same pass.
                    btn.setVisibility(View.VISIBLE);
                    ConstraintLayout layout = (ConstraintLayout) second;
                    // A null layout skips both the hide and the fade-out, but the button still
                    // fades in and is re-enabled.
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }

                    ConstraintLayout layout1 = (ConstraintLayout) second;
                    if (layout1 != null) {
                        Animation left = AnimationUtils.loadAnimation(md.activity, R.anim.fade_exit);
                        layout1.startAnimation(left);
                    }
                    Animation right = AnimationUtils.loadAnimation(md.activity, R.anim.fade_enter);
                    btn.startAnimation(right);

                    // With the button, input and checkbox enabled again, the form can be submitted
                    // again. A null input or checkbox is skipped.
                    btn.setEnabled(true);

                    TextInputEditText tiet = (TextInputEditText) third;
                    if (tiet != null) {
                        tiet.setEnabled(true);
                    }

                    CheckBox cbx = (CheckBox) fourth;
                    if (cbx != null) {
                        cbx.setEnabled(true);
                    }
                }
            } else {
                if (mode == 2) {
                    RegisterActivity activity = (RegisterActivity) host;
                    {

                        View temp1 = (Button) first;
                        // The button is disabled and the progress shown first. Both are undone on
                        // the invalid path, but on the valid path the button stays disabled and is
                        // animated away.
                        temp1.setEnabled(false);

                        ProgressBar progressBar3 = (ProgressBar) second;
                        if (progressBar3 != null) {
                            progressBar3.setVisibility(View.VISIBLE);
                        }

                        // If third is null, nothing after this point runs, so the button stays
                        // disabled and the progress stays visible.
                        EditText editText = (EditText) third;
                        if (editText != null) {
                            // Trimming keeps leading and trailing spaces out of both the length
                            // check and the sent value.
                            String entered = editText.getText().toString().trim();
                            boolean temp4 = entered.isEmpty();
                            // The length check uses the trimmed text, as sent: "12345 " and
                            // "12345" have length 5 and are rejected.
                            boolean temp5 = entered.length() >= 6;
                            // Any entry of six or more characters passes, so "1234567" is accepted
                            // as well as "123456".
                            if (temp4 || (!temp5)) {
                                TextView errText = (TextView) fourth;
                                if (errText != null) {
                                    String invalidOtp = "[Invalid OTP]";
                                    errText.setText(invalidOtp);
                                    errText.setVisibility(View.VISIBLE);

                                    // After 1500 ms, TextClearRunnable mode 7 empties and hides
                                    // the error, posted through the activity's handler.
                                    TextClearRunnable runnable = new TextClearRunnable(errText, 7);
                                    long delay = 1500;
                                    activity.handler.postDelayed(runnable, delay);
                                }
                                // Restoring the button and hiding the progress here leaves the
                                // screen usable after a rejected entry.
                                temp1.setEnabled(true);
                                if (progressBar3 != null) {
                                    progressBar3.setVisibility(View.GONE);
                                }
                                return;
                            }
                            AnimatorSet animatorSet = new AnimatorSet();
                            // config_mediumAnimTime is a platform duration in milliseconds, and
                            // both animators use it.
                            int animTime = (activity.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                            // Each animator is added with its own play call, so they start
                            // together: the button slides 150 px down while fading from opaque to
                            // clear.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(temp1, View.TRANSLATION_Y, 150f);
                            long temp6 = animTime;
                            animator = animator.setDuration(temp6);
                            animatorSet.play(animator);
                            animatorSet
                                    .play(ObjectAnimator.ofFloat(temp1, View.ALPHA, 1f, 0f).setDuration(temp6));
                            animatorSet.start();

                            // The text is read and trimmed again, which gives the same value as
                            // entered unless the field changed in between.
                            String otpValue = editText.getText().toString().trim();

                            EditText phoneField = activity.mobileField;
                            String phoneValue = phoneField.getText().toString().trim();

                            // requestParams on the activity is replaced by the seed list. The
                            // action name, phone, token key, session key and OTP are then appended
                            // in that order.
                            activity.requestParams = AppUtils.getSeedList();
                            activity.requestParams.add("verifyotp");
                            activity.requestParams.add(phoneValue);
                            String tokenKey = "xtoken";
                            activity.requestParams.add(tokenKey);
                            String sessionKey = "ssionkey";
                            activity.requestParams.add(sessionKey);
                            activity.requestParams.add(otpValue);
                            // The ordered string is encrypted before sending.
                            String orderedArray = AppUtils.buildParamArray(activity.requestParams);

                            String payload = AppUtils.encryptPayload(orderedArray);
                            int flag = 5;
                            // Request code 5 is sent with activity.self as context and the
                            // activity as the second argument.
                            new ApiRequest(activity.self, activity).send(flag, payload);
                        }
                    }
                } else {
                    // Same OTP flow as mode 2 for an fpass host, using its mainHandler, its
                    // identifierField, its activity field as context and TextClearRunnable mode 8.
                    fpass activity1 = (fpass) host;
                    {

                        View temp1 = (Button) first;
                        temp1.setEnabled(false);

                        ProgressBar progressBar4 = (ProgressBar) second;
                        if (progressBar4 != null) {
                            progressBar4.setVisibility(View.VISIBLE);
                        }

                        EditText editText = (EditText) third;
                        if (editText != null) {
                            String entered = editText.getText().toString().trim();
                            boolean temp4 = entered.isEmpty();
                            boolean temp5 = entered.length() >= 6;
                            // The same rule as mode 2 applies: blank or fewer than six characters
                            // after trimming is rejected.
                            if (temp4 || (!temp5)) {
                                TextView errText = (TextView) fourth;
                                if (errText != null) {
                                    String invalidOtp = "[Invalid OTP]";
                                    errText.setText(invalidOtp);
                                    errText.setVisibility(View.VISIBLE);

                                    TextClearRunnable runnable = new TextClearRunnable(errText, 8);
                                    long delay = 1500;
                                    activity1.mainHandler.postDelayed(runnable, delay);
                                }
                                temp1.setEnabled(true);
                                if (progressBar4 != null) {
                                    progressBar4.setVisibility(View.GONE);
                                }
                                return;
                            }
                            AnimatorSet animatorSet = new AnimatorSet();
                            int animTime = (activity1.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                            ObjectAnimator animator = ObjectAnimator.ofFloat(temp1, View.TRANSLATION_Y, 150f);
                            long temp6 = animTime;
                            animator = animator.setDuration(temp6);
                            animatorSet.play(animator);
                            animatorSet
                                    .play(ObjectAnimator.ofFloat(temp1, View.ALPHA, 1f, 0f).setDuration(temp6));
                            animatorSet.start();

                            String otpValue = editText.getText().toString().trim();

                            // identifierField fills the slot that mobileField fills in mode 2.
                            EditText phoneField = activity1.identifierField;
                            String phoneValue = phoneField.getText().toString().trim();

                            activity1.requestParams = AppUtils.getSeedList();
                            activity1.requestParams.add("verifyotp");
                            activity1.requestParams.add(phoneValue);
                            String tokenKey = "xtoken";
                            activity1.requestParams.add(tokenKey);
                            String sessionKey = "ssionkey";
                            activity1.requestParams.add(sessionKey);
                            activity1.requestParams.add(otpValue);
                            String orderedArray = AppUtils.buildParamArray(activity1.requestParams);
                            String payload = AppUtils.encryptPayload(orderedArray);

                            int flag = 5;
                            // Request code 5 again, with activity1.activity as context.
                            new ApiRequest(activity1.activity, activity1).send(flag, payload);
                        }
                    }
                }
            }
        }
    }
}
