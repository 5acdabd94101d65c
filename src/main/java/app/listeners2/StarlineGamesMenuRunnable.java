/*
 * Carries out a starlinegames menu choice when run. Codes 0, 1 and 2 open settings,
 * starplayhistory and txn with a fade transition, leaving the menu screen underneath. Any other
 * code asks through AlertDialogHelper whether to close the application.
 */
package app.listeners2;

import android.content.Intent;

import com.evlenix.settings;

import app.newlife.helpers.AlertDialogHelper;
import og.newlife.starlinegames;
import og.newlife.starplayhistory;
import og.newlife.txn;

public final class StarlineGamesMenuRunnable implements Runnable {
    public final starlinegames activity;
    public final int action;

    public StarlineGamesMenuRunnable(starlinegames starlinegames, int action) {
        this.action = action;
        this.activity = starlinegames;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                // The helper is given both the context held in activity.activity and the screen
                // itself.
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this.activity.activity, this.activity);
                alertDialogHelper.showExitDialog("Are you sure? The Application will be closed.");
                return;
            }
            case 2: {
                this.activity.startActivity(new Intent(this.activity.activity, txn.class));
                this.activity.overridePendingTransition(og.newlife.R.anim.fade_enter, og.newlife.R.anim.fade_exit);
                return;
            }
            case 1: {
                this.activity.startActivity(new Intent(this.activity.activity, starplayhistory.class));
                this.activity.overridePendingTransition(og.newlife.R.anim.fade_enter, og.newlife.R.anim.fade_exit);
                return;
            }
            case 0: {
                this.activity.startActivity(new Intent(this.activity.activity, settings.class));
                this.activity.overridePendingTransition(og.newlife.R.anim.fade_enter, og.newlife.R.anim.fade_exit);
            }
        }
    }
}
