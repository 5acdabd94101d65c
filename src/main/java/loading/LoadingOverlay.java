/*
 * The overlay is built on the first true call, attached to root's top view when it has no parent,
 * and then kept attached, so later calls only toggle its visibility. show and setShowing are other
 * names for setLoading.
 */
package loading;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A blocking progress overlay over a screen: a dimmed, click-absorbing layer with a centred
 * spinner, laid over root's window (or over root itself while root is not attached yet).
 */
public class LoadingOverlay {
    public final View root;
    private FrameLayout overlay;

    public LoadingOverlay(View root) {
        this.root = root;
    }

    public void setLoading(boolean loading) {
        if (loading) {
            // Built once and reused, so repeated shows never stack extra layers.
            if (overlay == null) {
                overlay = new FrameLayout(root.getContext());
                // Black at alpha 96 of 255 dims the screen to about 38 percent.
                overlay.setBackgroundColor(Color.argb(96, 0, 0, 0));
                // Clickable and focusable, so taps and focus stop at the overlay and never reach
                // the views beneath.
                overlay.setClickable(true);
                overlay.setFocusable(true);
                ProgressBar spinner = new ProgressBar(root.getContext());
                overlay.addView(spinner, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            if (overlay.getParent() == null) {
                View top = root.getRootView();
                // A top view that is not a ViewGroup cannot hold the overlay, so it stays
                // unattached and showing it has no effect on screen.
                if (top instanceof ViewGroup) {
                    ((ViewGroup) top).addView(overlay, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            overlay.setVisibility(View.VISIBLE);
            overlay.bringToFront();
        } else if (overlay != null) {
            // Hidden with GONE but left attached; a false call before any true call does nothing.
            overlay.setVisibility(View.GONE);
        }
    }

    public void show(boolean loading) {
        setLoading(loading);
    }

    public void setShowing(boolean loading) {
        setLoading(loading);
    }
}
