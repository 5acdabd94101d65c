package callbacks;

/**
 * Answer of an AlertDialogHelper dialog: true for the positive button, false otherwise.
 */
public interface ErrorCallback {
    void onConfirm(boolean confirmed);
}
