package app.ui;

import androidx.cardview.widget.CardView;

import app.binding.ListItemBinding;

import u0.X_2;

public final class TransactionViewHolder extends X_2 {
    public final ListItemBinding binding;

    /**
     * The binding's root must be a CardView, and it becomes the item view.
     */
    public TransactionViewHolder(ListItemBinding listItemBinding) {
        super((CardView) listItemBinding.rootView);
        this.binding = listItemBinding;
    }
}
