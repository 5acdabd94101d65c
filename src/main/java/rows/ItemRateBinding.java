/*
 * Holds one rate row's card and four texts as final fields, set once in the constructor.
 */
package rows;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of one game-rate row (layout item_rate), built by MultiViewAdapter mode 3. The root card
 * is passed twice; the second copy is not kept.
 */
public final class ItemRateBinding {

    public final CardView root;
    public final TextView type;
    public final TextView forAmount;
    public final TextView amount;
    public final TextView badge;

    /**
     * The four text views map in argument order to type, forAmount, amount and badge.
     */
    public ItemRateBinding(CardView cardView, CardView cardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = cardView;
        this.type = textView;
        this.forAmount = textView2;
        this.amount = textView3;
        this.badge = textView4;
    }
}
