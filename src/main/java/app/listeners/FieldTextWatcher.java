/*
 * Reacts to edits in one of several input fields; mode fixes both the screen that target is cast
 * to and what afterTextChanged does. Mode 0 compares a cashout amount with the balance, 1 updates
 * four PIN indicators and the delete and clear buttons, and 2 swaps preset amounts for a submit
 * button. Mode 3 checks a repeated password against the new one, and any higher mode looks up an
 * 11-character IFSC code. The before and on-change callbacks do nothing. target must be the
 * activity class its mode expects, or the cast throws ClassCastException on the first edit.
 */
package app.listeners;

import og.newlife.R;
import app.api.PrefsProvider;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.cashout;
import com.evlenix.pinlock;
import com.google.android.flexbox.FlexboxLayout;

import app.libraries.MultiTargetAdapter;

import og.newlife.api.externalLink;
import og.newlife.apoints;
import app.newlife.helpers.AppUtils;
import og.newlife.rpas;
import og.newlife.wpoints;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Its runtime class has to match mode: cashout for 0, pinlock for 1, apoints for 2, rpas for 3
     * and wpoints for anything higher.
     */
    public final AppCompatActivity target;
    public final int mode;

    // Generic constructor handling multiple modes
    public FieldTextWatcher(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No mode reacts before or during an edit; every branch here and in onTextChanged is
        // empty.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        AppCompatActivity activity;
        int textLength;

        // Each case casts target to its own activity class, so only the branch for the current
        // mode ever performs a cast.
        switch (this.mode) {
            case 0:
                activity = this.target;
                try {
                    textLength = s.length();
                } catch (Exception e) {
                    return;
                }
                // Access the specific activity property through casting
                cashout cashoutActivity = (cashout) activity;
                try {
                    if (textLength > 0) {
                        String cleanStr = s.toString();
                        // A leading zero clears the amount at once, so values like "05" are never
                        // parsed.
                        if (cleanStr.startsWith("0")) {
                            cashoutActivity.binding.amountInput.getText().clear();
                        } else {
                            int input = Integer.parseInt(s.toString());
                            int diff = Integer.parseInt(cashoutActivity.balance);
                            // Example: balance "500" and input "700" give outcome -200, so the
                            // cashout button is hidden; input "300" gives 200 and the button is
                            // shown. Both strings must parse as int.
                            int outcome = diff - input;

                            if (outcome < 0) {
                                cashout.hideCashoutButton(cashoutActivity, outcome);
                            } else {
                                cashout.showCashoutButton(cashoutActivity, outcome);
                            }
                        }
                    } else {
                        // Update display to show default balance when empty
                        cashoutActivity.binding.balanceText.setText("\u20b9" + cashoutActivity.balance);
                    }
                } catch (Exception e) {
                    // A balance or amount that doesn't parse, or an amount beyond int range,
                    // throws NumberFormatException; it is swallowed here and the screen keeps its
                    // previous state.
                    return;
                }
                break;

            case 1:
                activity = this.target;
                // Mode 1: a PIN of length n gives the first n indicators one drawable and the
                // remaining ones the other. For example, length 2 changes firstDigit and
                // secondDigit and leaves third and fourth as for an empty PIN.
                int pinLength = s.length();
                pinlock pinlockActivity = (pinlock) activity;

                // Switch state based on digit count
                switch (pinLength) {
                    case 0:
                        pinlockActivity.binding.firstDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        pinlockActivity.binding.secondDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        pinlockActivity.binding.thirdDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        pinlockActivity.binding.fourthDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        break;
                    case 1:
                        pinlockActivity.binding.firstDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.secondDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        pinlockActivity.binding.thirdDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        pinlockActivity.binding.fourthDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        break;
                    case 2:
                        pinlockActivity.binding.firstDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.secondDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.thirdDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        pinlockActivity.binding.fourthDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        break;
                    case 3:
                        pinlockActivity.binding.firstDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.secondDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.thirdDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.fourthDigit.setBackground(pinlockActivity.activity.getDrawable(2131165829));
                        break;
                    case 4:
                        pinlockActivity.binding.firstDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.secondDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.thirdDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        pinlockActivity.binding.fourthDigit.setBackground(pinlockActivity.activity.getDrawable(2131165828));
                        break;
                    // Lengths above four change no indicator.
                    default:
                        int defaultValue = pinlock.DEFAULT_INT;
                        break;
                }

                // Toggle visibility of the action buttons
                if (s.length() == 0) {
                    int visQ = pinlockActivity.binding.deleteButton.getVisibility();
                    int visR = pinlockActivity.binding.clearButton.getVisibility();

                    // The hide animation plays only for a button that was VISIBLE, so repeated
                    // empty edits don't replay it.
                    if (visQ == View.VISIBLE) {
                        Animation anim = AnimationUtils.loadAnimation(pinlockActivity.activity, R.anim.overlay_hide);
                        pinlockActivity.binding.deleteButton.startAnimation(anim);
                    }
                    if (visR == View.VISIBLE) {
                        Animation anim = AnimationUtils.loadAnimation(pinlockActivity.activity, R.anim.overlay_hide);
                        pinlockActivity.binding.clearButton.startAnimation(anim);
                    }
                    pinlockActivity.binding.deleteButton.setVisibility(View.INVISIBLE);
                    pinlockActivity.binding.clearButton.setVisibility(View.INVISIBLE);
                } else if (s.length() == 1) {
                    pinlockActivity.binding.deleteButton.setVisibility(View.VISIBLE);
                } else if (s.length() > 1) {
                    pinlockActivity.binding.deleteButton.setVisibility(View.VISIBLE);
                    pinlockActivity.binding.clearButton.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                // Mode 2 clears pointsInput on a leading zero, as mode 0 does for the amount.
                boolean startsWithZero = s.toString().startsWith("0");
                apoints apointsActivity = (apoints) this.target;

                if (startsWithZero) {
                    apointsActivity.binding.pointsInput.getText().clear();
                }
                textLength = s.toString().length();
                apoints localRef = apointsActivity.activity;

                // Non-empty text swaps the preset amount row out for the submit button, and empty
                // text swaps them back. Each swap runs only when the presets are in the opposite
                // state, so later keystrokes don't restart the fade animations.
                if (textLength > 0) {
                    if (((FlexboxLayout) apointsActivity.binding.presetAmounts).getVisibility() == View.VISIBLE) {
                        apointsActivity.binding.submitButton.setVisibility(View.VISIBLE);
                        apointsActivity.binding.submitButton.startAnimation(AnimationUtils.loadAnimation(localRef, R.anim.fade_enter));

                        // presetAmounts is set to GONE after its fade-out starts, and GONE is the
                        // state the else branch tests before restoring it.
                        Animation fadeOut = AnimationUtils.loadAnimation(localRef, R.anim.fade_exit);
                        ((FlexboxLayout) apointsActivity.binding.presetAmounts).startAnimation(fadeOut);
                        ((FlexboxLayout) apointsActivity.binding.presetAmounts).setVisibility(View.GONE);
                    }
                } else {
                    if (((FlexboxLayout) apointsActivity.binding.presetAmounts).getVisibility() == View.GONE) {
                        apointsActivity.binding.submitButton.setVisibility(View.GONE);
                        apointsActivity.binding.submitButton.startAnimation(AnimationUtils.loadAnimation(localRef, R.anim.fade_exit));

                        ((FlexboxLayout) apointsActivity.binding.presetAmounts).setVisibility(View.VISIBLE);
                        ((FlexboxLayout) apointsActivity.binding.presetAmounts).startAnimation(AnimationUtils.loadAnimation(localRef, R.anim.fade_enter));
                    }
                }
                break;

            case 3:
                // On every change while newPasswordField holds fewer than 6 characters, a snackbar is
                // shown, repeatPasswordField is cleared and focus moves to newPasswordField.
                rpas rpasActivity = (rpas) this.target;
                if (rpasActivity.newPasswordField.getText().length() < 6) {
                    ConstraintLayout root = (ConstraintLayout) rpasActivity.binding.root;
                    AppUtils.showInfoSnackbar(root, "password length is too short");
                    rpasActivity.repeatPasswordField.getText().clear();
                    rpasActivity.newPasswordField.requestFocus();
                }

                // The keyboard is hidden once the edited text is as long as newPasswordField. For
                // example, both are 6 characters after typing "abc123" into each.
                if (rpasActivity.newPasswordField.getText().toString().length() == s.toString().length()) {
                    AppUtils.hideKeyboard(rpasActivity);
                }
                break;

            default:
                // Higher modes treat the text as an IFSC code: exactly 11 characters starts a
                // lookup, any other non-empty length hides bankDetails, and empty text changes
                // nothing.
                String val = s.toString();
                if (val.length() > 0) {
                    textLength = val.length();
                    wpoints wpointsActivity = (wpoints) this.target;

                    if (textLength == 11) {
                        wpointsActivity.binding.ifscProgress.setVisibility(View.VISIBLE);
                        // A new Retrofit client is built for each 11-character value and replaces
                        // wpointsActivity.externalLink. Its base URL is the "ifsc_base"
                        // preference, or a built-in default when none is stored.
                        wpointsActivity.externalLink = new Retrofit.Builder()
                                .baseUrl(PrefsProvider.get(wpointsActivity).getString("ifsc_base", "https://ifsc.razorpay.com/"))
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(externalLink.class);

                        // The lookup runs asynchronously with the full 11-character value, and
                        // MultiTargetAdapter receives the result together with the wpoints
                        // activity.
                        wpointsActivity.externalLink.getdetails(val).enqueue(new MultiTargetAdapter(wpointsActivity));
                    } else {
                        wpointsActivity.binding.bankDetails.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private final void ignoreChangeOne(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeTwo(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeThree(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeFour(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeFive(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeSix(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeSeven(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeEight(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeNine(int start, int before, int count, CharSequence s) {}
    private final void ignoreChangeTen(int start, int before, int count, CharSequence s) {}
}
