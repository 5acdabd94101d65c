/*
 * Deferred action for the apoints screen: id 0 finishes it with a fade, and every other id shows a
 * short toast saying the payment app is not installed.
 */
package app.listeners2;

import android.widget.Toast;

import og.newlife.R;
import og.newlife.apoints;

public final class ExitOrToastRunnable implements Runnable {
    public final int clickId;
    public final apoints activity;

    public ExitOrToastRunnable(apoints activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        apoints a = activity;
        switch (clickId) {
            case 0: {
                a.finish();
                a.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
                return;
            }
            default:
                // The toast takes its context from a.activity, and it is the only branch that
                // leaves the screen open.
                Toast.makeText(a.activity, "Google Pay App is Not Installed", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
