/*
 * Holds the views of one card layout so callers can use them without looking them up again. Each
 * view is stored under two field names, so both names of a pair always point at the same view.
 */
package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {

    public final CardView card;
    public final ConstraintLayout content;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    // The names the adapters and listeners read: layout is content, and titleText, detailText and
    // valueText are the three texts in order.
    public final ConstraintLayout layout;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView valueText;

    /**
     * The first CardView argument is never stored. card takes the second one, so a caller that
     * passes the root card twice ends up with that root in card.
     */
    public CardBinding(CardView cardView, CardView cardView2, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.card = cardView2;
        this.content = constraintLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.tertiaryText = textView3;
        this.layout = constraintLayout;
        this.titleText = textView;
        this.detailText = textView2;
        this.valueText = textView3;
    }
}
