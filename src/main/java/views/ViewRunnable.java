/*
 * Keeps the view and mode passed in as public final fields, fixed at construction. run reads
 * neither of them, so running it has no effect on the view.
 */
package views;

import android.view.View;

/**
 * Runnable that SpinnerSelectListener (mode 0) posts on the option spinner's selected row after
 * the "select" entry is picked again. It does nothing with the row.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int mode;

    public ViewRunnable(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
