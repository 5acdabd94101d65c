/*
 * Row holder for an account list that keeps the row binding and uses its card as the item view.
 */
package app.listeners;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * pendingAction stays -1 until a remove click sets it to 0.
 */
public final class CashoutAccountViewHolder extends RecyclerView.ViewHolder {
    // 0 removes the account, 1 sends a withdrawal request
    public int pendingAction = -1;
    public final bindings.AccountItemBinding binding;

    public CashoutAccountViewHolder(bindings.AccountItemBinding binding) {
        // The cast throws ClassCastException if binding.card is not a CardView.
        super((CardView) binding.card);
        this.binding = binding;
    }
}
