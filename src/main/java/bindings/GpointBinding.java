/*
 * Binds every view of the bet screen in one pass: inflate builds the layout and may attach it, and
 * bind looks up thirty-one child views by id, stopping at the first one missing. Each lookup
 * writes its id into one variable before searching, so the exception after the labelled block
 * names the view that failed. The constructor then stores several views a second or third time
 * under the names other classes read, so each alias and its source are always the same object. All
 * fields are final and set only in the constructor, so a binding never changes after bind returns.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the bet screen (layout activity_gpoint), with the aliases its listeners read. panaInput is the digit field; numberInput (valueInput) is the
 * points field, which the add button sits beside; radioGroup is the session group (type_group).
 */
public final class GpointBinding {

    public final ConstraintLayout root;
    /**
     * Typed as TextView, not Button, so only TextView methods are available through this field.
     */
    public final TextView actionButton;
    public final TextView balanceView;
    public final TextView headerLabel;
    public final ConstraintLayout cardLayout;
    public final RadioGroup radioGroup;
    /**
     * radioLeft holds the open_radio view and radioRight holds the close_radio view.
     */
    public final RadioButton radioLeft;
    public final RadioButton radioRight;
    public final TextView subLabel;
    public final ConstraintLayout pointsLayout;
    /**
     * An AutoCompleteTextView, so it can show drop-down suggestions once it is given an adapter.
     */
    public final AutoCompleteTextView panaInput;
    public final AppCompatSpinner optionSpinner;
    public final Button agmButton;
    public final LinearLayout choiceLayout;
    /**
     * The three single-digit fields, each of which is also stored below under one or two other
     * names.
     */
    public final EditText firstDigitInput;
    public final EditText secondDigitInput;
    public final EditText thirdDigitInput;
    public final LinearLayout panaLayout;
    /**
     * Three separate check boxes rather than a radio group, so single, double and triple can be
     * ticked in any combination.
     */
    public final AppCompatCheckBox singlePanaBox;
    public final AppCompatCheckBox doublePanaBox;
    public final AppCompatCheckBox triplePanaBox;
    public final TextView footerLabel;
    public final EditText pointsInput;
    public final ConstraintLayout pendingLayout;
    /**
     * pendingList is a different RecyclerView from gamesListView; the alias gamesList points at
     * pendingList, not at gamesListView, despite its name.
     */
    public final RecyclerView pendingList;
    public final TextView titleView;
    public final TextView summaryView;
    public final TextView statusView;
    public final RecyclerView gamesListView;
    public final TextView summaryPanel;
    public final ConstraintLayout proceedLayout;
    /**
     * Holds the view whose id is add_button; the field name and the id differ.
     */
    public final Button submitButton;

    // The same views under the names other files read them by.
    public final ConstraintLayout rootLayout;
    public final EditText numberInput;
    public final EditText valueInput;
    /**
     * spinner and selectButton both name optionSpinner; selectButton is a spinner despite its
     * name, so it takes spinner calls, not button calls.
     */
    public final AppCompatSpinner spinner;
    public final AppCompatSpinner selectButton;
    /**
     * choiceInput and choiceDigitInput both name firstDigitInput, secondInput is secondDigitInput,
     * and thirdInput and nextInput both name thirdDigitInput.
     */
    public final EditText choiceInput;
    public final EditText choiceDigitInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText nextInput;
    /**
     * gamesList and gamesLayout are pendingList and pendingLayout; the games_list_view
     * RecyclerView can be reached only as gamesListView.
     */
    public final RecyclerView gamesList;
    public final ConstraintLayout gamesLayout;

    /**
     * Takes the views in bind's lookup order; the aliases are set here from those parameters
     * rather than passed in, so each alias always equals its source view.
     */
    public GpointBinding(ConstraintLayout root, TextView actionButton, TextView balanceView, TextView headerLabel, ConstraintLayout cardLayout, RadioGroup radioGroup, RadioButton radioLeft, RadioButton radioRight, TextView subLabel, ConstraintLayout pointsLayout, AutoCompleteTextView panaInput, AppCompatSpinner optionSpinner, Button agmButton, LinearLayout choiceLayout, EditText firstDigitInput, EditText secondDigitInput, EditText thirdDigitInput, LinearLayout panaLayout, AppCompatCheckBox singlePanaBox, AppCompatCheckBox doublePanaBox, AppCompatCheckBox triplePanaBox, TextView footerLabel, EditText pointsInput, ConstraintLayout pendingLayout, RecyclerView pendingList, TextView titleView, TextView summaryView, TextView statusView, RecyclerView gamesListView, TextView summaryPanel, ConstraintLayout proceedLayout, Button submitButton) {
        this.root = root;
        this.actionButton = actionButton;
        this.balanceView = balanceView;
        this.headerLabel = headerLabel;
        this.cardLayout = cardLayout;
        this.radioGroup = radioGroup;
        this.radioLeft = radioLeft;
        this.radioRight = radioRight;
        this.subLabel = subLabel;
        this.pointsLayout = pointsLayout;
        this.panaInput = panaInput;
        this.optionSpinner = optionSpinner;
        this.agmButton = agmButton;
        this.choiceLayout = choiceLayout;
        this.firstDigitInput = firstDigitInput;
        this.secondDigitInput = secondDigitInput;
        this.thirdDigitInput = thirdDigitInput;
        this.panaLayout = panaLayout;
        this.singlePanaBox = singlePanaBox;
        this.doublePanaBox = doublePanaBox;
        this.triplePanaBox = triplePanaBox;
        this.footerLabel = footerLabel;
        this.pointsInput = pointsInput;
        this.pendingLayout = pendingLayout;
        this.pendingList = pendingList;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.statusView = statusView;
        this.gamesListView = gamesListView;
        this.summaryPanel = summaryPanel;
        this.proceedLayout = proceedLayout;
        this.submitButton = submitButton;
        this.rootLayout = root;
        this.numberInput = pointsInput;
        this.valueInput = pointsInput;
        this.spinner = optionSpinner;
        this.selectButton = optionSpinner;
        this.choiceInput = firstDigitInput;
        this.choiceDigitInput = firstDigitInput;
        this.secondInput = secondDigitInput;
        this.thirdInput = thirdDigitInput;
        this.nextInput = thirdDigitInput;
        this.gamesList = pendingList;
        this.gamesLayout = pendingLayout;
    }

    /**
     * Returns the inflated top view, the same object that rootLayout holds.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the layout root's own layout attributes are not turned into layout
     * parameters; the view is only built.
     */
    public static GpointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GpointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand when asked, so bind gets the layout
        // root in both cases; attaching inside inflate would return the parent instead.
        View view = inflater.inflate(R.layout.activity_gpoint, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here; the one-argument overload avoids
            // this by passing false.
            parent.addView(view);
        }
        return bind(view);
    }

    public static GpointBinding bind(View view) {
        // Starts at 0, but each lookup overwrites it before searching, so at the throw it holds
        // the id of the first missing view.
        int id = 0;
        // break missing jumps past the return to the throw, so one exit handles every missing
        // view; the block never ends normally, because it finishes with a return.
        missing: {
            id = R.id.actionButton;
            TextView actionButton = ViewFinder.findChildViewById(view, id);
            if (actionButton == null) {
                break missing;
            }
            id = R.id.balanceView;
            TextView balanceView = ViewFinder.findChildViewById(view, id);
            if (balanceView == null) {
                break missing;
            }
            id = R.id.headerLabel;
            TextView headerLabel = ViewFinder.findChildViewById(view, id);
            if (headerLabel == null) {
                break missing;
            }
            id = R.id.cardLayout;
            ConstraintLayout cardLayout = ViewFinder.findChildViewById(view, id);
            if (cardLayout == null) {
                break missing;
            }
            // The session RadioGroup is looked up under type_group; the field names and ids also
            // differ for the two radios and for add_button below.
            id = R.id.type_group;
            RadioGroup radioGroup = ViewFinder.findChildViewById(view, id);
            if (radioGroup == null) {
                break missing;
            }
            id = R.id.open_radio;
            RadioButton radioLeft = ViewFinder.findChildViewById(view, id);
            if (radioLeft == null) {
                break missing;
            }
            id = R.id.close_radio;
            RadioButton radioRight = ViewFinder.findChildViewById(view, id);
            if (radioRight == null) {
                break missing;
            }
            id = R.id.subLabel;
            TextView subLabel = ViewFinder.findChildViewById(view, id);
            if (subLabel == null) {
                break missing;
            }
            id = R.id.points_layout;
            ConstraintLayout pointsLayout = ViewFinder.findChildViewById(view, id);
            if (pointsLayout == null) {
                break missing;
            }
            id = R.id.pana_input;
            AutoCompleteTextView panaInput = ViewFinder.findChildViewById(view, id);
            if (panaInput == null) {
                break missing;
            }
            // Also exposed as spinner and selectButton.
            id = R.id.optionSpinner;
            AppCompatSpinner optionSpinner = ViewFinder.findChildViewById(view, id);
            if (optionSpinner == null) {
                break missing;
            }
            id = R.id.agm_button;
            Button agmButton = ViewFinder.findChildViewById(view, id);
            if (agmButton == null) {
                break missing;
            }
            id = R.id.choiceLayout;
            LinearLayout choiceLayout = ViewFinder.findChildViewById(view, id);
            if (choiceLayout == null) {
                break missing;
            }
            // Also exposed as choiceInput and choiceDigitInput.
            id = R.id.firstDigitInput;
            EditText firstDigitInput = ViewFinder.findChildViewById(view, id);
            if (firstDigitInput == null) {
                break missing;
            }
            id = R.id.secondDigitInput;
            EditText secondDigitInput = ViewFinder.findChildViewById(view, id);
            if (secondDigitInput == null) {
                break missing;
            }
            // Also exposed as thirdInput and nextInput.
            id = R.id.thirdDigitInput;
            EditText thirdDigitInput = ViewFinder.findChildViewById(view, id);
            if (thirdDigitInput == null) {
                break missing;
            }
            id = R.id.panaLayout;
            LinearLayout panaLayout = ViewFinder.findChildViewById(view, id);
            if (panaLayout == null) {
                break missing;
            }
            // These check box ids use underscores while most others here use camel case; renaming
            // one in the layout means changing it here too.
            id = R.id.single_pana_box;
            AppCompatCheckBox singlePanaBox = ViewFinder.findChildViewById(view, id);
            if (singlePanaBox == null) {
                break missing;
            }
            id = R.id.double_pana_box;
            AppCompatCheckBox doublePanaBox = ViewFinder.findChildViewById(view, id);
            if (doublePanaBox == null) {
                break missing;
            }
            id = R.id.triple_pana_box;
            AppCompatCheckBox triplePanaBox = ViewFinder.findChildViewById(view, id);
            if (triplePanaBox == null) {
                break missing;
            }
            id = R.id.footerLabel;
            TextView footerLabel = ViewFinder.findChildViewById(view, id);
            if (footerLabel == null) {
                break missing;
            }
            id = R.id.points_input;
            EditText pointsInput = ViewFinder.findChildViewById(view, id);
            if (pointsInput == null) {
                break missing;
            }
            // pendingLayout and pendingList are the views that gamesLayout and gamesList alias.
            id = R.id.pendingLayout;
            ConstraintLayout pendingLayout = ViewFinder.findChildViewById(view, id);
            if (pendingLayout == null) {
                break missing;
            }
            id = R.id.pendingList;
            RecyclerView pendingList = ViewFinder.findChildViewById(view, id);
            if (pendingList == null) {
                break missing;
            }
            id = R.id.titleView;
            TextView titleView = ViewFinder.findChildViewById(view, id);
            if (titleView == null) {
                break missing;
            }
            id = R.id.summaryView;
            TextView summaryView = ViewFinder.findChildViewById(view, id);
            if (summaryView == null) {
                break missing;
            }
            id = R.id.statusView;
            TextView statusView = ViewFinder.findChildViewById(view, id);
            if (statusView == null) {
                break missing;
            }
            // A second list, separate from pendingList; none of the aliases points at it.
            id = R.id.games_list_view;
            RecyclerView gamesListView = ViewFinder.findChildViewById(view, id);
            if (gamesListView == null) {
                break missing;
            }
            id = R.id.summaryPanel;
            TextView summaryPanel = ViewFinder.findChildViewById(view, id);
            if (summaryPanel == null) {
                break missing;
            }
            id = R.id.proceedLayout;
            ConstraintLayout proceedLayout = ViewFinder.findChildViewById(view, id);
            if (proceedLayout == null) {
                break missing;
            }
            // The add_button view is stored as submitButton.
            id = R.id.add_button;
            Button submitButton = ViewFinder.findChildViewById(view, id);
            if (submitButton == null) {
                break missing;
            }
            // The cast requires activity_gpoint's root to be a ConstraintLayout; arguments must
            // follow the constructor's order, because swapping two of the same type, such as
            // secondDigitInput and thirdDigitInput, would still compile but bind the wrong fields.
            return new GpointBinding((ConstraintLayout) view, actionButton, balanceView, headerLabel, cardLayout, radioGroup, radioLeft, radioRight, subLabel, pointsLayout, panaInput, optionSpinner, agmButton, choiceLayout, firstDigitInput, secondDigitInput, thirdDigitInput, panaLayout, singlePanaBox, doublePanaBox, triplePanaBox, footerLabel, pointsInput, pendingLayout, pendingList, titleView, summaryView, statusView, gamesListView, summaryPanel, proceedLayout, submitButton);
        }
        // For example, a layout without pendingList reaches here with id equal to
        // R.id.pendingList, after the twenty-three views before it were found.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
