/*
 * Handles the buttons of a gpoint screen's added-games flow, with the action number picking the
 * step. Action 0 re-enables the submit button and closes confirmDialog. Actions 1 and 2 record
 * pendingAction and ask through AlertDialogHelper before all added games are removed. Any other
 * action forwards the click to the submit button.
 */
package app.listeners2;

import android.view.View;

import app.newlife.helpers.AlertDialogHelper;
import og.newlife.gpoint;

public final class GameDeleteClickListener implements android.view.View.OnClickListener {
    public final gpoint owner;
    public final int action;

    public GameDeleteClickListener(gpoint owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        gpoint owner = this.owner;
        switch (action) {
        case 0:
            owner.binding.submitButton.setEnabled(true);
            owner.confirmDialog.dismiss();
            break;
        case 1:
            int i = gpoint.defaultValue;
            // pendingAction is set before the dialog is shown, and the helper receives owner. With an
            // empty list nothing is asked and returnToOpts runs at once.
            owner.pendingAction = 1;
            if (owner.selectedGames.size() > 0) {
                AlertDialogHelper helper = new AlertDialogHelper(
                        owner.activity, owner);
                helper.showExitDialog("You are about to delete all added games");
            } else {
                owner.returnToOpts();
            }
            break;
        case 2:
            // Unlike action 1, action 2 shows the dialog even when selectedGames is empty.
            owner.pendingAction = 2;
            AlertDialogHelper helper2 = new AlertDialogHelper(owner.activity, owner);
            helper2.showExitDialog("You are about to delete all added games");
            break;
        default:
            owner.binding.submitButton.performClick();
            break;
        }
    }
}
