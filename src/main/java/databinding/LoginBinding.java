/*
 * Stores the views of the login screen for its listeners. The caller supplies every view, since
 * this class has no inflate or bind. Several views are kept under two or three names that all
 * refer to one object, so state set through any of those names is seen through all of them.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the login screen (layout activity_login). The root is passed twice; the
 * listeners read some views under a second name (root, passwordInput, visibilityIcon, clearIcon).
 */
public final class LoginBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout loginLayout;
    public final LinearLayout buttonRow;
    public final Button loginButton;
    public final TextView whatsappText;
    public final TextView emailText;
    public final TextView infoText;
    public final Button secondaryButton;
    public final EditText passwordEdit;
    public final EditText passwordInput;
    public final TextView forgotText;
    public final EditText mobileEdit;
    public final AppCompatCheckBox rememberCheck;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView headerText1;
    public final TextView headerText2;
    public final TextView dividerView;
    public final TextView headerText3;
    public final ImageView passwordToggle;
    public final ImageView visibilityIcon;
    public final ImageView clearIcon;

    /**
     * Parameter order differs from field order: the root comes first and loginLayout tenth, after
     * forgotText. Callers must pass arguments in this list's order. No argument is checked for
     * null.
     */
    public LoginBinding(ConstraintLayout root, LinearLayout buttonRow, Button loginButton, TextView whatsappText,
                        TextView emailText, TextView infoText, Button secondaryButton, EditText passwordEdit,
                        TextView forgotText, ConstraintLayout loginLayout, EditText mobileEdit,
                        AppCompatCheckBox rememberCheck, TextView titleText, TextView subtitleText,
                        TextView headerText1, TextView headerText2, TextView dividerView, TextView headerText3,
                        ImageView passwordToggle) {
        this.root = root;
        this.rootLayout = root;
        this.loginLayout = loginLayout;
        this.buttonRow = buttonRow;
        this.loginButton = loginButton;
        this.whatsappText = whatsappText;
        this.emailText = emailText;
        this.infoText = infoText;
        this.secondaryButton = secondaryButton;
        this.passwordEdit = passwordEdit;
        // passwordInput is the same EditText as passwordEdit, so text read through either name is
        // identical.
        this.passwordInput = passwordEdit;
        this.forgotText = forgotText;
        this.mobileEdit = mobileEdit;
        this.rememberCheck = rememberCheck;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerText1 = headerText1;
        this.headerText2 = headerText2;
        this.dividerView = dividerView;
        this.headerText3 = headerText3;
        this.passwordToggle = passwordToggle;
        // visibilityIcon and clearIcon both hold passwordToggle. One ImageView keeps a single
        // click listener and a single image, so setting either through any of the three names
        // replaces what another name set.
        this.visibilityIcon = passwordToggle;
        this.clearIcon = passwordToggle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
