/*
 * Keeps the cash-out screen's views in final fields that are filled only through the constructor.
 * Five alias fields point at the same objects as five of the main fields. The caller finds the
 * views itself and must pass them in parameter order; nothing is checked for null.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the cash-out screen (layout activity_cashout). The alias fields are the names the
 * cash-out listeners use for the same views.
 */
public final class CashoutBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout addDetailsLayout;
    public final EditText amountInput;
    public final Button cashoutButton;
    public final TextView balanceText;
    public final TextView savedAccountsText;
    public final TextView addDetailsText;
    public final ConstraintLayout savedAccountsLayout;
    public final ConstraintLayout closedLayout;
    public final ProgressBar timeProgress;
    public final TextView timeText;
    public final AppCompatSpinner methodSpinner;
    public final AppCompatSpinner accountSpinner;
    public final TextView titleText;
    public final TextView addDetailsTitle;
    public final ConstraintLayout amountLayout;
    public final RecyclerView accountsRecycler;

    // Other names that listeners use for the same views.
    public final ConstraintLayout rootLayout;
    /**
     * pointsInput is amountInput, so text read through either name comes from the same field on
     * screen.
     */
    public final EditText pointsInput;
    public final Button requestButton;
    /**
     * requestsButton is savedAccountsText, a TextView, and not the cashoutButton that
     * requestButton names.
     */
    public final TextView requestsButton;
    /**
     * typeSpinner is methodSpinner; accountSpinner has no alias.
     */
    public final AppCompatSpinner typeSpinner;

    /**
     * Parameters of the same type sit next to each other in runs of TextViews, ConstraintLayouts
     * and spinners, so swapping two still compiles and mislabels views without any error.
     */
    public CashoutBinding(ConstraintLayout root, ConstraintLayout addDetailsLayout, EditText amountInput, Button cashoutButton,
                          TextView balanceText, TextView savedAccountsText, TextView addDetailsText, ConstraintLayout savedAccountsLayout,
                          ConstraintLayout closedLayout, ProgressBar timeProgress, TextView timeText, AppCompatSpinner methodSpinner,
                          AppCompatSpinner accountSpinner, TextView titleText, TextView addDetailsTitle, ConstraintLayout amountLayout,
                          RecyclerView accountsRecycler) {
        this.root = root;
        this.addDetailsLayout = addDetailsLayout;
        this.amountInput = amountInput;
        this.cashoutButton = cashoutButton;
        this.balanceText = balanceText;
        this.savedAccountsText = savedAccountsText;
        this.addDetailsText = addDetailsText;
        this.savedAccountsLayout = savedAccountsLayout;
        this.closedLayout = closedLayout;
        this.timeProgress = timeProgress;
        this.timeText = timeText;
        this.methodSpinner = methodSpinner;
        this.accountSpinner = accountSpinner;
        this.titleText = titleText;
        this.addDetailsTitle = addDetailsTitle;
        this.amountLayout = amountLayout;
        this.accountsRecycler = accountsRecycler;
        // Aliases are copied from the parameters, so each alias is exactly the same object as its
        // main field.
        this.rootLayout = root;
        this.pointsInput = amountInput;
        this.requestButton = cashoutButton;
        this.requestsButton = savedAccountsText;
        this.typeSpinner = methodSpinner;
    }
}
