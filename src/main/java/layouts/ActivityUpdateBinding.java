/*
 * Holds the update screen's views as final fields, filled once by the constructor; getRoot returns
 * the same root field for code that expects a binding's getRoot.
 */
package layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the update screen (layout activity_update): its root and the three header texts.
 */
public final class ActivityUpdateBinding {

    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;

    /**
     * Arguments map in order to root, title, subtitle and caption, and none is checked for null.
     */
    public ActivityUpdateBinding(ConstraintLayout root, TextView titleView, TextView subtitleView, TextView captionView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
