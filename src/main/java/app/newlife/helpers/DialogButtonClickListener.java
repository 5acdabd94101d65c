/*
 * Handles the buttons of the exit and confirm dialogs. Each click marks the helper handled,
 * dismisses the dialog and then calls its DialogAnswerCallback. Codes 0, 2 and 4 answer true.
 * Codes 1 and 3 and any other value answer false, so showExitDialog's 5 reaches the default
 * branch. The helper must come from the callback constructor.
 */
package app.newlife.helpers;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int action;

    public final AlertDialogHelper dialog;

    public DialogButtonClickListener(AlertDialogHelper dialog, int action) {

        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:

                // handled is marked before dismiss(), so it is already true when any dismiss
                // handling runs.
                dialog.handled = true;
                dialog.dialog.dismiss();
                dialog.callback.onConfirm(true);

                break;
            case 1:
                dialog.handled = true;
                dialog.dialog.dismiss();
                dialog.callback.onConfirm(false);
                break;
            case 2:
                dialog.handled = true;
                dialog.dialog.dismiss();
                dialog.callback.onConfirm(true);
                break;
            case 3:
                dialog.handled = true;
                dialog.dialog.dismiss();
                dialog.callback.onConfirm(false);
                break;
            case 4:
                dialog.handled = true;
                dialog.dialog.dismiss();
                dialog.callback.onConfirm(true);
                break;
            default:
                dialog.handled = true;
                dialog.dialog.dismiss();
                dialog.callback.onConfirm(false);
                break;
        }
    }
}
