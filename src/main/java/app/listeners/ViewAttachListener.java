package app.listeners;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Removes itself once the view is attached and then passes the view to ViewCompat.requestApplyInsets.
 * Every action behaves the same; detaching does nothing.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int action;

    public ViewAttachListener(int action) {
        this.action = action;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Both branches are the same. The listener removes itself before calling ViewCompat.requestApplyInsets, so it
        // fires at most once per registration, even if the view is attached again.
        switch (action) {
            case 0:
                view.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(view);
                break;
            default:
                view.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(view);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
