/*
 * Holds view references for two unrelated layouts in one class, so code using an instance reads
 * only the group of fields its constructor filled, and the other group stays null. Neither
 * constructor checks its arguments. Every field is public and not final, so any holder may replace
 * a view after construction.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of two layouts that share this class: the statement row (GameStatementAdapter type 0) and
 * the notifications screen (ntc). Each constructor fills only its layout's fields.
 */
public final class StatementOrNoticesBinding {

    // Statement row.
    public ImageView logo;
    /**
     * The ten statement-row fields below are set only by the ten-argument constructor, so reading
     * them from a notifications-screen instance yields null.
     */
    public TextView dateHeader;
    public TextView amount;
    public TextView status;
    public TextView balance;
    public TextView message;
    public TextView dateTime;
    public TextView gameNumber;
    public CardView card;
    public CardView root2;

    // Notifications screen.
    public ConstraintLayout root;
    /**
     * The nine notification fields are set only by the nine-argument constructor and stay null on
     * a statement-row instance.
     */
    public ConstraintLayout mainLayout;
    public TextView headerFirst;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView titleText;
    public ConstraintLayout contentLayout;
    public TextView headerSecond;
    public TextView headerThird;

    /** Statement row; both cards are the row's root CardView. */
    public StatementOrNoticesBinding(ImageView logo, TextView dateHeader, TextView amount, TextView status,
                       TextView balance, TextView message, TextView dateTime, TextView gameNumber,
                       CardView card, CardView root2) {
        // Each argument goes into the field of the same name as a plain reference, so the binding
        // and the inflated layout share the same live views.
        this.logo = logo;
        this.dateHeader = dateHeader;
        this.amount = amount;
        this.status = status;
        this.balance = balance;
        this.message = message;
        this.dateTime = dateTime;
        this.gameNumber = gameNumber;
        this.card = card;
        this.root2 = root2;
    }

    /** Notifications screen; root and mainLayout are the same view. */
    public StatementOrNoticesBinding(ConstraintLayout root, ConstraintLayout mainLayout, TextView headerFirst,
                       RecyclerView recyclerView, ProgressBar progressBar, TextView titleText,
                       ConstraintLayout contentLayout, TextView headerSecond, TextView headerThird) {
        // References are stored as passed, so root and mainLayout point to one object when the
        // caller supplies the same view for both.
        this.root = root;
        this.mainLayout = mainLayout;
        this.headerFirst = headerFirst;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerSecond = headerSecond;
        this.headerThird = headerThird;
    }
}
