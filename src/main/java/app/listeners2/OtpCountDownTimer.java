/*
 * Runs a three-minute countdown that rewrites an OTP prompt in messageView with the mobile number
 * typed on the screen. onTick appends the seconds left. onFinish puts back the prompt without a
 * count and dismisses the screen's otpDialog when one is set. RegisterActivity reads mobileField
 * and fpass reads identifierField. As with any CountDownTimer, nothing runs until the caller
 * invokes start().
 */
package app.listeners2;

import android.os.CountDownTimer;
import android.widget.TextView;

import og.newlife.RegisterActivity;
import og.newlife.fpass;

/**
 * Countdown for a RegisterActivity screen (action 0) or an fpass screen (any other value). The screen passed in
 * must match the action, or the cast fails.
 */
public final class OtpCountDownTimer extends CountDownTimer {

    // selects which screen type this instance handles
    public final int action;
    public final base.BaseActivity screen;
    public final TextView messageView;

    public OtpCountDownTimer(base.BaseActivity activity, TextView textView, int i) {
        // 180000 ms is three minutes, matching the "up to 3 mins" shown to the user, and onTick is
        // asked for every 1000 ms.
        super(180000, 1000);
        this.action = i;
        this.screen = activity;
        this.messageView = textView;
    }

    @Override
    public void onFinish() {

        switch (action) {
            case 0:
                RegisterActivity activeScreen = (RegisterActivity) this.screen;
                TextView view = this.messageView;
                if (view != null) {
                    // The register prompt puts "+91 " and the number on a line of their own. The
                    // fpass prompt below keeps them on the same line as the message.
                    view.setText("Enter 6 digit otp sent on your mobile number " + "\n+91 " + activeScreen.mobileField.getText().toString() + "\n\n(it may take up to 3 mins)");
                }

                androidx.appcompat.app.AppCompatDialog anDialog = activeScreen.otpDialog;
                // A null dialog is skipped; when the dialog is present, the expired countdown
                // closes the OTP entry.
                if (anDialog != null) {
                    anDialog.dismiss();
                    break;
                } else {
                    break;
                }
            default:
                fpass activeScreen2 = (fpass) this.screen;
                TextView view2 = this.messageView;
                if (view2 != null) {
                    view2.setText("Enter 6 digit otp sent on your registered mobile number " + "+91 " + activeScreen2.identifierField.getText().toString() + "\n\n(it may take up to 3 mins)");
                }

                androidx.appcompat.app.AppCompatDialog anDialog2 = activeScreen2.otpDialog;
                if (anDialog2 != null) {
                    anDialog2.dismiss();
                    break;
                } else {
                    break;
                }
        }
    }

    @Override
    public void onTick(long j) {

        switch (action) {
            case 0:
                RegisterActivity registerActivity = (RegisterActivity) this.screen;
                TextView view = this.messageView;
                if(view != null)
                    view.setText("Enter 6 digit otp sent on your mobile number " + "\n+91 " + registerActivity.mobileField.getText().toString() + "\n\n(it may take up to 3 mins) " + j / 1000L);
                break;
            default:
                fpass activity = (fpass) this.screen;
                TextView view2 = this.messageView;
                if(view2 != null)
                    view2.setText("Enter 6 digit otp sent on your registered mobile number " + "+91 " + activity.identifierField.getText().toString() + "\n\n(it may take up to 3 mins) " + j / 1000L);
                break;
        }
    }
}
