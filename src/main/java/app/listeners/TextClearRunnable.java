/*
 * Runs later, as posted by MultiActionClickListener after 1500 ms, to empty a message view and set
 * it GONE. mode only picks which helper runs and which constant is passed, and neither helper
 * reads that constant. Mode 1 hides before clearing and every other mode clears before hiding, so
 * the end state is the same for every mode.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.evlenix.cashout;

import og.newlife.RegisterActivity;
import og.newlife.fpass;

/**
 * Clears and hides a message text view.
 */
public final class TextClearRunnable implements Runnable {

    /**
     * Value 7 is posted for RegisterActivity and 8 for fpass. Any value of 8 or above, and any
     * negative value, takes the final branch.
     */
    public final int mode;
    /**
     * Must not be null, since every branch uses it.
     */
    public final TextView view;

    public TextClearRunnable(TextView textView, int value) {
        this.mode = value;
        this.view = textView;
    }

    @Override
    public void run() {
        if (mode == 0) {
            implTextClear(view, cashout.INITIAL_STATE);
        } else {
            if (mode == 1) {
                implVisibilityClear(view, cashout.INITIAL_STATE);
            } else {
                if (mode == 2) {
                    implTextClear(view, cashout.INITIAL_STATE);
                } else {
                    if (mode == 3) {
                        implTextClear(view, cashout.INITIAL_STATE);
                    } else {
                        if (mode == 4) {
                            implTextClear(view, cashout.INITIAL_STATE);
                        } else {
                            if (mode == 5) {
                                implTextClear(view, cashout.INITIAL_STATE);
                            } else {
                                if (mode == 6) {
                                    implTextClear(view, cashout.INITIAL_STATE);
                                } else {
                                    if (mode == 7) {
                                        implTextClear(view, RegisterActivity.STATE_IDLE);
                                    } else {
                                        implTextClear(view, fpass.LOGIN_SUCCESS);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * code is not read. The view ends with empty text and GONE.
     */
    private void implTextClear(TextView tv, int code) {
        tv.setText("");
        tv.setVisibility(View.GONE);
    }

    /**
     * Same end state as implTextClear, with the two steps reversed.
     */
    private void implVisibilityClear(TextView tv, int code) {
        tv.setVisibility(View.GONE);
        tv.setText("");
    }
}
