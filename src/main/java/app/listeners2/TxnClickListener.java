/*
 * Click handler for a txn activity: action 0 finishes it with a fade transition, and any other
 * value opens the binding's spinner by performing a click on it.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import og.newlife.txn;

public final class TxnClickListener
implements View.OnClickListener {
    public final txn activity;
    public final int action;

    public TxnClickListener(txn statementsActivity, int action) {
        this.action = action;
        this.activity = statementsActivity;
    }

    @Override
    public final void onClick(View view) {
        txn activity = this.activity;
        switch (this.action) {
            default: {
                ((AppCompatSpinner) activity.binding.spinner).performClick();
                break;
            }
            case 0: {
                activity.finish();
                activity.overridePendingTransition(og.newlife.R.anim.fade_enter, og.newlife.R.anim.fade_exit);
            }
        }
    }
}
