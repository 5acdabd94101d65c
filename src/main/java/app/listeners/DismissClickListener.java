/*
 * Closes a dialog when the clicked view is tapped. Both modes end by dismissing the held dialog,
 * so mode changes nothing observable here.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.evlenix.mainGames;

import og.newlife.wpoints;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * The dialog to close. It is fixed at construction, so each listener instance is bound to
     * exactly one dialog.
     */
    public final AlertDialog dialog;
    public final int mode;

    public DismissClickListener(AlertDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }


    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (mode) {

            case 0: {
                int noFlags = mainGames.NO_FLAGS;
                dialog.dismiss();
                return;


            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }

}
