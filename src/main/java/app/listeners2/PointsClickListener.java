/*
 * Handles clicks on the wshow points-transfer screen. Code 0 returns to mainGames in a fresh task
 * and closes wshow. Any other code validates the typed points before a confirmation dialog from
 * AlertDialogHelper is shown. The points are checked against the "minPointTransfer" app data value
 * and against the screen's pointBalance, in that order.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.evlenix.mainGames;

import app.newlife.helpers.AlertDialogHelper;
import app.newlife.helpers.AppUtils;
import og.newlife.wshow;

public final class PointsClickListener implements View.OnClickListener {

    // selects which of the screen's click handlers this instance runs
    public final int action;
    public final wshow screen;

    public PointsClickListener(wshow wshowVar, int i) {
        this.action = i;
        this.screen = wshowVar;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                wshow wshowVar = this.screen;
                // NEW_TASK together with CLEAR_TASK clears the current task's activities, so
                // mainGames starts as the root of a new task. finish and the fade transition then
                // close wshow.
                wshowVar.startActivity(new Intent(wshowVar.activity, mainGames.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                wshowVar.finish();
                wshowVar.overridePendingTransition(og.newlife.R.anim.fade_enter, og.newlife.R.anim.fade_exit);
                break;
            default:
                wshow wshowVar2 = this.screen;
                // Disabling the button first blocks repeated taps. Each failing check turns it
                // back on, while the confirmation branch leaves it disabled.
                wshowVar2.binding.transferButton.setEnabled(false);
                String points = wshowVar2.binding.pointsInput.getText().toString();

                String minTransferPoint = AppUtils.getDataValue("minPointTransfer");

                if (points.isEmpty()) {
                    wshowVar2.binding.transferButton.setEnabled(true);
                    AppUtils.showInfoSnackbar(wshowVar2.binding.rootLayout, "Enter points to be transferred");
                } else if (Integer.parseInt(points) < Integer.parseInt(minTransferPoint)) {
                    wshowVar2.binding.transferButton.setEnabled(true);
                    AppUtils.showInfoSnackbar(wshowVar2.binding.rootLayout, "Transfer points should be " + minTransferPoint + " or grater");
                } else if (Integer.parseInt(wshowVar2.pointBalance) - Integer.parseInt(points) < 0) {
                    wshowVar2.binding.transferButton.setEnabled(true);
                    AppUtils.showInfoSnackbar(wshowVar2.binding.rootLayout, "Insufficient points for transfer");
                } else {
                    new AlertDialogHelper(wshowVar2.activity, wshowVar2).showExitDialog("Are you sure?\n\nTransferring " + points + " points to another account named : " + wshowVar2.registeredName);
                }
                break;
        }
    }
}
