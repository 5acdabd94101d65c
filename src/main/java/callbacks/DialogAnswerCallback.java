/*
 * Delivers one yes-or-no answer from a dialog back to its caller.
 */
package callbacks;

/**
 * Answer of an AlertDialogHelper dialog: true for the positive button, false otherwise.
 */
public interface DialogAnswerCallback {
    void onConfirm(boolean confirmed);
}
