/*
 * Performs one delayed step on the pinlock screen, chosen by action. Cases 0 and 2 reset the
 * status prompt's text, colour and background and clear the input. Case 1 only clears the input,
 * and any other value leaves the screen.
 */
package app.listeners;

import og.newlife.R;
import android.content.Intent;

import app.newlife.helpers.AppUtils;

import com.evlenix.main;
import com.evlenix.pinlock;

/**
 * Delayed pin screen actions: resetting the prompt and input, or leaving the pin screen.
 */
public final class PinRunnable implements Runnable {
    public final pinlock pinScreen;
    public final int action;

    public PinRunnable(pinlock activity, int action) {
        this.action = action;
        this.pinScreen = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            default:
                // "bysetting" is set to true by the settings mPIN switch before it opens pinlock.
                // In that case this branch resets the flag and just finishes back; otherwise it
                // starts main and fades out.
                if (AppUtils.getBooleanPref(pinScreen.activity, "bysetting")) {
                    AppUtils.savePref(pinScreen.activity, 2, "bysetting", String.valueOf(false));
                    pinScreen.finish();
                } else {
                    pinScreen.startActivity(new Intent(pinScreen.activity, main.class));
                    pinScreen.finish();
                    pinScreen.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                }
                break;
            case (0):
                pinScreen.binding.statusText.setText("Enter new mPIN");
                // getText().clear() empties the existing editable buffer instead of setting new
                // text.
                pinScreen.binding.pinInput.getText().clear();
                // Cases 0 and 2 apply the same colour and background and differ only in the prompt
                // text.
                pinScreen.binding.statusText.setTextColor(pinScreen.activity.getColor(2131034260));
                pinScreen.binding.statusText.setBackground(pinScreen.activity.getDrawable(2131165348));
                break;
            case (1):
                pinScreen.binding.pinInput.getText().clear();
                break;
            case (2):
                pinScreen.binding.statusText.setText("Enter mPIN to Login");
                pinScreen.binding.pinInput.getText().clear();
                pinScreen.binding.statusText.setTextColor(pinScreen.activity.getColor(2131034260));
                pinScreen.binding.statusText.setBackground(pinScreen.activity.getDrawable(2131165348));
                break;
        }
    }
}
