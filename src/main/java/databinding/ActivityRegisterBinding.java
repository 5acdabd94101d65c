/*
 * Binds the registration screen's seventeen child views plus its ConstraintLayout root. inflate
 * builds the layout and calls bind. bind walks a fixed id array, stores each view by index and
 * then casts each index to the type its constructor slot expects. Several fields are second names
 * for the same view, so a change through one name is visible through the others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the registration screen (layout activity_register). The listeners read the password field as passwordInput and its
 * eye icon as visibilityIcon and clearButton (the same views as passInput and passwordToggle).
 */
public final class ActivityRegisterBinding {

    public final ConstraintLayout root;
    public final LinearLayout topContainer;
    public final TextView headerFirst;
    public final TextView headerSecond;
    public final TextView headerThird;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout registerPanel;
    public final EditText numberInput;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText passInput;
    /**
     * passwordInput is the same EditText as passInput.
     */
    public final EditText passwordInput;
    public final ImageView passwordToggle;
    public final ImageView visibilityIcon;
    /**
     * visibilityIcon and clearButton are both passwordToggle, so one click listener set on any of
     * the three names replaces one set on another.
     */
    public final ImageView clearButton;
    public final Button proceedLabel;
    public final TextView captionText;
    public final TextView transferButton;
    public final TextView usernameView;
    public final TextView sportButton;

    public ActivityRegisterBinding(ConstraintLayout root, LinearLayout topContainer, TextView headerFirst,
                                   TextView headerSecond, TextView headerThird, TextView titleText,
                                   TextView subtitleText, LinearLayout registerPanel, EditText numberInput,
                                   EditText nameInput, EditText emailInput, EditText passInput,
                                   ImageView passwordToggle, Button proceedLabel, TextView captionText,
                                   TextView transferButton, TextView usernameView, TextView sportButton) {
        this.root = root;
        this.topContainer = topContainer;
        this.headerFirst = headerFirst;
        this.headerSecond = headerSecond;
        this.headerThird = headerThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.registerPanel = registerPanel;
        this.numberInput = numberInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passInput = passInput;
        this.passwordInput = passInput;
        this.passwordToggle = passwordToggle;
        this.visibilityIcon = passwordToggle;
        this.clearButton = passwordToggle;
        this.proceedLabel = proceedLabel;
        this.captionText = captionText;
        this.transferButton = transferButton;
        this.usernameView = usernameView;
        this.sportButton = sportButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout's own root to cast; attaching happens
        // by hand when asked.
        View view = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityRegisterBinding bind(View view) {
        // The id order must match the constructor order after root. Index 7 register_mobile goes
        // to numberInput, 9 register_email to emailInput, 10 register_password to passInput, 11 to
        // passwordToggle and 12 btnProceed to proceedLabel. A new view needs its id and a matching
        // cast at the same index.
        int[] ids = {R.id.topContainer, R.id.headerFirst, R.id.headerSecond, R.id.headerThird, R.id.titleText,
                R.id.subtitleText, R.id.registerPanel, R.id.register_mobile, R.id.register_name,
                R.id.register_email, R.id.register_password, R.id.passwordToggle, R.id.btnProceed,
                R.id.captionText, R.id.transferButton, R.id.usernameView, R.id.sportButton};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.findChildViewById(view, ids[i]);
            // Throws at the first absent id, so views after it are never looked up and found is
            // complete only when the loop finishes.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(ids[i]));
            }
        }
        // The casts are unchecked: a view of an unexpected type at some index throws
        // ClassCastException instead of the missing-view error.
        return new ActivityRegisterBinding((ConstraintLayout) view, (LinearLayout) found[0], (TextView) found[1],
                (TextView) found[2], (TextView) found[3], (TextView) found[4], (TextView) found[5],
                (LinearLayout) found[6], (EditText) found[7], (EditText) found[8], (EditText) found[9],
                (EditText) found[10], (ImageView) found[11], (Button) found[12], (TextView) found[13],
                (TextView) found[14], (TextView) found[15], (TextView) found[16]);
    }
}
