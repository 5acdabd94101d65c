/*
 * Reports a back-out from the remove dialog. When the dialog is cancelled, it tells the helper's
 * AccountsAdapter that the row action was declined (false), the same outcome as the Cancel button.
 */
package app.newlife.helpers;

import app.listeners.CashoutAccountViewHolder;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final AlertDialogHelper dialog;
    public final CashoutAccountViewHolder item;
    public final int position;

    public DialogCancelListener(AlertDialogHelper dialog, CashoutAccountViewHolder item, int position) {


        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onCancel(DialogInterface dialogInt) {
        dialog.listener.onRowAction(item, position, false);
    }
}
