/*
 * Turns a dialog that closes without an answer into a negative answer: when the AlertDialogHelper
 * is not marked handled, its callback receives onConfirm(false). The helper's handled flag is the
 * only state shared with the button handler, which sets it before dismissing.
 */
package app.newlife.helpers;

import android.content.DialogInterface;

/**
 * Reports onConfirm(false) when the dialog closes without a button click; every action value
 * behaves alike.
 */
public final class AlertDialogDismissListener implements DialogInterface.OnDismissListener {

    public final int action;
    public final AlertDialogHelper dialog;

    public AlertDialogDismissListener(AlertDialogHelper dialog, int action) {

        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInt) {

        switch (this.action) {
            case 0:
                // handled is set by DialogButtonClickListener before dismiss, so a clicked answer
                // is not overridden.
                if (!dialog.handled) {
                    // This fires for every dismissal not preceded by a handled click, such as a
                    // back press, an outside tap or a dismiss() from code.
                    dialog.callback.onConfirm(false);
                    dialog.handled = false;
                }

                break;
            case 1:
                if (!dialog.handled) {
                    dialog.callback.onConfirm(false);
                    dialog.handled = false;
                }
                break;
            default:
                if (!dialog.handled) {
                    dialog.callback.onConfirm(false);
                    dialog.handled = false;
                }
                break;
        }
    }
}
