/*
 * Checks the withdrawal dialog's input when its confirm button is tapped, then locks the form and
 * sets up the next step. method 1 checks the IFSC, account number and name, method 2 checks a UPI
 * ID, and any other value does nothing. A failed check shows a message in errorText and posts a
 * TextClearRunnable to the main looper 2000 ms later, each check with its own mode number. When
 * the checks pass, it hides the submit button, slides in the confirm container, disables the
 * inputs, checkbox and button, and sets listeners on the two dialog controls.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.cashout;
import com.google.android.material.textfield.TextInputEditText;

import og.newlife.R;

public final class WithdrawSubmitListener implements View.OnClickListener {
    public final cashout activity;
    /**
     * 1 for bank transfer and 2 for UPI, taken from the payment spinner's position.
     */
    public final int method;
    public final TextInputEditText nameInput;
    public final TextInputEditText accountInput;
    public final TextInputEditText ifscInput;
    public final TextView ifscError;
    public final TextView errorText;
    public final Button submitButton;
    /**
     * Container shown in place of the submit button once the checks pass.
     */
    public final ConstraintLayout progressLayout;
    public final CheckBox termsCheckBox;
    public final TextView editTextView;
    public final TextView confirmPaymentView;
    public final TextInputEditText upiInput;

    public WithdrawSubmitListener(
        cashout activity,
        int selectedTab,
        TextInputEditText nameInputField,
        TextInputEditText accountInputField,
        TextInputEditText ifscInputField,
        TextView ifscValidationError,
        TextView errorDisplay,
        Button withdrawButton,
        ConstraintLayout progressOverlay,
        CheckBox termsCheckbox,
        TextView editDialogView,
        TextView confirmDialogView,
        TextInputEditText upiInputField
    ) {
        this.activity = activity;
        this.method = selectedTab;
        this.nameInput = nameInputField;
        this.accountInput = accountInputField;
        this.ifscInput = ifscInputField;
        this.ifscError = ifscValidationError;
        this.errorText = errorDisplay;
        this.submitButton = withdrawButton;
        this.progressLayout = progressOverlay;
        this.termsCheckBox = termsCheckbox;
        this.editTextView = editDialogView;
        this.confirmPaymentView = confirmDialogView;
        this.upiInput = upiInputField;
    }

    @Override
    public final void onClick(View view) {
        int state = cashout.INITIAL_STATE;

        cashout activity = this.activity;
        Button submitButton = this.submitButton;
        int method = this.method;
        TextView errorText = this.errorText;
        ConstraintLayout progressLayout = this.progressLayout;
        CheckBox termsCheckBox = this.termsCheckBox;
        View editControl = this.editTextView;
        View confirmControl = this.confirmPaymentView;

        if (method == 1) {
            TextInputEditText nameInput = this.nameInput;
            // Stays empty if there is no IFSC label view, and this value is passed on to the
            // confirm listener as it is.
            String ifscErrorText = "";
            String nameEditText;
            if (nameInput != null) {
                nameEditText = nameInput.getText().toString();
            } else {
                nameEditText = "";
            }

            TextInputEditText accountInput = this.accountInput;
            String accountEditText;
            if (accountInput != null) {
                accountEditText = accountInput.getText().toString();
            } else {
                accountEditText = "";
            }

            TextInputEditText ifscInput = this.ifscInput;
            String ifscEditText;
            if (ifscInput != null) {
                ifscEditText = ifscInput.getText().toString();
            } else {
                ifscEditText = "";
            }

            TextView ifscErrorView = this.ifscError;
            if (ifscErrorView != null) {
                ifscErrorText = ifscErrorView.getText().toString();
            }

            // The IFSC passes only with 5 or more characters and a visible ifscError label whose
            // text does not contain "invalid" in any case. A hidden label counts as a failure. If
            // errorText is null, nothing is shown and the method ends without going on.
            if (ifscEditText.isEmpty() || ifscEditText.length() < 5 || (ifscErrorView.getVisibility() == View.GONE) || ifscErrorText.toLowerCase().contains("invalid")) {

                if (errorText != null) {
                    errorText.setText("invalid ifs code");
                    errorText.setVisibility(View.VISIBLE);
                    Handler handler = new Handler(activity.getMainLooper());
                    Runnable clearTask = new TextClearRunnable(errorText, 0);
                    handler.postDelayed(clearTask, 2000L);
                    return;
                }

            } else {
                // The length-below-6 test makes 6 characters the real minimum: "12345" fails and
                // "123456" passes.
                if ((accountEditText.isEmpty() || accountEditText.length() < 5 || accountEditText.length() < 6) && errorText != null) {
                    errorText.setText("invalid account number");
                    errorText.setVisibility(View.VISIBLE);
                    Handler handler = new Handler(activity.getMainLooper());
                    Runnable clearTask = new TextClearRunnable(errorText, 1);
                    handler.postDelayed(clearTask, 2000L);
                    return;
                }

                // The account name has the same six-character minimum. The text is not trimmed, so
                // spaces count toward it.
                if ((nameEditText.isEmpty() || nameEditText.length() < 5 || nameEditText.length() < 6) && errorText != null) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("invalid account name");
                    new Handler(activity.getMainLooper()).postDelayed(new TextClearRunnable(errorText, 2), 2000L);
                    return;
                }

                // INVISIBLE, unlike GONE, keeps the button's space in the layout while the
                // container slides in.
                submitButton.setVisibility(View.INVISIBLE);
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.VISIBLE);
                }

                if (progressLayout != null) {
                    progressLayout.startAnimation(AnimationUtils.loadAnimation(activity.activity, R.anim.anim_slide_in_left));
                }

                // The inputs are disabled so the values already handed on below cannot change
                // while the confirm step is open.
                if (nameInput != null) {
                    nameInput.setEnabled(false);
                }

                if (accountInput != null) {
                    accountInput.setEnabled(false);
                }

                if (ifscInput != null) {
                    ifscInput.setEnabled(false);
                }

                if (termsCheckBox != null) {
                    termsCheckBox.setEnabled(false);
                }

                submitButton.setEnabled(false);
                if (editControl != null) {
                    // Edit receives the locked views. Confirm receives the field values as they
                    // were read on this click.
                    editControl.setOnClickListener(new ShowViewsClickListener(activity, submitButton, progressLayout, nameInput, accountInput, ifscInput, termsCheckBox));
                }

                if (confirmControl != null) {
                    confirmControl.setOnClickListener(
                            new MultiActionClickListener(activity, ifscErrorText, accountEditText, ifscEditText, nameEditText, 0));
                    return;
                }
            }

        } else if (method == 2) {
            // userin is null only when there is no UPI field. The two checks below then skip, and
            // the empty upiParts array fails the split check.
            TextInputEditText upiEdite = upiInput;
            String userin;
            if (upiEdite != null) {
                userin = upiEdite.getText().toString();
            } else {
                userin = null;
            }

            // At least 5 characters overall; for example, "a@xyz" is the shortest shape that
            // passes every check.
            if (userin != null && (userin.isEmpty() || userin.length() < 5) && errorText != null) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("invalid UPI ID");
                new Handler(activity.getMainLooper()).postDelayed(new TextClearRunnable(errorText, 3), 2000L);
                return;
            }

            if (userin != null && !userin.contains("@") && errorText != null) {
                errorText.setText("invalid UPI ID");
                errorText.setVisibility(View.VISIBLE);
                new Handler(activity.getMainLooper()).postDelayed(new TextClearRunnable(errorText, 4), 2000L);
                return;
            }

            // split drops trailing empty parts, so "abc@" yields one part and fails. "ab@cd@ef"
            // yields three and "@cd" an empty name, and both fail too.
            String[] upiParts = new String[0];
            if (userin != null) {
                upiParts = userin.split("@");
            }

            if (upiParts.length != 2 || upiParts[0].isEmpty()) {
                if (errorText != null) {
                    errorText.setText("invalid UPI ID");
                    errorText.setVisibility(View.VISIBLE);
                    new Handler(activity.getMainLooper()).postDelayed(new TextClearRunnable(errorText, 5), 2000L);
                    return;
                }
            } else if (upiParts.length == 2 && upiParts[1].length() < 3 && errorText != null) {
                errorText.setText("invalid UPI ID");
                errorText.setVisibility(View.VISIBLE);
                new Handler(activity.getMainLooper()).postDelayed(new TextClearRunnable(errorText, 6),
                        2000L);
                return;
            }

            // Locks the UPI field, checkbox and button the same way the bank branch locks its
            // views.
            submitButton.setVisibility(View.INVISIBLE);
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }

            if (progressLayout != null) {
                progressLayout.startAnimation(AnimationUtils.loadAnimation(activity.activity, R.anim.anim_slide_in_left));
            }

            if (upiEdite != null) {
                upiEdite.setEnabled(false);
            }

            if (termsCheckBox != null) {
                termsCheckBox.setEnabled(false);
            }

            submitButton.setEnabled(false);
            // Unlike the bank branch, edit gets MultiActionClickListener (mode 1) here, and
            // confirm gets a DialogActionListener carrying the UPI ID.
            if (editControl != null) {
                editControl.setOnClickListener(
                        new MultiActionClickListener(activity, submitButton, progressLayout, upiEdite, termsCheckBox, 1));
            }

            if (confirmControl != null) {
                confirmControl.setOnClickListener(new DialogActionListener(0, activity, userin));
            }
        }

    }

}
