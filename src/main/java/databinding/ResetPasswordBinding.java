/*
 * Holds final references to the reset-password screen's views: form, two password inputs, rule
 * text, submit button and several header and title texts. It has no inflate or bind; the caller
 * finds each view and passes all thirteen in constructor order. getRoot returns the root field.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the reset-password screen (layout activity_reset_password). The root is passed
 * twice: root and contentLayout are the same view.
 */
public final class ResetPasswordBinding {

    public final ConstraintLayout root;
    public final LinearLayout formLayout;
    public final Button submitButton;
    public final EditText confirmInput;
    public final TextView ruleText;
    public final ConstraintLayout contentLayout;
    public final EditText passwordInput;
    public final TextView titleStart;
    public final TextView titleEnd;
    public final TextView headerCenter;
    public final TextView headerEnd;
    public final TextView divider;
    public final TextView headerStart;

    /**
     * Assigns every argument to its field unchanged, with no checks. passwordInput and
     * confirmInput are both EditText, and root and contentLayout are both ConstraintLayout, so
     * swapping either pair compiles and silently sends reads to the wrong view. Whatever view is
     * passed as contentLayout is the one stored there.
     */
    public ResetPasswordBinding(ConstraintLayout root, LinearLayout formLayout, Button submitButton,
                                EditText confirmInput, TextView ruleText, ConstraintLayout contentLayout,
                                EditText passwordInput, TextView titleStart, TextView titleEnd,
                                TextView headerCenter, TextView headerEnd, TextView divider, TextView headerStart) {
        this.root = root;
        this.formLayout = formLayout;
        this.submitButton = submitButton;
        this.confirmInput = confirmInput;
        this.ruleText = ruleText;
        this.contentLayout = contentLayout;
        this.passwordInput = passwordInput;
        this.titleStart = titleStart;
        this.titleEnd = titleEnd;
        this.headerCenter = headerCenter;
        this.headerEnd = headerEnd;
        this.divider = divider;
        this.headerStart = headerStart;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
