/*
 * Inflates one withdrawal-request row into its parent and caches its card and four text views in
 * final fields, so an adapter can fill the row without searching the view tree.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One withdrawal request row. Its five views are looked up once when the holder is created.
 */
public final class WithdrawRequestViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView dateView;

    public WithdrawRequestViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        super(inflater.inflate(2131492949, parent, false));
        // A missing id leaves its field null, and a view of another type makes the cast throw
        // ClassCastException while the holder is being built.
        View view = itemView;
        card = (CardView) view.findViewById(2131296475);
        titleView = (TextView) view.findViewById(2131296349);
        subtitleView = (TextView) view.findViewById(2131296614);
        amountView = (TextView) view.findViewById(2131296333);
        dateView = (TextView) view.findViewById(2131296463);
    }
}
