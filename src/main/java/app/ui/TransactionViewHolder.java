/*
 * Wraps a ListItemBinding whose rootView must be a CardView; that root becomes the item view, and
 * the binding is kept for filling rows.
 */
package app.ui;

import androidx.cardview.widget.CardView;

import app.binding.ListItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public TransactionViewHolder(ListItemBinding listItemBinding) {
        super((CardView) listItemBinding.rootView);
        this.binding = listItemBinding;
    }
}
