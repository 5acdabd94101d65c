/*
 * Handles the two buttons of showRemoveDialog. It dismisses the dialog first, then passes the row
 * holder and position to the helper's AccountsAdapter: false for action 0 and true for any other
 * action. The helper must come from the adapter constructor, because listener is dereferenced.
 */
package app.newlife.helpers;

import app.listeners.CashoutAccountViewHolder;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int action;
    public final AlertDialogHelper dialog;
    public final CashoutAccountViewHolder item;
    public final int position;

    public ConfirmClickListener(AlertDialogHelper dialog, CashoutAccountViewHolder item, int position, int action) {

        this.action = action;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:

                dialog.dialog.dismiss();
                dialog.listener.onRowAction(item, position, false);
                break;
            default:

                dialog.dialog.dismiss();
                dialog.listener.onRowAction(item, position, true);
                break;
        }


    }
}
