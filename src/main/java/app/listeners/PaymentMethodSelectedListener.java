/*
 * Reacts to the cashout screen's spinners, with mode picking which one. Mode 0 handles the
 * payment-method choice: it builds the withdrawal dialog and shows its bank or UPI section. It
 * then wires CashoutInputFilter, CheckedButtonAnimator, WithdrawSubmitListener, IfscTextWatcher
 * and CashoutClickListener mode 4 to the dialog's controls. The dialog is kept in the activity's
 * shared dialog field. Other modes show or hide the points input and the request button, depending
 * on whether position 0 is selected.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.cashout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import dialogs.CustomDialog;
import androidx.core.content.res.ResourcesCompat;
import og.newlife.R;
import app.newlife.helpers.AppUtils;

public final class PaymentMethodSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * 0 selects the payment-method branch; any other value takes the points-entry branch.
     */
    public final int mode;

    public final cashout activity;

    public PaymentMethodSelectedListener(cashout activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int selectedItem, long id) {
        switch (mode) {
            case 0 -> {
                // Position 0 opens nothing, which also keeps the setSelection(0) reset below from
                // building another dialog.
                if (selectedItem != 0) {
                    int state = cashout.INITIAL_STATE;
                    cashout activity = this.activity;

                    // Each selection builds a new dialog and replaces activity.dialog.
                    // setCancelable(false) stops the back key and outside taps from closing it.
                    activity.dialog = new CustomDialog(activity.activity);
                    activity.dialog.requestWindowFeature(1);
                    activity.dialog.setContentView(R.layout.withdrawal_dialog);
                    activity.dialog.setCancelable(false);
                    // Each lookup may return null if the layout lacks that id, which is why most
                    // uses below are null-checked.
                    TextInputEditText inputEditText2 = activity.dialog.findViewById(R.id.ifscCodeTxt);
                    TextInputEditText inputEditText1 = activity.dialog.findViewById(R.id.accountNoTxt);
                    TextInputEditText inputEditText3 = activity.dialog.findViewById(R.id.nametxt);
                    TextInputEditText inputEditText4 = activity.dialog.findViewById(R.id.upiID);
                    TextView textView5 = activity.dialog.findViewById(R.id.ifscErrText);
                    TextView textView4 = activity.dialog.findViewById(R.id.payment_title_text);
                    TextView textView2 = activity.dialog.findViewById(R.id.ifscLabel);
                    TextView textView3 = activity.dialog.findViewById(R.id.errorMsg);
                    ProgressBar progressBar = activity.dialog.findViewById(R.id.ifscProgressBar);
                    CheckBox checkBox1 = activity.dialog.findViewById(R.id.termsCheck);
                    Button button3 = activity.dialog.findViewById(R.id.confirmBtn);
                    ConstraintLayout constraintLayout1 = activity.dialog.findViewById(R.id.bankLayout);
                    ConstraintLayout constraintLayout2 = activity.dialog.findViewById(R.id.upiLayout);
                    TextView textView1 = activity.dialog.findViewById(R.id.cancelBtn);
                    TextView textView6 = activity.dialog.findViewById(R.id.tvConfirmPayment);
                    ConstraintLayout constraintLayout = activity.dialog.findViewById(R.id.layoutDialogContainerConfirmPayment);
                    Typeface font = ResourcesCompat.getFont(activity.activity, R.font.metropolis);
                    if (textView4 != null) {
                        textView4.setTypeface(font);
                    }

                    // Position 1 shows the bank section and hides the UPI one; position 2 does the
                    // reverse. Any other position leaves both sections as the layout defines them.
                    if (selectedItem == 1) {
                        if (constraintLayout2 != null && constraintLayout1 != null) {
                            constraintLayout2.setVisibility(View.GONE);
                            constraintLayout1.setVisibility(View.VISIBLE);
                        }
                    } else if (selectedItem == 2) {

                        // UPI needs the stored flag to be exactly "true". When it is not, the
                        // dialog built above is never shown, the spinner goes back to 0, and the
                        // early return skips all wiring.
                        if (!AppUtils.getDataValue("enableUPIwithdraw").equals("true")) {
                            AppUtils.showInfoSnackbar(activity.binding.rootLayout, "UPI withdraw will be available soon");
                            activity.binding.methodSpinner.setSelection(0);
                            return;
                        }

                        if (constraintLayout2 != null && constraintLayout1 != null) {
                            constraintLayout2.setVisibility(View.VISIBLE);
                            constraintLayout1.setVisibility(View.GONE);
                        }

                        if (inputEditText4 != null) {
                            // Mode 0 rejects any typed or pasted chunk that has characters other
                            // than letters, digits, '-', '@' and '.'.
                            inputEditText4.setFilters(new InputFilter[]{new CashoutInputFilter(0)});
                        }
                    }

                    if (textView2 != null) {
                        // Mode 4 falls to CashoutClickListener's default branch, so tapping the
                        // IFSC label dismisses this dialog.
                        textView2.setOnClickListener(new CashoutClickListener(activity, 4));
                    }

                    if (checkBox1 != null) {
                        checkBox1.setTypeface(font);
                    }

                    if (checkBox1 != null) {
                        // The confirm-payment container is passed so that unchecking the box can
                        // close it and bring the confirm button back.
                        CheckedButtonAnimator checkedButtonAnimator = new CheckedButtonAnimator(activity, button3, constraintLayout);
                        checkBox1.setOnCheckedChangeListener(checkedButtonAnimator);
                    }

                    if (button3 != null) {
                        button3.setTypeface(font);
                    }

                    if (button3 != null) {
                        // selectedItem, 1 or 2 here, becomes the submit listener's method and so
                        // picks bank or UPI checks. The views captured are this dialog's own.
                        View.OnClickListener listener1 = new WithdrawSubmitListener(activity, selectedItem, inputEditText3, inputEditText1, inputEditText2, textView5, textView3, button3, constraintLayout, checkBox1, textView6, textView1, inputEditText4);
                        button3.setOnClickListener(listener1);
                    }

                    if (inputEditText2 != null) {
                        // AllCaps runs before the 11-character cap, so lowercase input is
                        // uppercased first. setFilters replaces any filters the field already had.
                        InputFilter allcap = new InputFilter.AllCaps();
                        InputFilter lengthFilter = new InputFilter.LengthFilter(11);
                        InputFilter[] filterArray = new InputFilter[]{allcap, lengthFilter};
                        inputEditText2.setFilters(filterArray);
                    }

                    if (inputEditText2 != null) {
                        // ifscErrText is the label that WithdrawSubmitListener later reads to
                        // decide whether the IFSC passes.
                        IfscTextWatcher watcher = new IfscTextWatcher(progressBar, textView5, activity, inputEditText2, inputEditText1);
                        inputEditText2.addTextChangedListener(watcher);
                    }

                    // The window changes come after show(). requireNonNull throws at once if the
                    // dialog has no window.
                    activity.dialog.setOnDismissListener(new ScreenDialogDismissListener(activity, 0));
                    activity.dialog.show();

                    Objects.requireNonNull(activity.dialog.getWindow()).findViewById(R.id.dialog_layout).setBackgroundResource(android.R.color.transparent);
                    activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                }
            }
            default -> {
                cashout activity = this.activity;
                // Position 0 resets the points entry: it clears the text, drops focus, hides the
                // field and the button, and closes the keyboard, ignoring any failure from the
                // input service.
                if (selectedItem == 0) {
                    activity.binding.pointsInput.getText().clear();
                    activity.binding.pointsInput.clearFocus();
                    activity.binding.requestButton.setVisibility(View.GONE);
                    activity.binding.pointsInput.setVisibility(View.GONE);
                    Context context = activity.activity;
                    try {
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService("input_method");
                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Any other position shows the field and the button and asks AppUtils to raise
                    // the keyboard for the field.
                    activity.binding.pointsInput.setVisibility(View.VISIBLE);
                    activity.binding.pointsInput.requestFocus();
                    activity.binding.requestButton.setVisibility(View.VISIBLE);
                    AppUtils.requestKeyboardFocus(activity, activity.binding.pointsInput);

                }

            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection does nothing; reading mode here has no effect.
        int selectedMode = mode;
    }


}
