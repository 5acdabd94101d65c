/*
 * Holds typed references to every view of the bet-entry layout, so callers reach each view through
 * a field instead of looking it up again. A caller either uses inflate, which inflates the layout
 * and hands the new tree to bind, or calls bind on a tree it already has. bind looks up each
 * required child in a fixed order and builds the binding, or throws on the first view that is
 * absent. The constructor stores each view once and then copies several into second fields. Both
 * names then point to the same object, so a change made through one is seen through the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the Starline bet screen (layout activity_starline_game_point), with the
 * aliases its listeners read.
 */
public final class GamePointLayoutBinding {

    /**
     * Root of the tree, taken from the view passed to bind rather than found by id. bind casts
     * that view, so the top element of the layout has to be a ConstraintLayout or bind fails with
     * a ClassCastException.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final TextView balanceText;
    public final ConstraintLayout mainLayout;
    public final TextView headerText;
    public final AppCompatSpinner gameTypeSpinner;
    public final ConstraintLayout selectorLayout;
    public final LinearLayout inputLayout;
    public final TextView labelText;
    public final AutoCompleteTextView digitInput;
    public final EditText pointsInput;
    public final Button secondaryButton;
    public final LinearLayout optionsLayout;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final ConstraintLayout listContainer;
    public final RecyclerView betsRecycler;
    public final ConstraintLayout summaryLayout;
    public final TextView summaryText;
    public final ConstraintLayout resetLayout;
    public final ConstraintLayout confirmLayout;
    public final TextView footerText;
    public final Button submitButton;

    // The same views under the names other files read them by.
    public final ConstraintLayout rootLayout;
    /**
     * recyclerView is betsRecycler, so an adapter set through either name is the one both see.
     */
    public final RecyclerView recyclerView;
    /**
     * addButton and actionButton both hold secondaryButton. A View keeps a single OnClickListener,
     * so a listener set through any of the three names replaces one set through another.
     */
    public final Button addButton;
    public final Button actionButton;
    /**
     * These follow constructor order: singleCheck is firstCheckBox, doubleCheck is secondCheckBox
     * and tripleCheck is thirdCheckBox, so checked state read under either name is the same.
     */
    public final CheckBox singleCheck;
    public final CheckBox doubleCheck;
    public final CheckBox tripleCheck;
    /**
     * footerLayout is confirmLayout and helperView is resetLayout; neither alias has a view of its
     * own in the layout.
     */
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout helperView;

    /**
     * Takes the views in the same order bind finds them. It does no lookups and no null checks, so
     * whatever is passed in is stored as given. The class's own fields are set first and the
     * aliases last.
     */
    public GamePointLayoutBinding(ConstraintLayout root, ConstraintLayout headerLayout, TextView titleText, TextView balanceText, ConstraintLayout mainLayout, TextView headerText, AppCompatSpinner gameTypeSpinner, ConstraintLayout selectorLayout, LinearLayout inputLayout, TextView labelText, AutoCompleteTextView digitInput, EditText pointsInput, Button secondaryButton, LinearLayout optionsLayout, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, ConstraintLayout listContainer, RecyclerView betsRecycler, ConstraintLayout summaryLayout, TextView summaryText, ConstraintLayout resetLayout, ConstraintLayout confirmLayout, TextView footerText, Button submitButton) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.mainLayout = mainLayout;
        this.headerText = headerText;
        this.gameTypeSpinner = gameTypeSpinner;
        this.selectorLayout = selectorLayout;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.digitInput = digitInput;
        this.pointsInput = pointsInput;
        this.secondaryButton = secondaryButton;
        this.optionsLayout = optionsLayout;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.listContainer = listContainer;
        this.betsRecycler = betsRecycler;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.resetLayout = resetLayout;
        this.confirmLayout = confirmLayout;
        this.footerText = footerText;
        this.submitButton = submitButton;
        // Each alias from here on reuses a parameter already stored above, so no extra views are
        // needed and the two names can never refer to different objects.
        this.rootLayout = root;
        this.recyclerView = betsRecycler;
        this.addButton = secondaryButton;
        this.actionButton = secondaryButton;
        this.singleCheck = firstCheckBox;
        this.doubleCheck = secondCheckBox;
        this.tripleCheck = thirdCheckBox;
        this.footerLayout = confirmLayout;
        this.helperView = resetLayout;
    }

    /**
     * Returns the same object held in root and rootLayout, for passing to setContentView or adding
     * to a container.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from a container and
     * the caller has to add it somewhere.
     */
    public static GamePointLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed so that the root's layout params come from it. Attaching is always
     * false here, and the view is added by hand only when attachToParent is true, which needs a
     * non-null parent or addView throws. bind runs after that add, so if a view is missing the
     * exception comes with the root already inside parent.
     */
    public static GamePointLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_starline_game_point, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks each required view up inside a labelled block. The first lookup that fails breaks out
     * to the throw, so only the first absent view is reported even when several are missing. On
     * success the whole set goes to the constructor in a single call.
     */
    public static GamePointLayoutBinding bind(View view) {
        // id always holds the id of the last lookup, so the throw below names the view that was
        // not found. Every path to the throw sets id first; the starting value only makes the
        // variable definitely assigned.
        int id = 0;
        missing: {
            id = R.id.headerLayout;
            // A null result counts as a missing view: the break skips every later lookup and the
            // return, and control lands on the throw.
            ConstraintLayout headerLayout = ViewFinder.findChildViewById(view, id);
            if (headerLayout == null) {
                break missing;
            }
            id = R.id.titleText;
            TextView titleText = ViewFinder.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = R.id.balanceText;
            TextView balanceText = ViewFinder.findChildViewById(view, id);
            if (balanceText == null) {
                break missing;
            }
            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewFinder.findChildViewById(view, id);
            if (mainLayout == null) {
                break missing;
            }
            id = R.id.headerText;
            TextView headerText = ViewFinder.findChildViewById(view, id);
            if (headerText == null) {
                break missing;
            }
            id = R.id.gameTypeSpinner;
            AppCompatSpinner gameTypeSpinner = ViewFinder.findChildViewById(view, id);
            if (gameTypeSpinner == null) {
                break missing;
            }
            id = R.id.selectorLayout;
            ConstraintLayout selectorLayout = ViewFinder.findChildViewById(view, id);
            if (selectorLayout == null) {
                break missing;
            }
            id = R.id.inputLayout;
            LinearLayout inputLayout = ViewFinder.findChildViewById(view, id);
            if (inputLayout == null) {
                break missing;
            }
            id = R.id.labelText;
            TextView labelText = ViewFinder.findChildViewById(view, id);
            if (labelText == null) {
                break missing;
            }
            id = R.id.digitInput;
            AutoCompleteTextView digitInput = ViewFinder.findChildViewById(view, id);
            if (digitInput == null) {
                break missing;
            }
            id = R.id.pointsInput;
            EditText pointsInput = ViewFinder.findChildViewById(view, id);
            if (pointsInput == null) {
                break missing;
            }
            id = R.id.secondaryButton;
            // This single lookup feeds three fields: secondaryButton, addButton and actionButton.
            Button secondaryButton = ViewFinder.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missing;
            }
            id = R.id.optionsLayout;
            LinearLayout optionsLayout = ViewFinder.findChildViewById(view, id);
            if (optionsLayout == null) {
                break missing;
            }
            id = R.id.firstCheckBox;
            CheckBox firstCheckBox = ViewFinder.findChildViewById(view, id);
            if (firstCheckBox == null) {
                break missing;
            }
            id = R.id.secondCheckBox;
            CheckBox secondCheckBox = ViewFinder.findChildViewById(view, id);
            if (secondCheckBox == null) {
                break missing;
            }
            id = R.id.thirdCheckBox;
            CheckBox thirdCheckBox = ViewFinder.findChildViewById(view, id);
            if (thirdCheckBox == null) {
                break missing;
            }
            id = R.id.listContainer;
            ConstraintLayout listContainer = ViewFinder.findChildViewById(view, id);
            if (listContainer == null) {
                break missing;
            }
            id = R.id.betsRecycler;
            // betsRecycler is found once and is also exposed as recyclerView.
            RecyclerView betsRecycler = ViewFinder.findChildViewById(view, id);
            if (betsRecycler == null) {
                break missing;
            }
            id = R.id.summaryLayout;
            ConstraintLayout summaryLayout = ViewFinder.findChildViewById(view, id);
            if (summaryLayout == null) {
                break missing;
            }
            id = R.id.summaryText;
            TextView summaryText = ViewFinder.findChildViewById(view, id);
            if (summaryText == null) {
                break missing;
            }
            id = R.id.resetLayout;
            ConstraintLayout resetLayout = ViewFinder.findChildViewById(view, id);
            if (resetLayout == null) {
                break missing;
            }
            id = R.id.confirmLayout;
            ConstraintLayout confirmLayout = ViewFinder.findChildViewById(view, id);
            if (confirmLayout == null) {
                break missing;
            }
            id = R.id.footerText;
            TextView footerText = ViewFinder.findChildViewById(view, id);
            if (footerText == null) {
                break missing;
            }
            id = R.id.submitButton;
            Button submitButton = ViewFinder.findChildViewById(view, id);
            if (submitButton == null) {
                break missing;
            }
            // Reached only when all twenty-four lookups succeeded. The passed view itself becomes
            // root, and the cast throws ClassCastException if that view is not a ConstraintLayout.
            return new GamePointLayoutBinding((ConstraintLayout) view, headerLayout, titleText, balanceText, mainLayout, headerText, gameTypeSpinner, selectorLayout, inputLayout, labelText, digitInput, pointsInput, secondaryButton, optionsLayout, firstCheckBox, secondCheckBox, thirdCheckBox, listContainer, betsRecycler, summaryLayout, summaryText, resetLayout, confirmLayout, footerText, submitButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name,
        // so if pointsInput was the first lookup to fail, the message ends in id/pointsInput
        // instead of a raw number.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
