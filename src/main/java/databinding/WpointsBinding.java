/*
 * Binds the withdrawal-accounts layout: inflate creates it, and bind resolves 24 required child
 * views in a fixed order, then hands them with the root to the constructor. The constructor stores
 * each view once, then fills a second set of final fields that point at some of the same objects.
 * Several names can therefore reach one view, and a change made through any of them shows under
 * all. A missing view throws a NullPointerException naming the first id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import og.newlife.R;
import views.ViewFinder;

/**
 * View binding of the withdrawal accounts screen (layout activity_wpoints), with the aliases its
 * listeners read. mobileInput is the bank-name label.
 */
public final class WpointsBinding {

    /**
     * The inflated root itself; rootLayout below holds the same object.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout headerLayout;
    public final TextView walletButton;
    public final TextView headerTitle;
    public final TextView headerLeft;
    public final TextView headerRight;
    public final TextView balanceLabel;
    public final TextView balanceText;
    public final TextView timeText;
    public final TextView accountDetailsButton;
    public final RecyclerView accountsRecycler;
    public final LinearLayout containerLayout;
    public final ConstraintLayout addAccountCard;
    public final LinearLayout clearButton;
    public final TextView arrowIcon;
    public final LinearLayout accountForm;
    public final EditText ifscInput;
    public final ProgressBar ifscProgress;
    /**
     * Typed TextView, not EditText, so it only displays text. ifscStatusView, bankName and
     * bankDetails all point at this view.
     */
    public final TextView mobileInput;
    public final EditText accountInput;
    public final EditText nameInput;
    public final CheckBox checkBox;
    public final Button addAccountButton;
    public final TextView saveButton;
    public final TextView continueButton;

    // The same views under the names other files read them by.
    public final ConstraintLayout rootLayout;
    /**
     * Each alias is assigned from a constructor parameter, never looked up by id, so it is always
     * identical to its source field and never null when bind built the binding.
     */
    public final TextView requestsButton;
    public final EditText holderNameInput;
    public final EditText accountNumberInput;
    /**
     * ifscStatusView, bankName and bankDetails are one view under three names. Setting text
     * through bankName and then through ifscStatusView leaves only the second text on screen.
     */
    public final TextView ifscStatusView;
    public final TextView bankName;
    public final TextView bankDetails;
    /**
     * progressBar is ifscProgress, and detailsLayout is accountForm.
     */
    public final ProgressBar progressBar;
    /**
     * nextInput and accountNumberInput are both accountInput, so reading either one returns what
     * was typed there. holderNameInput is nameInput.
     */
    public final EditText nextInput;
    public final LinearLayout detailsLayout;
    /**
     * actionButton is addAccountButton; a listener set on one replaces the listener set on the
     * other, since View keeps one click listener.
     */
    public final Button actionButton;

    /**
     * Stores the 25 arguments with no null checks, then derives the aliases from them. The aliases
     * are assigned last, but because they copy parameters rather than fields, moving those lines
     * earlier would not change the result.
     */
    public WpointsBinding(ConstraintLayout root, ConstraintLayout headerLayout, TextView walletButton, TextView headerTitle, TextView headerLeft, TextView headerRight, TextView balanceLabel, TextView balanceText, TextView timeText, TextView accountDetailsButton, RecyclerView accountsRecycler, LinearLayout containerLayout, ConstraintLayout addAccountCard, LinearLayout clearButton, TextView arrowIcon, LinearLayout accountForm, EditText ifscInput, ProgressBar ifscProgress, TextView mobileInput, EditText accountInput, EditText nameInput, CheckBox checkBox, Button addAccountButton, TextView saveButton, TextView continueButton) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.walletButton = walletButton;
        this.headerTitle = headerTitle;
        this.headerLeft = headerLeft;
        this.headerRight = headerRight;
        this.balanceLabel = balanceLabel;
        this.balanceText = balanceText;
        this.timeText = timeText;
        this.accountDetailsButton = accountDetailsButton;
        this.accountsRecycler = accountsRecycler;
        this.containerLayout = containerLayout;
        this.addAccountCard = addAccountCard;
        this.clearButton = clearButton;
        this.arrowIcon = arrowIcon;
        this.accountForm = accountForm;
        this.ifscInput = ifscInput;
        this.ifscProgress = ifscProgress;
        this.mobileInput = mobileInput;
        this.accountInput = accountInput;
        this.nameInput = nameInput;
        this.checkBox = checkBox;
        this.addAccountButton = addAccountButton;
        this.saveButton = saveButton;
        this.continueButton = continueButton;
        this.rootLayout = root;
        this.requestsButton = accountDetailsButton;
        this.holderNameInput = nameInput;
        this.accountNumberInput = accountInput;
        this.ifscStatusView = mobileInput;
        this.bankName = mobileInput;
        this.bankDetails = mobileInput;
        this.progressBar = ifscProgress;
        // Both nextInput and accountNumberInput, set five lines above, take accountInput.
        this.nextInput = accountInput;
        this.detailsLayout = accountForm;
        this.actionButton = addAccountButton;
    }

    /**
     * Returns the root field, the same object as rootLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attach, so the root's XML layout_ attributes apply only once a container or
     * setContentView adds it.
     */
    public static WpointsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws a
     * NullPointerException; the root is added before bind runs.
     */
    public static WpointsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, because an attaching inflate returns the parent, while bind
        // must receive the layout root.
        View view = inflater.inflate(R.layout.activity_wpoints, parent, false);
        if (attachToParent) {
            // If bind then throws, the view stays added to the parent without any binding.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Resolves the child views in declaration order inside a labeled block. Any null lookup breaks
     * out of the block to the single throw below, and full success returns from inside the block,
     * so the throw is reached only on failure.
     */
    public static WpointsBinding bind(View view) {
        // id tracks the lookup in progress; the initial 0 is replaced before the first lookup, so
        // the message never reports it.
        int id = 0;
        // A break leaves id at the failed lookup's value. If checkBox is missing, for example,
        // everything up to nameInput has resolved, id is R.id.checkBox, and addAccountButton,
        // saveButton and continueButton are never looked up.
        missing: {
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewFinder.findChildViewById(view, id);
            if (headerLayout == null) {
                break missing;
            }
            id = R.id.walletButton;
            TextView walletButton = ViewFinder.findChildViewById(view, id);
            if (walletButton == null) {
                break missing;
            }
            id = R.id.headerTitle;
            TextView headerTitle = ViewFinder.findChildViewById(view, id);
            if (headerTitle == null) {
                break missing;
            }
            id = R.id.headerLeft;
            TextView headerLeft = ViewFinder.findChildViewById(view, id);
            if (headerLeft == null) {
                break missing;
            }
            id = R.id.headerRight;
            TextView headerRight = ViewFinder.findChildViewById(view, id);
            if (headerRight == null) {
                break missing;
            }
            id = R.id.balanceLabel;
            TextView balanceLabel = ViewFinder.findChildViewById(view, id);
            if (balanceLabel == null) {
                break missing;
            }
            id = R.id.balanceText;
            TextView balanceText = ViewFinder.findChildViewById(view, id);
            if (balanceText == null) {
                break missing;
            }
            id = R.id.timeText;
            TextView timeText = ViewFinder.findChildViewById(view, id);
            if (timeText == null) {
                break missing;
            }
            id = R.id.accountDetailsButton;
            TextView accountDetailsButton = ViewFinder.findChildViewById(view, id);
            if (accountDetailsButton == null) {
                break missing;
            }
            id = R.id.accountsRecycler;
            RecyclerView accountsRecycler = ViewFinder.findChildViewById(view, id);
            if (accountsRecycler == null) {
                break missing;
            }
            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewFinder.findChildViewById(view, id);
            if (containerLayout == null) {
                break missing;
            }
            id = R.id.addAccountCard;
            ConstraintLayout addAccountCard = ViewFinder.findChildViewById(view, id);
            if (addAccountCard == null) {
                break missing;
            }
            id = R.id.clearButton;
            LinearLayout clearButton = ViewFinder.findChildViewById(view, id);
            if (clearButton == null) {
                break missing;
            }
            id = R.id.arrowIcon;
            TextView arrowIcon = ViewFinder.findChildViewById(view, id);
            if (arrowIcon == null) {
                break missing;
            }
            id = R.id.accountForm;
            LinearLayout accountForm = ViewFinder.findChildViewById(view, id);
            if (accountForm == null) {
                break missing;
            }
            id = R.id.ifscInput;
            EditText ifscInput = ViewFinder.findChildViewById(view, id);
            if (ifscInput == null) {
                break missing;
            }
            id = R.id.ifscProgress;
            ProgressBar ifscProgress = ViewFinder.findChildViewById(view, id);
            if (ifscProgress == null) {
                break missing;
            }
            id = R.id.mobileInput;
            TextView mobileInput = ViewFinder.findChildViewById(view, id);
            if (mobileInput == null) {
                break missing;
            }
            id = R.id.accountInput;
            EditText accountInput = ViewFinder.findChildViewById(view, id);
            if (accountInput == null) {
                break missing;
            }
            id = R.id.nameInput;
            EditText nameInput = ViewFinder.findChildViewById(view, id);
            if (nameInput == null) {
                break missing;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewFinder.findChildViewById(view, id);
            if (checkBox == null) {
                break missing;
            }
            id = R.id.addAccountButton;
            Button addAccountButton = ViewFinder.findChildViewById(view, id);
            if (addAccountButton == null) {
                break missing;
            }
            id = R.id.saveButton;
            TextView saveButton = ViewFinder.findChildViewById(view, id);
            if (saveButton == null) {
                break missing;
            }
            id = R.id.continueButton;
            TextView continueButton = ViewFinder.findChildViewById(view, id);
            if (continueButton == null) {
                break missing;
            }
            // Only reached with all 24 children non-null. The root cast can still throw a
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new WpointsBinding((ConstraintLayout) view, headerLayout, walletButton, headerTitle, headerLeft, headerRight, balanceLabel, balanceText, timeText, accountDetailsButton, accountsRecycler, containerLayout, addAccountCard, clearButton, arrowIcon, accountForm, ifscInput, ifscProgress, mobileInput, accountInput, nameInput, checkBox, addAccountButton, saveButton, continueButton);
        }
        // getResourceName turns id into its "package:id/name" form, so the message names the first
        // missing view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
