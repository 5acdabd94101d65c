/*
 * Handles clicks on the apoints amount screen, with the action fixed by clickId when the listener
 * is built: 0 closes the screen with a fade, 1 clears the amount field, and 2 to 7 fill in a
 * preset amount from 500 to 7000.
 */
package app.listeners2;

import android.view.View;

import og.newlife.R;
import og.newlife.apoints;

public final class AmountButtonListener implements View.OnClickListener {
    public final int clickId;
    public final apoints activity;

    public AmountButtonListener(apoints activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        apoints a = activity;
        switch (clickId) {
            case 0: {
                a.finish();
                // This runs after finish() so that the fade pair replaces the default close
                // animation for this screen.
                a.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
            }
            case 1:
                // Only the text is cleared. setAmount is not called, so nothing else on the
                // activity is reset here.
                a.binding.amountInput.getText().clear();
                return;
            case 2: {
                a.setAmount("500");
                return;
            }
            case 3: {
                a.setAmount("1000");
                return;
            }
            case 4: {
                a.setAmount("2000");
                return;
            }
            case 5: {
                a.setAmount("3000");
                return;
            }
            case 6: {
                a.setAmount("5000");
                return;
            }
            case 7: {
                a.setAmount("7000");
                return;
            }
            // This is the catch-all branch. Any id other than 0 to 7, including 8 and up and
            // negative ids, sets 10000.
            default: {
                a.setAmount("10000");
                return;
            }
        }
    }
}
