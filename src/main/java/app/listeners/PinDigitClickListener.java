/*
 * Maps each keypad index to an action on the pinlock screen. Digit indexes pass the text of the
 * matching button to appendDigit, 4 removes the last character, 5 clears the pin, and 6 opens the
 * forgot-mPIN dialog. The index-to-button mapping is not in digit order: 0 is digit0, 1–3 are
 * digit7–9, 7–11 are digit1–5, and anything else is digit6. Changing the keypad therefore means
 * updating these cases together. Backspace and clear write both pinScreen.pin and the pinInput
 * text so the two stay in step.
 */
package app.listeners;

import android.view.View;

import app.newlife.helpers.AlertDialogHelper;

import com.evlenix.pinlock;

/**
 * Handles the pin keypad clicks: keypad buttons, backspace, clear
 * and the forgot-mPIN dialog.
 */
public final class PinDigitClickListener implements View.OnClickListener {
    public final int index;
    public final pinlock pinScreen;

    public PinDigitClickListener(pinlock activity, int index) {
        this.index = index;
        this.pinScreen = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            default:
                // The default branch catches every index not listed below, so any unexpected index
                // appends digit 6's text.
                pinScreen.appendDigit(pinScreen.binding.digit6Button.getText().toString());
                break;
            case (0):
                pinScreen.appendDigit(pinScreen.binding.digit0Button.getText().toString());
                break;
            case (1):
                pinScreen.appendDigit(pinScreen.binding.digit7Button.getText().toString());
                break;
            case (2):
                pinScreen.appendDigit(pinScreen.binding.digit8Button.getText().toString());
                break;
            case (3):
                pinScreen.appendDigit(pinScreen.binding.digit9Button.getText().toString());
                break;
            case (4):
                String currentPin4 = pinScreen.pin;
                // A null pin stays null and an empty pin stays empty. For example, "123" becomes
                // "12".
                if (currentPin4 != null && currentPin4.length() > 0) {
                    currentPin4 = currentPin4.substring(0, currentPin4.length() - 1);
                }
                pinScreen.pin = currentPin4;
                // Null is shown as empty text so the field is never given null.
                pinScreen.binding.pinInput.setText(currentPin4 == null ? "" : currentPin4);
                break;
            case (5):
                String currentPin5 = pinScreen.pin;
                // Clear replaces only a non-empty pin, so a null pin remains null in pinScreen.pin
                // while the field shows empty text.
                if (currentPin5 != null && currentPin5.length() > 0) {
                    currentPin5 = "";
                }
                pinScreen.pin = currentPin5;
                pinScreen.binding.pinInput.setText(currentPin5 != null ? currentPin5 : "");
                break;
            case (6):
                // The dialog receives the pinlock's activity field and the screen itself. What
                // "Request mPIN" then does is decided inside AlertDialogHelper.
                new AlertDialogHelper(pinScreen.activity, pinScreen).showConfirmDialog(
                        "1. You can uninstall & reinstall Lotus Games app and login again to set new mpin\n\n" +
                                "2. Click below on 'Request mPIN' to contact lotus games support to retrieve your mPIN on whatsapp",
                        "Forgot mPIN?", "Request mPIN", "Close", 2131165947);
                break;
            case (7):
                pinScreen.appendDigit(pinScreen.binding.digit1Button.getText().toString());
                break;
            case (8):
                pinScreen.appendDigit(pinScreen.binding.digit2Button.getText().toString());
                break;
            case (9):
                pinScreen.appendDigit(pinScreen.binding.digit3Button.getText().toString());
                break;
            case (10):
                pinScreen.appendDigit(pinScreen.binding.digit4Button.getText().toString());
                break;
            case (11):
                pinScreen.appendDigit(pinScreen.binding.digit5Button.getText().toString());
                break;
        }
    }
}
