/*
 * Looks up every view of the activity_pinlock layout by id and keeps the references in final
 * fields, so callers never call findViewById themselves. The path runs from inflate to bind to the
 * constructor: inflate creates the layout, bind resolves each child id and checks it, and the
 * constructor only stores what it is given. Every view is required, and bind checks the ids in the
 * order the fields are declared. A null lookup stops binding at once with a NullPointerException
 * whose message names the resource that failed. The fields are set once and never reassigned, so
 * one binding always points at the views of the single layout it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlenix.R;

import views.ViewFinder;

/**
 * Views of the mPIN screen (layout activity_pinlock).
 */
public final class PinlockBinding {

    /**
     * The layout root itself, the same object bind received, cast to ConstraintLayout; getRoot
     * returns it as the view to display.
     */
    public final ConstraintLayout root;
    /**
     * The five header and status TextViews are resolved first in bind, so a missing header id
     * fails before any other view is looked up.
     */
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final TextView headerNote;
    public final TextView statusText;
    public final TextView subtitleText;
    /**
     * The only editable view in the binding; the rest of the screen is TextViews, FrameLayouts and
     * plain Views.
     */
    public final EditText pinInput;
    /**
     * The four digit views are typed as plain View, so bind accepts any view class under these
     * ids, and callers get only View methods unless they cast.
     */
    public final View firstDigit;
    public final View secondDigit;
    public final View thirdDigit;
    public final View fourthDigit;
    /**
     * Twelve FrameLayouts, key0Layout to key11Layout, held apart from the twelve TextViews below;
     * the binding does not pair a layout with a button, it only holds whatever each id resolved
     * to.
     */
    public final FrameLayout key0Layout;
    public final FrameLayout key1Layout;
    public final FrameLayout key2Layout;
    public final FrameLayout key3Layout;
    public final FrameLayout key4Layout;
    public final FrameLayout key5Layout;
    public final FrameLayout key6Layout;
    public final FrameLayout key7Layout;
    public final FrameLayout key8Layout;
    public final FrameLayout key9Layout;
    public final FrameLayout key10Layout;
    public final FrameLayout key11Layout;
    /**
     * digit0Button to digit9Button, then deleteButton and clearButton, are all TextViews, so any
     * click handling is set on these text views or their FrameLayouts.
     */
    public final TextView digit0Button;
    public final TextView digit1Button;
    public final TextView digit2Button;
    public final TextView digit3Button;
    public final TextView digit4Button;
    public final TextView digit5Button;
    public final TextView digit6Button;
    public final TextView digit7Button;
    public final TextView digit8Button;
    public final TextView digit9Button;
    public final TextView deleteButton;
    public final TextView clearButton;
    /**
     * errorLayout is typed TextView despite its name, so callers set its text directly rather than
     * looking inside it for children.
     */
    public final TextView errorLayout;

    /**
     * Stores each argument with no null check; only bind guarantees non-null views, so a binding
     * built directly with this constructor can hold nulls. Many parameters share a type, so
     * swapping two TextView arguments compiles and silently crosses the fields.
     */
    public PinlockBinding(ConstraintLayout root, TextView headerTitle, TextView headerSubtitle, TextView headerNote, TextView statusText, TextView subtitleText, EditText pinInput, View firstDigit, View secondDigit, View thirdDigit, View fourthDigit, FrameLayout key0Layout, FrameLayout key1Layout, FrameLayout key2Layout, FrameLayout key3Layout, FrameLayout key4Layout, FrameLayout key5Layout, FrameLayout key6Layout, FrameLayout key7Layout, FrameLayout key8Layout, FrameLayout key9Layout, FrameLayout key10Layout, FrameLayout key11Layout, TextView digit0Button, TextView digit1Button, TextView digit2Button, TextView digit3Button, TextView digit4Button, TextView digit5Button, TextView digit6Button, TextView digit7Button, TextView digit8Button, TextView digit9Button, TextView deleteButton, TextView clearButton, TextView errorLayout) {
        this.root = root;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerNote = headerNote;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.pinInput = pinInput;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
        this.fourthDigit = fourthDigit;
        this.key0Layout = key0Layout;
        this.key1Layout = key1Layout;
        this.key2Layout = key2Layout;
        this.key3Layout = key3Layout;
        this.key4Layout = key4Layout;
        this.key5Layout = key5Layout;
        this.key6Layout = key6Layout;
        this.key7Layout = key7Layout;
        this.key8Layout = key8Layout;
        this.key9Layout = key9Layout;
        this.key10Layout = key10Layout;
        this.key11Layout = key11Layout;
        this.digit0Button = digit0Button;
        this.digit1Button = digit1Button;
        this.digit2Button = digit2Button;
        this.digit3Button = digit3Button;
        this.digit4Button = digit4Button;
        this.digit5Button = digit5Button;
        this.digit6Button = digit6Button;
        this.digit7Button = digit7Button;
        this.digit8Button = digit8Button;
        this.digit9Button = digit9Button;
        this.deleteButton = deleteButton;
        this.clearButton = clearButton;
        this.errorLayout = errorLayout;
    }

    /**
     * Returns the same object as the root field; the result is the view to display or attach.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Calls the three-argument form with no parent and no attach. LayoutInflater then has no
     * parent to build the root's layout params from, so the layout_ attributes on the XML root are
     * not applied until the view is added somewhere.
     */
    public static PinlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the layout and binds it; when attachToParent is true, the parent gets the new root as
     * its last child before bind runs.
     */
    public static PinlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attach on it returns the parent
        // instead of the layout root, and bind needs the root. Passing parent still lets the
        // root's layout params be built for that parent.
        View view = inflater.inflate(R.layout.activity_pinlock, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, otherwise this
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // If bind throws, a view already added above stays in the parent even though no binding is
        // returned.
        return bind(view);
    }

    /**
     * Resolves all 35 child views under view and builds the binding. The checks are sequential and
     * fail-fast: the first id that yields null ends the method, and later ids are never looked up.
     */
    public static PinlockBinding bind(View view) {
        // missingId always holds the id of the lookup in progress, so the error message names
        // exactly the view that failed. The initial 0 is overwritten before any use.
        int missingId = 0;
        missingId = R.id.headerTitle;
        TextView headerTitle = ViewFinder.findChildViewById(view, missingId);
        if (headerTitle == null) {
            // getResourceName turns the numeric id back into its "package:id/name" form. If
            // headerTitle is missing, for example, the message ends in ":id/headerTitle", not in a
            // number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.headerSubtitle;
        TextView headerSubtitle = ViewFinder.findChildViewById(view, missingId);
        if (headerSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.headerNote;
        TextView headerNote = ViewFinder.findChildViewById(view, missingId);
        if (headerNote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.statusText;
        TextView statusText = ViewFinder.findChildViewById(view, missingId);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.subtitleText;
        TextView subtitleText = ViewFinder.findChildViewById(view, missingId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.pinInput;
        EditText pinInput = ViewFinder.findChildViewById(view, missingId);
        if (pinInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // The four digit views are checked next; a missing fourthDigit throws only after all
        // header texts and pinInput have resolved.
        missingId = R.id.firstDigit;
        View firstDigit = ViewFinder.findChildViewById(view, missingId);
        if (firstDigit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.secondDigit;
        View secondDigit = ViewFinder.findChildViewById(view, missingId);
        if (secondDigit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.thirdDigit;
        View thirdDigit = ViewFinder.findChildViewById(view, missingId);
        if (thirdDigit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.fourthDigit;
        View fourthDigit = ViewFinder.findChildViewById(view, missingId);
        if (fourthDigit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // All twelve key layouts must exist, from key0Layout to key11Layout; removing any key
        // container from the layout makes bind throw here rather than leave a null field.
        missingId = R.id.key0Layout;
        FrameLayout key0Layout = ViewFinder.findChildViewById(view, missingId);
        if (key0Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key1Layout;
        FrameLayout key1Layout = ViewFinder.findChildViewById(view, missingId);
        if (key1Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key2Layout;
        FrameLayout key2Layout = ViewFinder.findChildViewById(view, missingId);
        if (key2Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key3Layout;
        FrameLayout key3Layout = ViewFinder.findChildViewById(view, missingId);
        if (key3Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key4Layout;
        FrameLayout key4Layout = ViewFinder.findChildViewById(view, missingId);
        if (key4Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key5Layout;
        FrameLayout key5Layout = ViewFinder.findChildViewById(view, missingId);
        if (key5Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key6Layout;
        FrameLayout key6Layout = ViewFinder.findChildViewById(view, missingId);
        if (key6Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key7Layout;
        FrameLayout key7Layout = ViewFinder.findChildViewById(view, missingId);
        if (key7Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key8Layout;
        FrameLayout key8Layout = ViewFinder.findChildViewById(view, missingId);
        if (key8Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key9Layout;
        FrameLayout key9Layout = ViewFinder.findChildViewById(view, missingId);
        if (key9Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key10Layout;
        FrameLayout key10Layout = ViewFinder.findChildViewById(view, missingId);
        if (key10Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.key11Layout;
        FrameLayout key11Layout = ViewFinder.findChildViewById(view, missingId);
        if (key11Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Digit buttons are checked in numeric order from 0 to 9, so with two of them missing the
        // message names the lower digit.
        missingId = R.id.digit0Button;
        TextView digit0Button = ViewFinder.findChildViewById(view, missingId);
        if (digit0Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit1Button;
        TextView digit1Button = ViewFinder.findChildViewById(view, missingId);
        if (digit1Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit2Button;
        TextView digit2Button = ViewFinder.findChildViewById(view, missingId);
        if (digit2Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit3Button;
        TextView digit3Button = ViewFinder.findChildViewById(view, missingId);
        if (digit3Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit4Button;
        TextView digit4Button = ViewFinder.findChildViewById(view, missingId);
        if (digit4Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit5Button;
        TextView digit5Button = ViewFinder.findChildViewById(view, missingId);
        if (digit5Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit6Button;
        TextView digit6Button = ViewFinder.findChildViewById(view, missingId);
        if (digit6Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit7Button;
        TextView digit7Button = ViewFinder.findChildViewById(view, missingId);
        if (digit7Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit8Button;
        TextView digit8Button = ViewFinder.findChildViewById(view, missingId);
        if (digit8Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.digit9Button;
        TextView digit9Button = ViewFinder.findChildViewById(view, missingId);
        if (digit9Button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // deleteButton and clearButton come after all ten digit buttons, so a layout lacking a
        // digit button reports that digit, even when these two are also gone.
        missingId = R.id.deleteButton;
        TextView deleteButton = ViewFinder.findChildViewById(view, missingId);
        if (deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        missingId = R.id.clearButton;
        TextView clearButton = ViewFinder.findChildViewById(view, missingId);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // errorLayout is the last check; once it passes, every field is non-null.
        missingId = R.id.errorLayout;
        TextView errorLayout = ViewFinder.findChildViewById(view, missingId);
        if (errorLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // The root cast happens only after every child is found. A layout whose children are all
        // present but whose root is not a ConstraintLayout therefore fails here with a
        // ClassCastException, not a NullPointerException. The argument order must match the
        // constructor's parameter list exactly.
        return new PinlockBinding((ConstraintLayout) view, headerTitle, headerSubtitle, headerNote, statusText, subtitleText, pinInput, firstDigit, secondDigit, thirdDigit, fourthDigit, key0Layout, key1Layout, key2Layout, key3Layout, key4Layout, key5Layout, key6Layout, key7Layout, key8Layout, key9Layout, key10Layout, key11Layout, digit0Button, digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button, digit8Button, digit9Button, deleteButton, clearButton, errorLayout);
    }
}
