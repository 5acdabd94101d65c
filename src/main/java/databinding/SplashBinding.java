/*
 * Holds final references to the splash screen's root, logo row and five text views. It has no
 * inflate or bind, so the caller supplies every view in constructor order.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the splash screen (layout activity_launch): root, logo row, the three header
 * texts, the version line and the message line.
 */
public final class SplashBinding {

    public final ConstraintLayout root;
    public final LinearLayout logoLayout;
    public final TextView headerStart;
    public final TextView versionText;
    public final TextView messageText;
    public final TextView headerCenter;
    public final TextView headerEnd;

    /**
     * Stores the arguments with no null checks. Five parameters are TextViews, so their order
     * alone decides which field each view lands in.
     */
    public SplashBinding(ConstraintLayout root, LinearLayout logoLayout, TextView headerStart, TextView versionText,
                         TextView messageText, TextView headerCenter, TextView headerEnd) {
        this.root = root;
        this.logoLayout = logoLayout;
        this.headerStart = headerStart;
        this.versionText = versionText;
        this.messageText = messageText;
        this.headerCenter = headerCenter;
        this.headerEnd = headerEnd;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
