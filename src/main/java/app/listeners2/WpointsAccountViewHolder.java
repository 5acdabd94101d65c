/*
 * Wraps a saved-account row built from its AccountItemBinding and keeps the binding along with the
 * name and number text views for the adapter.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.AccountItemBinding;

/**
 * Holds one saved-account row. The name and number views are looked up once here, so binding needs
 * no lookups.
 */
public final class WpointsAccountViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final AccountItemBinding binding;
    public final TextView nameView;
    public final TextView numberView;

    public WpointsAccountViewHolder(AccountItemBinding binding) {
        // binding.root is cast to CardView twice, so the row layout's root must be a CardView or
        // construction throws.
        super((CardView) binding.root);
        View view = (CardView) binding.root;
        this.binding = binding;
        nameView = (TextView) view.findViewById(2131297327);
        numberView = (TextView) view.findViewById(2131297347);
    }
}
