/*
 * Holds the binding of one FAQ row. The constructor uses the binding's root card as the item view
 * and gives the header a drawable background from resources.
 */
package app.listeners2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bindings.ItemFaqBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final ItemFaqBinding binding;

    public FaqViewHolder(ItemFaqBinding apiRequest) {
        super((CardView) apiRequest.root);
        this.binding = apiRequest;
        ((TextView) apiRequest.header).setBackground(((CardView) apiRequest.root).getContext().getDrawable(2131165652));
    }
}
