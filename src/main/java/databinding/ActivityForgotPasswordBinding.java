/*
 * Holds the forgot-password screen's views as final fields filled only by the constructor. With no
 * inflate or bind, the caller supplies every view in parameter order, and nothing is checked for
 * null. Two fields can alias the root.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the forgot-password screen (layout activity_forgot_password). The root is passed
 * twice: root, statusLayout and rootLayout are the same view.
 */
public final class ActivityForgotPasswordBinding {

    public final LinearLayout root;
    public final LinearLayout inputContainer;
    public final Button submitBtn;
    public final EditText identifierInput;
    public final TextView forgotLink;
    public final TextView descriptionText;
    public final LinearLayout statusLayout;
    public final LinearLayout rootLayout;
    public final TextView titleFirst;
    public final TextView titleSecond;
    public final TextView headerSubtitle;
    public final TextView headerNote;
    public final TextView divider;
    public final TextView headerTitle;

    /**
     * statusLayout is taken as given, so it is the root only when the caller passes the root again
     * in seventh position.
     */
    public ActivityForgotPasswordBinding(LinearLayout root, LinearLayout inputContainer, Button submitBtn,
                                EditText identifierInput, TextView forgotLink, TextView descriptionText,
                                LinearLayout statusLayout, TextView titleFirst, TextView titleSecond,
                                TextView headerSubtitle, TextView headerNote, TextView divider, TextView headerTitle) {
        this.root = root;
        this.inputContainer = inputContainer;
        this.submitBtn = submitBtn;
        this.identifierInput = identifierInput;
        this.forgotLink = forgotLink;
        this.descriptionText = descriptionText;
        this.statusLayout = statusLayout;
        // rootLayout is always the same object as root, whatever else is passed.
        this.rootLayout = root;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.headerSubtitle = headerSubtitle;
        this.headerNote = headerNote;
        this.divider = divider;
        this.headerTitle = headerTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
