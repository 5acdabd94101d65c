/*
 * Runs when a dialog closes. It stops the countdown timer kept on the owning screen. If that
 * screen has not yet marked the OTP as verified, it replays a click on the given text view. Both
 * branches follow the same steps and differ only in which screen class they cast to and which
 * timer field they cancel. The screen, the text view and the action are fixed at construction and
 * never change afterwards.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.widget.TextView;

import base.BaseActivity;
import og.newlife.RegisterActivity;
import og.newlife.fpass;

/**
 * Handles a RegisterActivity screen for action 0 and an fpass screen for any other value. The screen passed in
 * must match the action, or the cast fails.
 */
public final class OtpDialogDismissListener implements DialogInterface.OnDismissListener {

    // selects which screen type this instance handles
    public final int action;
    public final BaseActivity screen;
    public final TextView messageView;

    public OtpDialogDismissListener(BaseActivity activity, TextView textView, int i) {
        this.action = i;
        this.screen = activity;
        this.messageView = textView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        switch (action) {

            case 0:
                RegisterActivity registerScreen = (RegisterActivity) this.screen;
                // The dialog's countdown ends with it.
                registerScreen.timer.cancel();
                TextView view = this.messageView;
                // If otpVerified is still false when the dialog closes, messageView's click action
                // runs again. A null view does nothing.
                if (view != null) {
                    if (!registerScreen.otpVerified) {
                        view.performClick();
                    }
                } else {
                    int i = RegisterActivity.STATE_IDLE;
                }
                break;
            default:
                // Every non-zero action lands here, so 1, 2 or -1 all treat the screen as fpass
                // and cancel its countdownTimer.
                fpass activeScreen = (fpass) this.screen;
                activeScreen.countDownTimer.cancel();
                TextView view2 = this.messageView;
                if (view2 != null) {
                    // Same rule as the RegisterActivity branch: the click replays only while
                    // otpVerified is false.
                    if (!activeScreen.otpVerified) {
                        view2.performClick();
                    }
                } else {
                }
                break;
        }
    }
}
